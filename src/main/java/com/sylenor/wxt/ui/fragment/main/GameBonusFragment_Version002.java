/*
 * Runs the bonus page of a fragment built on MvpFragment. initView wires the views, the click
 * targets and pull-to-refresh, and refreshData sends the first batch of presenter requests once.
 * The presenter answers through the show* callbacks, which store beans in fields (infoGameTiyan,
 * tuiInfo, info, list_first, wheelListInfo, prizeInfo) and redraw views. widgetClick reads those
 * fields and either opens a popup or activity, or asks for the data again when a field is still
 * null. EventBus messages and payment results trigger further reloads, and isFinish stops info
 * from being drawn after the view is destroyed.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.kf5.sdk.system.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.recview.main.GameBonusBRecViewAdapter;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.mvp.presenter.GameBonusPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.pay.PayManager;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.IncomeDetailActivity;
import com.sylenor.wxt.ui.activity.LuckDrawActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.SettingActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.bonus.LotteryRecordActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.hongbao.RedpacketListActivity;
import com.sylenor.wxt.ui.custom.recyclerview.NestRecyclerView;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.ShouchongToastDialog;
import com.sylenor.wxt.ui.popupwindow.GameRewardPopupWindow;
import com.sylenor.wxt.ui.popupwindow.OrderPayModePopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.ExperienceLimitPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.FirstChargePopVersionWindow;
import com.sylenor.wxt.ui.popupwindow.main.GroupPopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.LuckDrawPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.LuckyAddNumPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.NewUserFirstChargePopWindow;
import com.sylenor.wxt.ui.popupwindow.main.NewUserSharePopWindow;
import com.sylenor.wxt.ui.popupwindow.main.RedEnvelopeLastPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.RedEnvelopePopWindow;
import com.sylenor.wxt.ui.popupwindow.main.ScrapingCardSuccessPopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.UpgradePopBWindow;
import com.sylenor.wxt.ui.popupwindow.main.UpgradePopWindow;
import com.sylenor.wxt.utils.AdUtils;
import com.sylenor.wxt.utils.AppUtils;
import com.sylenor.wxt.utils.BaiduAdUtils;
import com.sylenor.wxt.utils.BitmapUtils;
import com.sylenor.wxt.utils.DensityUtils;
import com.sylenor.wxt.utils.GdtADUtils;
import com.sylenor.wxt.utils.StatusBarUtil;
import com.sylenor.wxt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_game_bonus_version002)
public class GameBonusFragment_Version002 extends MvpFragment<GameBonusPresenter, GameBonusContract> implements GameBonusContract {
    /**
     * Both lists are filled only by showChargeGiftBean; while list_first is null,
     * InviteFriendsClick refuses to open its popup and asks for the charge gift data again.
     */
    private List<String> list_first, list_lismit;
    @ViewInject(R.id.iv_header)
    ImageView iv_header;
    @ViewInject(R.id.iv_userId)
    TextView iv_userId;
    @ViewInject(R.id.tv_game_area_selete)
    TextView tv_game_area_selete;
    @ViewInject(R.id.tv_gameBonus_record)
    TextView tv_gameBonus_record;
    @ViewInject(R.id.tv_headerName)
    TextView tv_headerName;
    @ViewInject(R.id.iv_blance_title)
    ImageView iv_blance_title;
    @ViewInject(R.id.iv_start_open)
    ImageView iv_start_open;
    @ViewInject(R.id.iv_set)
    ImageView iv_set;
    @ViewInject(R.id.tv_blance)
    TextView tv_blance;
    @ViewInject(R.id.tv_leave_title)
    TextView tv_leave_title;
    @ViewInject(R.id.tv_leave)
    TextView tv_leave;
    @ViewInject(R.id.progress_leave)
    ProgressBar progress_leave;
    /**
     * l_120_no, l_120_yes and rt_leave_six all go to the same level-120 bonus branch in
     * widgetClick.
     */
    @ViewInject(R.id.l_120_no)
    LinearLayout l_120_no;
    @ViewInject(R.id.l_120_yes)
    ImageView l_120_yes;
    @ViewInject(R.id.l_120_no_state_txt)
    TextView l_120_no_state_txt;

    /**
     * The "got" layouts are shown for a tier only when refreshBonusView sees type 2.
     */
    @ViewInject(R.id.rt_leave_one_got)
    RelativeLayout rt_leave_one_got;
    @ViewInject(R.id.rt_leave_two_got)
    RelativeLayout rt_leave_two_got;
    @ViewInject(R.id.rt_leave_three_got)
    RelativeLayout rt_leave_three_got;
    @ViewInject(R.id.rt_leave_four_got)
    RelativeLayout rt_leave_four_got;
    @ViewInject(R.id.rt_leave_five_got)
    RelativeLayout rt_leave_five_got;

    /**
     * rt_leave_one through rt_five are the "not got" layouts of tiers 0 to 4, and they are also
     * the click targets that call startBonus with the matching leve_info index.
     */
    @ViewInject(R.id.rt_leave_one)
    RelativeLayout rt_leave_one;
    @ViewInject(R.id.rt_two)
    RelativeLayout rt_two;
    @ViewInject(R.id.rt_three)
    RelativeLayout rt_three;
    @ViewInject(R.id.rt_four)
    RelativeLayout rt_four;
    @ViewInject(R.id.rt_five)
    RelativeLayout rt_five;
    @ViewInject(R.id.rt_leave_six)
    RelativeLayout rt_leave_six;
    @ViewInject(R.id.rt_leave_seven)
    RelativeLayout rt_leave_seven;


    /**
     * These show "<money>元" for a claimed tier and are set only in refreshBonusView.
     */
    @ViewInject(R.id.tv_one_money)
    TextView tv_one_money;
    @ViewInject(R.id.tv_two_money)
    TextView tv_two_money;
    @ViewInject(R.id.tv_three_money)
    TextView tv_three_money;
    @ViewInject(R.id.tv_four_money)
    TextView tv_four_money;
    @ViewInject(R.id.tv_five_money)
    TextView tv_five_money;

    @ViewInject(R.id.iv_leave_one)
    ImageView iv_leave_one;
    @ViewInject(R.id.iv_leave_two)
    ImageView iv_leave_two;
    @ViewInject(R.id.iv_leave_three)
    ImageView iv_leave_three;
    @ViewInject(R.id.iv_leave_four)
    ImageView iv_leave_four;
    @ViewInject(R.id.iv_leave_five)
    ImageView iv_leave_five;
    @ViewInject(R.id.iv_leave_six)
    ImageView iv_leave_six;
    /**
     * Both sixth-tier images are set to GONE on every 200 response in showGameTiyanInfo.
     */
    @ViewInject(R.id.iv_leave_six_b)
    ImageView iv_leave_six_b;

    @ViewInject(R.id.tv_leave_one)
    TextView tv_leave_one;
    @ViewInject(R.id.tv_leave_two)
    TextView tv_leave_two;
    @ViewInject(R.id.tv_leave_three)
    TextView tv_leave_three;
    @ViewInject(R.id.tv_leave_four)
    TextView tv_leave_four;
    @ViewInject(R.id.tv_leave_five)
    TextView tv_leave_five;

    @ViewInject(R.id.nrv_two)
    NestRecyclerView nrv_two;
    @ViewInject(R.id.sft_one)
    SmartRefreshLayout sft_one;

    /**
     * The adapter keeps mData_two, and showSuperActorsList refills that same list in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    private GameBonusBRecViewAdapter mAdapter_two;
    private List<SuperActorsListBean.ListBean> mData_two = new ArrayList<>();

    /**
     * Stays true until refreshData sends its first batch; the EventBus reloads in onMessageEvent
     * are skipped while it is true, except for "no_create_game".
     */
    public boolean isFirst = true;
    /**
     * The tier last passed to startBonus; showNewStartTiyanBean reads its level to pick the popup
     * for the claim result.
     */
    private GameTiyanInfoBean.DataBean.LeveInfoBean operateInfo;
    /**
     * The builder of the most recently opened draw popup. showWheelList updates its count, and
     * showPrizeBean starts its animation, so a prize result needs the popup to have been opened
     * first.
     */
    private LuckDrawPopWindow.Build luckDrawPopWindow;
    /**
     * Set by showPrizeBean and read about 2000 ms later in playLuckDrawFinished to word the result
     * popup.
     */
    private PrizeBean prizeInfo;
    /**
     * Needed before iv_start_open can open the draw popup; its quan_num seeds that popup and its
     * is_first_wheel decides on the share prompt.
     */
    private WheelListBean wheelListInfo;
    /**
     * Replaced with a new dialog before several requests; showLoading and dismissLoading always
     * act on whichever instance this field holds at that moment.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shown by the confirm action of the popup that InviteFriendsClick opens.
     */
    private ShouchongToastDialog shouchongToastDialog;
    /**
     * Holds the first-charge state and game url used by InviteFriendsClick; it is set only by
     * showTuiInfo.
     */
    private TuiInfoBean tuiInfo;
    /**
     * Must be set by showLimitBuySuccess before CashDividendClick can open its purchase popup.
     */
    private LimitBuyBean info;
    @ViewInject(R.id.rt_top_title)
    RelativeLayout rt_top_title;
    @ViewInject(R.id.lt_uggrde_part)
    LinearLayout lt_uggrde_part;
    @ViewInject(R.id.lt_bonustitle)
    LinearLayout lt_bonustitle;


    /**
     * Its visibility and click effect depend on quitName.
     */
    @ViewInject(R.id.iv_exit_game)
    TextView iv_exit_game;
    @Override
    protected GameBonusPresenter CreatePresenter() {
        return new GameBonusPresenter();
    }
    @ViewInject(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Cleared the first time a 200 response with level below 150 arrives.
     */
    private boolean isFirst_show_upgradePopWindow = true;

    /**
     * quitName is compared with class names: PlayGameFragment_Version002 hides the exit button in
     * refreshData, and H5GameActivity makes the exit click post "quitfinish".
     */
    public String getQuitName() {
        return quitName;
    }

    public void setQuitName(String quitName) {
        this.quitName = quitName;
    }

    private String quitName = "";
    /**
     * isFinish is set before super so that presenter callbacks arriving after the view is gone
     * return early from showGameTiyanInfo.
     */
    @Override
    public void onDestroyView() {
        isFinish=true;
        super.onDestroyView();
    }
    /**
     * Also written from outside through setIsDestroy.
     */
    public boolean isFinish=false;

    @Override
    protected void initView() {
        // The top margin is the status bar height plus 15dp, which keeps the title below the
        // status bar; with a 72px status bar and dip2px(15) giving 45px, the margin is 117px.
        int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
        DensityUtils.setMargins(rt_top_title, DensityUtils.dip2px(6), statusHeight + DensityUtils.dip2px(15), DensityUtils.dip2px(6), 0);
        // Registered here and unregistered in onDestroy, so events can arrive at any time between
        // those two calls.
        EventBus.getDefault().register(this);
        // Registers the click targets; the ids are handled in widgetClick.
        setOnClikListener(iv_header, iv_blance_title, iv_set,
                tv_game_area_selete, iv_start_open,
                tv_blance,iv_blance_title,
                tv_gameBonus_record, rt_leave_one,
                rt_two, rt_three, rt_four, rt_five,
                rt_leave_six, rt_leave_seven,GrabaredenvelopeClick,CashDividendClick,InviteFriendsClick,LuckyTurntableClick,iv_exit_game,l_120_no, l_120_yes,  rt_leave_six);
        nrv_two.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter_two = new GameBonusBRecViewAdapter(getContext(), mData_two);
        nrv_two.setAdapter(mAdapter_two);
        // Pull-to-refresh resends five of the seven first-load requests, leaving out isBonus and
        // wheelList, and closes the indicator after 1000 ms whether or not the responses have come
        // back.
        sft_one.setOnRefreshListener(refreshlayout -> {
            mPresenter.gameTiyanInfo(getAppToken());
            mPresenter.superActorsList(getAppToken());
            mPresenter.limitBuy(getAppToken());
            mPresenter.tuiInfo(getAppToken());
            mPresenter.chargeGift(getAppToken());
            refreshlayout.resetNoMoreData();
            refreshlayout.finishRefresh(1000);
        });
        // Built here so that showLoading already has a dialog to use before the first request.
        loadingDialog = new LoadingDialog.Build(getContext()).build();
        shouchongToastDialog = new ShouchongToastDialog(getContext());
    }

    @ViewInject(R.id.GrabaredenvelopeClick)
    RelativeLayout GrabaredenvelopeClick;
    @ViewInject(R.id.CashDividendClick)
    RelativeLayout CashDividendClick;
    @ViewInject(R.id.InviteFriendsClick)
    RelativeLayout InviteFriendsClick;
    @ViewInject(R.id.LuckyTurntableClick)
    RelativeLayout LuckyTurntableClick;

    /**
     * c and sc are color resource ids resolved through the hosting activity, so this needs the
     * fragment to be attached; the shadow offset is a fixed 2 on both axes.
     */
    protected void shadown(View v, int c, int sc, int radius) {
        ShadowHelper.setShadowBgForView(v, new ShadowConfig.Builder()
                .setColor(getActivity().getResources().getColor(c))
                .setShadowColor(getActivity().getResources().getColor(sc))
                .setRadius(radius)
                .setOffsetX(2)
                .setOffsetY(2)
        );
    }

    /**
     * The first call fires seven requests, including isBonus and the wheel list. Later calls only
     * update the exit button.
     */
    public void refreshData() {

        if (isFirst) {
            Log.d("刷新数据11", "");
            // A new dialog is built for the first batch, so the loading callbacks for these
            // requests use it.
            loadingDialog = new LoadingDialog.Build(getContext()).build();
            mPresenter.gameTiyanInfo(getAppToken());
            mPresenter.superActorsList(getAppToken());
            mPresenter.limitBuy(getAppToken());
            mPresenter.tuiInfo(getAppToken());
            mPresenter.isBonus(getAppToken());
            mPresenter.chargeGift(getAppToken());
            mPresenter.wheelList(getAppToken());
            // Cleared only after the batch is sent, so any later call, such as the one from
            // onPaySuccess, skips all requests.
            isFirst = false;
        }
        // Only hides the button; no path in refreshData makes it visible again.
        if(quitName!=null&&quitName.equals(PlayGameFragment_Version002.class.getName())){
            iv_exit_game.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void widgetClick(int v) {

        switch (v) {
            // With no limit-buy data, this asks for it again and returns; the user has to tap
            // again once the data has arrived.
            case R.id.CashDividendClick:
                if (info == null) {
                    mPresenter.limitBuy(getAppToken());
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }

                // "0" is what showGameTiyanInfo saves for a 1009 response; an empty value counts
                // as having a role and goes on to the purchase popup.
                if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
                    showDialog("提示", "还未创建角色，前往创建？", "去创建角色", "", "",
                            (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("no_create_game", 1);
                                $startActivity(H5GameActivity.class, bundle);
                            }

                    );
                    return;
                }
                // The pay mode chosen in the popup is passed through a confirm dialog that names
                // info's qu_id and then to showPayModeWindow as its type.
                new ExperienceLimitPopWindow.Build(getContext(), info).setConfirmListentener(payMode -> {
                    showDialog("温馨提示", "确定为" + info.getQu_id() + "区账号购买经验瓶？", "购买", "", "", (dialog, which) -> {
                        showPayModeWindow(payMode);
                    });
                }).builder().showPopupWindow();
                break;
            case R.id.GrabaredenvelopeClick:
                $startActivity(RedpacketListActivity.class);
                break;
            case R.id.InviteFriendsClick:
                // list_first is checked before tuiInfo, so when both are missing only chargeGift
                // is requested on this tap, and tuiInfo is requested on the next one.
                if (list_first == null) {
                    showOnlyConfirmDialog("没有获取到数据");
                    mPresenter.chargeGift(getAppToken());
                    return;
                }
                if (tuiInfo == null) {
                    showOnlyConfirmDialog("没有获取到数据");
                    mPresenter.tuiInfo(getAppToken());
                    return;
                }

                new FirstChargePopVersionWindow.Build(getContext())
                        .setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setOnClickListener(new FirstChargePopVersionWindow.ConfirmClickListener() {
                            @Override
                            public void confrimToToCharge() {
                                shouchongToastDialog.show();
                            }

                            @Override
                            public void getGame() {
                                // The callbacks read tuiInfo when they run, so a tuiInfo replaced
                                // by a later showTuiInfo is the one they check.
                                if (tuiInfo.getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                } else {
                                    // Opens ProtocolActivity with content type 5 and tuiInfo's
                                    // game url, and uses the same animation for the slide in.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("webview_content_type", 5);
                                    bundle.putString("web_view_url", tuiInfo.getGame_url());
                                    Intent intent=new Intent(getContext(), ProtocolActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.translate_into, R.anim.translate_into);
                                }
                            }
                            @Override
                            public void intoGroup() {
                                if (tuiInfo.getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                } else {
                                    // The result comes back through showQqGroupBean, which tries
                                    // to open the group link.
                                    mPresenter.joinQQGroup(getAppToken());
                                }
                            }
                        })
                        .builder()
                        .showPopupWindow();
                break;
            case R.id.LuckyTurntableClick:
                // The draw activity is opened with game_id "0".
                Intent intent = new Intent(getActivity(), LuckDrawActivity.class);
                intent.putExtra("game_id", "0");
                startActivity(intent);
                break;

            case R.id.iv_set:
                $startActivity(SettingActivity.class);
                break;
            case R.id.tv_blance:
            case R.id.iv_blance_title:
                $startActivity(MineBalanceActivity.class);
                break;
            case R.id.iv_exit_game:
                // Only when this page was reached from H5GameActivity does the click post the
                // plain String "quitfinish" on EventBus; otherwise nothing happens.
                if(quitName!=null&&quitName.equals(H5GameActivity.class.getName())){
                    EventBus.getDefault().post(new String("quitfinish"));
                }
                break;

            case R.id.iv_start_open:
                // Unlike other branches, no reload is requested here when the wheel data is
                // missing.
                if (wheelListInfo == null) {
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }
                if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
                    // A user without a role gets the role reward popup, which leads to
                    // H5GameActivity with no_create_game set to 1, instead of the draw popup.
                    if (infoGameTiyan == null) {
                        ToastUtils.showToast("没获取到数据");
                        return;
                    }
                    new GameRewardPopupWindow.Build(getContext(), infoGameTiyan.getData().getRole_money())
                            .setPopupWindowAnimStyle(R.style.custom_dialog)
                            .setConfirmClickListener(() -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("no_create_game", 1);
                                $startActivity(H5GameActivity.class, bundle);
                            })
                            .builder()
                            .showPopupWindow();
                    return;
                }
                openLuckDrawPopWindow();
                break;
            case R.id.rt_leave_six:
            case R.id.l_120_yes:
            case R.id.l_120_no:
                // Before the info has loaded, the click is ignored without any message.
                if (infoGameTiyan == null) {
                    break;
                }
                // Below level 120 the user gets a toast. At 120 or above with is_bonus "0",
                // getNewBonus is requested with the tag "getNewBonus", which showData uses to spot
                // its reply; with "1" only a log line is written.
                if (infoGameTiyan.getData().getLevel() < 120) {
                    ToastUtils.info("等级不足");
                } else if (infoGameTiyan.getData().getLevel() >= 120) {

                    if (infoGameTiyan.getData().getIs_bonus().equals("0")) {
                        Log.i("magtag", "laile-->");
                        mPresenter.getNewBonus(getAppToken(), "getNewBonus");
                    } else if (infoGameTiyan.getData().getIs_bonus().equals("1")) {
                        Log.i("magtag", "laile-->2");

                    }

                }
                break;

            case R.id.rt_leave_one:
                // chekData makes sure leve_info has enough entries for the fixed index used on
                // each of these lines.
                if (!chekData()) return;
                startBonus(infoGameTiyan.getData().getLeve_info().get(0));
                break;
            case R.id.rt_two:
                if (!chekData()) return;
                startBonus(infoGameTiyan.getData().getLeve_info().get(1));
                break;
            case R.id.rt_three:
                if (!chekData()) return;
                startBonus(infoGameTiyan.getData().getLeve_info().get(2));
                break;
            case R.id.rt_four:
                if (!chekData()) return;
                startBonus(infoGameTiyan.getData().getLeve_info().get(3));
                break;
            case R.id.rt_five:
                if (!chekData()) return;
                startBonus(infoGameTiyan.getData().getLeve_info().get(4));
                break;
            case R.id.tv_gameBonus_record:
                Bundle bundle = new Bundle();
                // record_type 0 selects which records IncomeDetailActivity lists.
                bundle.putInt("record_type", 0);
                $startActivity(IncomeDetailActivity.class, bundle);
                break;
        }
    }


    /**
     * The link is android_value followed by android_key. If no activity can handle it,
     * startActivity throws, the exception is caught and false is returned, and showQqGroupBean
     * then shows a toast.
     */
    public   boolean  joinQQGroup(String android_key,String android_value) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(android_value+android_key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
    /**
     * type is the pay mode from ExperienceLimitPopWindow and is passed on unchanged; the second
     * argument is 1 on the ALIPAY branch and 2 for any other choice.
     */
    private void showPayModeWindow(int type) {
        new OrderPayModePopupWindow.Build(getContext())
                .setConfirmText(getString(R.string.confirm_pay))
                .setOnItemClickListener(payMode -> {
                    // A fresh loading dialog is built before the order request, so its loading
                    // callbacks use this instance.
                    loadingDialog = new LoadingDialog.Build(getContext()).build();

                    if (payMode == OrderPayModePopupWindow.ALIPAY) {
                        mPresenter.chargeJingyanAlipay(getAppToken(), 1, type);
                    } else {
                        mPresenter.chargeJingyanWx(getAppToken(), 2, type);
                    }
                })
                .builder().showPopupWindow();
    }

    /**
     * Gate for the tier buttons. Users without a role get the role reward popup instead, once the
     * info has loaded. Otherwise leve_info must hold at least 7 entries, which keeps the fixed
     * indexes 0 to 4 used by the callers in range.
     */
    private boolean chekData() {
        if (infoGameTiyan != null && !TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
            new GameRewardPopupWindow.Build(getContext(), infoGameTiyan.getData().getRole_money())
                    .setPopupWindowAnimStyle(R.style.custom_dialog)
                    .setConfirmClickListener(() -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("no_create_game", 1);
                        $startActivity(H5GameActivity.class, bundle);
                    })
                    .builder()
                    .showPopupWindow();
            return false;
        }
        // When infoGameTiyan is still null, the role check above is skipped and this check shows
        // the toast.
        if (infoGameTiyan == null || infoGameTiyan.getData() == null || infoGameTiyan.getData().getLeve_info() == null || infoGameTiyan.getData().getLeve_info().size() < 7) {
            ToastUtil.showToast(getContext(), "没获取到数据");
            return false;
        }
        return true;
    }

    /**
     * Set by showGameTiyanInfo before the response code is checked, so it can also hold a 1009 or
     * other non-200 response whose tiers were never drawn.
     */
    GameTiyanInfoBean infoGameTiyan;

    /**
     * 开始领取
     */
    private void startBonus(GameTiyanInfoBean.DataBean.LeveInfoBean bean) {
        // Stored before the request so that showNewStartTiyanBean knows which tier the reply
        // belongs to.
        operateInfo = bean;
        // Type 1 claims the tier with its level sent as a string, type 2 does nothing, and any
        // other type shows an upgrade popup that opens H5GameActivity.
        switch (bean.getType()) {
            case 1://未领取
                loadingDialog = new LoadingDialog.Build(getContext()).build();
                mPresenter.newStartTiyan(getAppToken(), "" + bean.getLevel());
                break;
            case 2://已领取
                break;
            default:
                // indexOf finds the first entry equal to bean; positions 0 to 4 get
                // UpgradePopWindow and later ones get UpgradePopBWindow.
                if (infoGameTiyan.getData().getLeve_info().indexOf(bean) < 5) {
                    new UpgradePopWindow.Build(getContext(), bean.getMin(), bean.getLevel())
                            .setConfirmClickListener(() -> {
                                $startActivity(H5GameActivity.class);
                            }).builder().showPopupWindow();
                } else {
                    new UpgradePopBWindow.Build(getContext(), bean.getMin(), bean.getLevel())
                            .setConfirmClickListener(() -> {
                                $startActivity(H5GameActivity.class);
                            }).builder().showPopupWindow();
                }
                break;
        }
    }

    /**
     * 刷新各档位的领取状态
     */
    private void refreshBonusView(GameTiyanInfoBean.DataBean.LeveInfoBean info, RelativeLayout rtGot, TextView tvMoney, RelativeLayout rtNotgot) {
        // Types 0 and 1 show the unclaimed layout, and type 2 shows the claimed layout with
        // "<money>元"; any other type leaves both layouts as they were.
        switch (info.getType()) {
            case 0:
            case 1:
                rtGot.setVisibility(View.GONE);
                rtNotgot.setVisibility(View.VISIBLE);
                break;
            case 2:
                rtGot.setVisibility(View.VISIBLE);
                rtNotgot.setVisibility(View.GONE);
                tvMoney.setText(info.getMoney() + "元");
                break;
        }
    }

    private void openLuckDrawPopWindow() {
        // The builder is kept in a field so that later wheelList and prize replies can update this
        // popup while it is open.
        luckDrawPopWindow = new LuckDrawPopWindow.Build(getContext(), wheelListInfo.getQuan_num());
        luckDrawPopWindow.setPopupWindowAnimStyle(R.style.custom_dialog)
                .setOnOkClickListener(new LuckDrawPopWindow.Build.OnOkClickListener() {
                    @Override
                    public void addNum() {
                        new LuckyAddNumPopWindow.Build(getContext())
                                .setPopupWindowAnimStyle(R.style.custom_dialog)
                                .setOnAddNumClickListener(new LuckyAddNumPopWindow.Build.AddNumClickListener() {
                                    @Override
                                    public void onSeeVideo() {
                                        // Types 1, 2 and 3 pick the ad library, and any other
                                        // value falls back to AdUtils. AdUtils rewards call
                                        // videoAward, while the other two call seeVideoAward with
                                        // the type; either reply reaches showVideoAward, which
                                        // reloads the draw count.
                                        int videoType = AppUtils.getVideoType();
                                        switch (videoType) {
                                            case 1:
                                                AdUtils.initRewardVideoAd(getActivity(), () -> mPresenter.videoAward(getAppToken()));
                                                break;
                                            case 2:
                                                GdtADUtils.initRewardVideoAd(getActivity(), () -> mPresenter.seeVideoAward(getAppToken(), videoType));
                                                break;
                                            case 3:
                                                BaiduAdUtils.initRewardVideoAd(getActivity(), () -> mPresenter.seeVideoAward(getAppToken(), videoType));
                                                break;
                                            default:
                                                AdUtils.initRewardVideoAd(getActivity(), () -> mPresenter.videoAward(getAppToken()));
                                                break;
                                        }

                                    }

                                    @Override
                                    public void onInvateFriend() {
                                        // Inviting friends is the other way to earn draws;
                                        // onMessageEvent reloads the wheel list when
                                        // "invate_success" arrives.
                                        $startActivity(ShareThemActivity.class);
                                    }

                                    @Override
                                    public void close() {

                                    }
                                })
                                .builder()
                                .showPopupWindow();
                    }

                    @Override
                    public void startDraw() {
                        // The result comes back through showPrizeBean on success or
                        // startPrizeOnFailure on failure.
                        MobclickAgent.onEvent(getContext(), "event_prize");
                        mPresenter.startPrize(getAppToken());
                    }

                    @Override
                    public void showRecord() {
                        $startActivity(LotteryRecordActivity.class);
                    }
                })
                .builder()
                .showPopupWindow();
    }

    @Override
    public void showLoading() {
        // Several paths replace loadingDialog before a request, so the dialog shown is the most
        // recently built one, and dismissLoading acts on the same field.
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void getBonusSuccess(String money) {
        // The info is reloaded so the tier views show the claimed state, and the returned money
        // text is then shown in a dialog.
        mPresenter.gameTiyanInfo(getAppToken());
        showOnlyConfirmDialog(money);
    }

    @Override
    public void showTuiInfo(TuiInfoBean bean) {
        tuiInfo = bean;

    }

    @Override
    public void startPrizeOnFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void showChargeGiftBean(ChargeGiftBean bean) {
        // These are stored only; list_first is used as the loaded flag in InviteFriendsClick.
        list_first = bean.getFirst();
        list_lismit = bean.getLimit();
    }

    @Override
    public void showGameTiyanInfo(GameTiyanInfoBean bean) {
        // Replies that arrive after onDestroyView or setIsDestroy(true) are dropped, and
        // infoGameTiyan keeps its old value.
        if(isFinish){
            return;
        }
        infoGameTiyan = bean;
        // Code 1009 marks the user as having no role and fills only the area (from qu_id), name
        // and id; the balance, level and tier views keep their old content.
        if (bean.getCode() == 1009) {
            saveUserInfo("is_newRole", "0");
            tv_game_area_selete.setText("仙侠" + bean.getData().getQu_id() + "区");
            tv_headerName.setText(getUserInfo("nick_name"));
            iv_userId.setText("我的ID：" + getLocalUserId());
            return;
        }
        if (bean.getCode() != 200) {
            return;
        }
        // Only a 200 response marks the user as having a role and goes on to redraw the whole
        // page.
        saveUserInfo("is_newRole", "1");

        if (!TextUtils.isEmpty(bean.getData().getHeadimg())) {
            GlideImgManager.loadCircleImg(getContext(), bean.getData().getHeadimg(), iv_header);
        }
        tv_headerName.setText(getUserInfo("nick_name"));
        tv_game_area_selete.setText(bean.getData().getQu_name());
        iv_userId.setText("我的ID：" + getLocalUserId());
        tv_blance.setText("￥" + infoGameTiyan.getData().getBalance());
        tv_leave.setText(bean.getData().getLevel() + "/" + bean.getData().getTotallevel());
        // Progress is level divided by totallevel, scaled to 100 and truncated; for example 45/150
        // gives 0.3 and so 30.
        float l = (float) bean.getData().getLevel() / (float) bean.getData().getTotallevel();
        progress_leave.setProgress((int) (l * 100));
        // Below level 120 the label turns grey and keeps its text. At 120 or above it is red with
        // the claim text while is_bonus is "0", and grey with the claimed text when it is "1".
        if (bean.getData().getLevel() < 120) {
            l_120_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
        } else if (bean.getData().getLevel() >= 120) {
            if (bean.getData().getIs_bonus().equals("0")) {
                l_120_no_state_txt.setBackgroundResource(R.drawable.red_bg_bg);
                l_120_no_state_txt.setText("去领取");
            } else if (bean.getData().getIs_bonus().equals("1")) {
                l_120_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
                l_120_no_state_txt.setText("已领取");
            }
        }
        // Tiers 0 to 4 map to fixed view sets, and index 5 is read just below, so a 200 response
        // needs at least six leve_info entries here.
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(0), rt_leave_one_got, tv_one_money, rt_leave_one);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(1), rt_leave_two_got, tv_two_money, rt_two);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(2), rt_leave_three_got, tv_three_money, rt_three);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(3), rt_leave_four_got, tv_four_money, rt_four);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(4), rt_leave_five_got, tv_five_money, rt_five);
        if (infoGameTiyan.getData().getLeve_info().get(5).getType() == 2) {
            iv_leave_six.setVisibility(View.GONE);
            iv_leave_six_b.setVisibility(View.GONE);
        } else {
            iv_leave_six.setVisibility(View.GONE);
            iv_leave_six_b.setVisibility(View.GONE);
        }


        if (bean.getData().getLevel() < 150 && isFirst_show_upgradePopWindow) {

            isFirst_show_upgradePopWindow = false;
        }
    }

    @Override
    public void showSuperActorsList(SuperActorsListBean bean) {
        // The list is refilled in place because the adapter holds this same list.
        mData_two.clear();
        mData_two.addAll(bean.getList());
        mAdapter_two.notifyDataSetChanged();
    }

    @Override
    public void showData(Object result, String tag) {
        // After a successful getNewBonus, is_bonus is set to "1" locally and the page is redrawn
        // from the stored bean; the server is asked again only when no bean is stored yet.
        if (tag == "getNewBonus") {
            if (infoGameTiyan != null) {
                infoGameTiyan.getData().setIs_bonus("1");
                showGameTiyanInfo(infoGameTiyan);
            } else {
                mPresenter.gameTiyanInfo(getAppToken());
            }

        }


    }

    @Override
    public void showWheelList(WheelListBean bean) {
        // If the draw popup was opened before, its count is updated to match the new quan_num.
        wheelListInfo = bean;
        if (luckDrawPopWindow != null) {
            luckDrawPopWindow.setQuanNum(wheelListInfo.getQuan_num());
        }
    }

    @Override
    public void showPrizeBean(PrizeBean bean) {
        // This fragment is passed to the animation, and the draw finishes in playLuckDrawFinished,
        // which reads prizeInfo set here.
        prizeInfo = bean;
        //抽奖动画
        luckDrawPopWindow.setStartAnimation(mPresenter.getDrawValue(bean.getId()), this);
    }

    @Override
    public void showVideoAward(VideoAwardBean bean) {
        //添加抽奖次数

        mPresenter.wheelList(getAppToken());
    }

    @Override
    public void showNewStartTiyanBean(NewStartTiyanBean bean) {
        // The info is reloaded so the claimed tier shows as claimed. Claiming the level-120 tier
        // shows the last red-envelope popup; any other tier shows a red-envelope popup whose
        // confirm opens the first-charge popup.
        MobclickAgent.onEvent(getContext(), "event_newStartTiyan");
        mPresenter.gameTiyanInfo(getAppToken());
        if (operateInfo.getLevel() == 120) {
            MobclickAgent.onEvent(getContext(), "event_getBonus");
            new RedEnvelopeLastPopWindow.Build(getContext(), "" + bean.getTiyan_money()).builder().showPopupWindow();
        } else {
            new RedEnvelopePopWindow.Build(getContext(), "" + bean.getTiyan_money())
                    .setConfirmClickListener(() -> {
                        new NewUserFirstChargePopWindow.Build(getContext()).setOnClickListener(new NewUserFirstChargePopWindow.ConfirmClickListener() {
                            @Override
                            public void confrimToToCharge() {
                                Intent intent = new Intent(getContext(), H5GameActivity.class);
                                // H5GameActivity gets is_goto_first_charge set to true.
                                intent.putExtra("is_goto_first_charge", true);
                                startActivity(intent);
                            }

                            @Override
                            public void getGame() {
                                // These callbacks read infoGameTiyan when they run, which can
                                // already be the reloaded bean.
                                if (infoGameTiyan.getData().getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("webview_content_type", 5);
                                    bundle.putString("web_view_url", infoGameTiyan.getGame_url());
                                    Intent intent=new Intent(getContext(), ProtocolActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.translate_into, R.anim.translate_into);
                                }
                            }

                            @Override
                            public void intoGroup() {
                                if (infoGameTiyan.getData().getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                } else {
                                    // The group popup shows the vip image, and its confirm action
                                    // passes the same url to BitmapUtils.getBitmap.
                                    new GroupPopupWindow.Build(getContext())
                                            .setPopupWindowAnimStyle(R.style.custom_dialog)
                                            .setImageUrl(infoGameTiyan.getVip_url())
                                            .setConfirmClickListener(() -> BitmapUtils.getBitmap(infoGameTiyan.getVip_url()))
                                            .builder()
                                            .showPopupWindow();
                                }
                            }
                        })
                                .builder().showPopupWindow();


                    })
                    .builder().showPopupWindow();
        }
    }

    @Override
    public void playLuckDrawFinished() {
        // The draw count is refreshed at once, and the result popup follows 2000 ms later on this
        // thread's Handler, unless the page has been left by then.
        mPresenter.wheelList(getAppToken());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page may have been left during the 2000 ms wait; without an activity the
                // result popup is not shown.
                if (getActivity() == null) {
                    return;
                }
                MobclickAgent.onEvent(getContext(), "event_proze_success");
                ScrapingCardSuccessPopupWindow.Build build = new ScrapingCardSuccessPopupWindow.Build(getContext());
                // wid 1 uses the experience wording and any other wid the second wording; both
                // include prizeInfo's number and the image from getPrizeResultRes.
                if (prizeInfo.getWid() == 1) {
                    build.setWindowData("恭喜你抽到" + prizeInfo.getNumber() + "点经验",
                            mPresenter.getPrizeResultRes(prizeInfo));
                } else {
                    build.setWindowData("恭喜你抽到" + prizeInfo.getNumber() + "个元宝",
                            mPresenter.getPrizeResultRes(prizeInfo));
                }
                build.setWindowAnimStyle(R.style.custom_dialog)
                        .setConfirmClickListener(() -> {
                            // The wheel list was asked for again when the draw finished, so this
                            // can read the reloaded bean; is_first_wheel 1 brings up the share
                            // prompt, which opens ShareThemActivity with is_first_wheel set.
                            if (wheelListInfo.getIs_first_wheel() == 1) {
                                new NewUserSharePopWindow.Build(getContext())
                                        .setConfirmClickListener(() -> {
                                            Intent intent = new Intent(getContext(), ShareThemActivity.class);
                                            intent.putExtra("is_first_wheel", true);

                                            startActivity(intent);
                                        })

                                        .builder().showPopupWindow();
                            }
                        })
                        .builder()
                        .showPopupWindow();
            }
        }, 2000);
    }

    @Override
    public void showIsBonus(IsBonusBean bean) {
        // A popup appears only when msg is non-empty; its confirm builds a new loading dialog and
        // asks for getBonus, whose reply reaches getBonusSuccess.
        if (!TextUtils.isEmpty(bean.getMsg())) {
            new RedEnvelopeLastPopWindow.Build(getContext(), "" + bean.getMoney()).setConfirmClickListener(
                    () -> {
                        loadingDialog = new LoadingDialog.Build(getContext()).build();
                        mPresenter.getBonus(getAppToken());
                    }
            ).builder().showPopupWindow();
        }
    }

    @Override
    public void showLimitBuySuccess(LimitBuyBean bean) {
        // Makes CashDividendClick able to open the purchase popup.
        info = bean;
    }

    @Override
    public void showLimitBuyFailure(String message) {
    }

    @Override
    public void showQqGroupBean(QqGroupBean bean) {

        // The presenter's group data supplies the key and value; a false return means no app could
        // open the link.
        if (!joinQQGroup(bean.getVip().getAndroid_key(), bean.getVip().getAndroid_value())) {
            ToastUtils.showToast("无法打开加群链接");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // "invate_success" reloads the draw count, "no_create_game" always reloads the info, and
        // "is_goto_first_charge" and "is_update_game_area" reload the info only after the first
        // batch has been sent.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("invate_success")) {
            if (!isFirst) {
                mPresenter.wheelList(getAppToken());
            }
        } else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("no_create_game")) {
            mPresenter.gameTiyanInfo(getAppToken());
        } else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_goto_first_charge")) {
            if (!isFirst) {
                mPresenter.gameTiyanInfo(getAppToken());
            }
        }else if(!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_update_game_area")) {
            if (!isFirst) {
                mPresenter.gameTiyanInfo(getAppToken());
            }
        }
    }

    /**
     * Lets the host stop showGameTiyanInfo from drawing, the same way onDestroyView does.
     */
    public void setIsDestroy(boolean isDestroy) {
        this.isFinish = isDestroy;
    }

    @Override
    public void onWeChatPay(WeChatPayBean weChatPay) {
        // 发起微信支付请求
        PayManager.getInstance(getActivity()).pay(PayManager.WECHAT, weChatPay);
    }

    @Override
    public void onAliPay(String orderId, String orderInfo) {
        // 发起支付宝支付请求
        PayManager.getInstance(getActivity()).pay(PayManager.ALIPAY, orderInfo);
    }

    @Override
    public void onOrderCreateFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void onOrderPaySuccess(String out_trade_no) {
    }

    /**
     * After the first load, refreshData sends no requests, so this only shows the message and
     * checks the exit button.
     */
    @Override
    public void onPaySuccess() {
        showOnlyConfirmDialog(getString(R.string.pay_success));
        refreshData();
    }

    @Override
    public void onPayError() {
        showOnlyConfirmDialog(getString(R.string.order_pay_error));
    }

    @Override
    public void onPayCancel() {
        showOnlyConfirmDialog(getString(R.string.order_pay_cancel));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("onDetach", "onDetach--->");
    }

    @Override
    public void onOrderPayFailure(String message) {

    }

}
