/*
 * Runs the referral-earnings screen. Presenter requests fill the friend statistics, an
 * auto-rolling earnings ticker, a pager of recommended games and the first-charge and new-friend
 * popups, and each result comes back through a PromContract callback. initView wires clicks,
 * pull-to-refresh and the ticker list, then asks for recommended games and limit-buy data. The
 * public refreshData creates the loading dialog and, on its first call only, asks for charge-gift
 * and ticker data. Fields such as tuiInfo, list_first and isFirstShowWindow carry results between
 * callbacks and decide what a click on the first-charge icon does.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.recview.main.ShouyiListAdapter;
import com.sylenor.wxt.adapter.viewpager.LiuLiangPagerAdapter;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.ShouyiListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.PromContract;
import com.sylenor.wxt.mvp.presenter.PromPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.IncomeDetailActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;
import com.sylenor.wxt.ui.activity.prom.RevenueBroadcastActivity;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.ShouchongToastDialog;
import com.sylenor.wxt.ui.popupwindow.main.FirstChargePopVersionWindow;
import com.sylenor.wxt.ui.popupwindow.main.IntroducePopWindow;
import com.sylenor.wxt.ui.popupwindow.main.InvateFriendPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.MessagePopWindow;
import com.sylenor.wxt.utils.AdUtils;
import com.sylenor.wxt.utils.AppUtils;
import com.sylenor.wxt.utils.BaiduAdUtils;
import com.sylenor.wxt.utils.DensityUtils;
import com.sylenor.wxt.utils.FileUtils;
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

/**
 * The layout comes from the ContentView annotation, and xUtils view injection binds each
 * ViewInject field to the view with the same id.
 */
@ContentView(R.layout.fragment_prom_1)
public class PromFragment002 extends MvpFragment<PromPresenter, PromContract> implements PromContract {

    @ViewInject(R.id.tv_accumulateMoney)
    TextView tv_accumulateMoney;
    @ViewInject(R.id.tv_accumulateMoney_b)
    TextView tv_accumulateMoney_b;
    @ViewInject(R.id.tv_accumulateMoney_c)
    TextView tv_accumulateMoney_c;
    @ViewInject(R.id.tv_accumulateMoney_d)
    TextView tv_accumulateMoney_d;
    @ViewInject(R.id.tv_ta_invate_num)
    TextView tv_ta_invate_num;
    @ViewInject(R.id.rv_shouyi)
    RecyclerView rv_shouyi;
    @ViewInject(R.id.tv_friend_list)
    TextView tv_friend_list;
    @ViewInject(R.id.tv_invite_person)
    TextView tv_invite_person;
    @ViewInject(R.id.tv_invite_mount)
    TextView tv_invite_mount;
    @ViewInject(R.id.viewpager_fruits)
    ViewPager viewpager_fruits;
    @ViewInject(R.id.iv_firstCharge)
    ImageView iv_firstCharge;
    private Animation anim;

    @ViewInject(R.id.iv_friendList)
    ImageView iv_friendList;
    @ViewInject(R.id.iv_invite_friend)
    ImageView iv_invite_friend;
    @ViewInject(R.id.tv_recharge_record)
    TextView tv_recharge_record;

    @ViewInject(R.id.bt_amount)
    Button bt_amount;
    @ViewInject(R.id.bt_amount_b)
    Button bt_amount_b;

    @ViewInject(R.id.bt_amount_c)
    Button bt_amount_c;
    @ViewInject(R.id.bt_amount_d)
    Button bt_amount_d;

    @ViewInject(R.id.lt_amount_title)
    LinearLayout lt_amount_title;
    @ViewInject(R.id.iv_header)
    ImageView iv_header;
    @ViewInject(R.id.iv_line)
    ImageView iv_line;

    @ViewInject(R.id.tv_contactTa)
    TextView tv_contactTa;
    @ViewInject(R.id.sft_one)
    SmartRefreshLayout sft_one;

    @ViewInject(R.id.iv_newPerson)
    ImageView iv_newPerson;
    @ViewInject(R.id.iv_introduce)
    ImageView iv_introduce;
    @ViewInject(R.id.rt_prom_title)
    RelativeLayout rt_prom_title;

    @ViewInject(R.id.iv_help_two)
    ImageView iv_help_two;
    @ViewInject(R.id.iv_help_one)
    ImageView iv_help_one;
    @ViewInject(R.id.iv_laba)
    ImageView iv_laba;//小喇叭

    @ViewInject(R.id.tv_friend_charge)
    TextView tv_friend_charge;//好友充值数值

    @ViewInject(R.id.tv_friend_mount_title)
    TextView tv_friend_mount_title;

    @ViewInject(R.id.iv_toDay_help)
    ImageView iv_toDay_help;

    @ViewInject(R.id.iv_total_help)
    ImageView iv_total_help;

    @ViewInject(R.id.iv_toDay_charge_help)
    ImageView iv_toDay_charge_help;

    /**
     * Holds the latest promotion info from showTuiInfo and stays null until the first result
     * arrives. While it is null, a click on the first-charge icon requests it instead of opening
     * the popup, and the popup's callbacks read is_first_charge and game_url from it when clicked.
     */
    private TuiInfoBean tuiInfo;
    /**
     * Stays true until the first refreshData call, which flips it after the one-time requests;
     * onMessageEvent reloads the charge gift only once it is false.
     */
    private boolean isFirst = true;
    /**
     * Set when the invite popup's confirm opens the share screen, so the popup's second callback
     * waits 2000 ms before requesting promotion info and then clears it.
     */
    private boolean isGoToActivity;
    /**
     * Message 1 advances the ticker one row and posts itself again 3000 ms later, forming a loop
     * that lasts until onDestroy removes all messages.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                startRoll();
                handler.sendEmptyMessageDelayed(1, 3000);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    private LoadingDialog loadingDialog;
    /**
     * Cleared only at the end of showChargeGiftBean, so a result that returns early on the
     * approval check leaves it true and a later result can still show the invite popup and start
     * the icon animations.
     */
    private boolean isFirstShowWindow = true;

    /**
     * Both lists come from the charge-gift result; list_first feeds the invite popup and gates the
     * first-charge click, and list_lismit feeds the new-person popup.
     */
    private List<String> list_first;
    private List<String> list_lismit;
    private ShouyiListAdapter mAdapter;
    /**
     * Refilled in place by showShouyiList; startRoll reads its size to wrap cp and sets the
     * selected flag on its items.
     */
    private List<ShouyiListBean> mData = new ArrayList<>();
    private List<TuijianBean> mData_tuijian = new ArrayList<>();
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    private LiuLiangPagerAdapter mAdapterTwo;
    private ShouchongToastDialog shouchongToastDialog;
    private LimitBuyBean info;

    private int cp = 1;

    @Override
    protected PromPresenter CreatePresenter() {
        return new PromPresenter();
    }

    @Override
    protected void initView() {
        // The title's top margin is 8dp plus the status bar height, and the side margins are 6dp.
        DensityUtils.setMargins(rt_prom_title, DensityUtils.dip2px(6), DensityUtils.dip2px(8) + StatusBarUtil
                .getStatusBarHeight(getContext()), DensityUtils.dip2px(6), 0);

        // The new-person icon's top margin is exactly the status bar height, with a 12dp right
        // margin.
        DensityUtils.setMargins(iv_newPerson, 0, StatusBarUtil
                .getStatusBarHeight(getContext()), DensityUtils.dip2px(12), 0);

        // Registration lets onMessageEvent receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(getContext(), "event_tuiInfo_page");
        // Only the views listed here route their clicks into widgetClick.
        setOnClikListener(iv_friendList, iv_invite_friend, tv_recharge_record, bt_amount, bt_amount_b,
                tv_contactTa, iv_firstCharge, iv_newPerson, iv_introduce, iv_help_two, iv_help_one, iv_laba,
                tv_friend_charge, tv_friend_mount_title, iv_toDay_help, iv_total_help, iv_toDay_charge_help);

        // A pull re-requests promotion info, the recommended games with the same "2" argument as
        // the first load, and limit-buy data. finishRefresh(1000) closes the header after a
        // one-second delay whether or not those requests have returned.
        sft_one.setOnRefreshListener(refreshlayout -> {
            mPresenter.tuiInfo(getAppToken());
            mPresenter.gameTuijian("2");
            mPresenter.limitBuy(getAppToken());
            refreshlayout.resetNoMoreData();
            refreshlayout.finishRefresh(1000);
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        rv_shouyi.setLayoutManager(manager);
        // The snap helper settles the list on the nearest item whenever a scroll comes to rest,
        // including the 40dp scrolls that startRoll makes.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_shouyi);
        mAdapter = new ShouyiListAdapter(getContext(), mData);
        rv_shouyi.setAdapter(mAdapter);
        rv_shouyi.setOnTouchListener((v, event) -> {
            //拦截所有触摸，列表只能自动滚动
            return true;
        });

        // Promotion info is not requested here; it comes from a pull-to-refresh, the invite
        // popup's second callback or a click on the first-charge icon.
        mPresenter.gameTuijian("2");
        mPresenter.limitBuy(getAppToken());
        // Built once and reused each time the first-charge popup's charge button is pressed.
        shouchongToastDialog = new ShouchongToastDialog(getContext());
    }

    @Override
    public void onDestroy() {
        // Clearing every pending message stops the three-second ticker loop before the handler
        // reference is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void refreshData() {

        // The first call builds the loading dialog and requests charge-gift and ticker data; every
        // call, including the first, then loads an ad.
        if (isFirst) {
            loadingDialog = new LoadingDialog.Build(getContext()).build();
            mPresenter.chargeGift(getAppToken());
            mPresenter.shouyiList();
            isFirst = false;
        }
        // The helper is chosen by AppUtils.getVideoType(): cases 1, 2 and 3 each use a different
        // helper, and any other value falls back to the helper used for case 1. All four callbacks
        // are empty, so the results are ignored.
        switch (AppUtils.getVideoType()) {
            case 1:
                Log.i("1111", "sfd");
                AdUtils.initNativeInteractionAd(getActivity(), (bytes, bitmap) -> {
                });
                break;
            case 2:
                Log.i("2222", "sfd");
                GdtADUtils.initNativeInteractionAd(getActivity(), (logoBitmap, backgroundBitmap) -> {
                });
                break;
            case 3:
                Log.i("333", "sfd");
                BaiduAdUtils.initNativeInteractionAd(getActivity(), (title, bitmap) -> {

                });
                break;
            default:
                AdUtils.initNativeInteractionAd(getActivity(), (bytes, bitmap) -> {
                });
                break;
        }
    }

    @Override
    public void showLoading() {
        // Uses the dialog that refreshData creates on its first call.
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    protected void widgetClick(int id) {
        switch (id) {
            case R.id.iv_friendList:
                $startActivity(MyFriendsActivity.class);
                break;
            case R.id.iv_invite_friend:
                $startActivity(ShareThemActivity.class);
                break;
            case R.id.iv_help_two:
            case R.id.tv_friend_mount_title:
                // The help icon and the title text open the same popup, which explains the cash
                // reward for upgrades by friends and friends of friends.
                new IntroducePopWindow.Build(getContext()).setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setView("好友升级给我赚钱", "你邀请的好友和好友邀请的好友升级，你都会获得现金奖励。")
                        .builder().showPopupWindow();
                break;
            case R.id.iv_help_one:
            case R.id.tv_friend_charge:
                // Both views open a popup listing the charge rewards: 100% of a friend's first
                // charge, 20% of later charges and 10% for a friend's friend.
                new IntroducePopWindow.Build(getContext()).setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setView("好友充值给我赚钱", "一、好友首次充值，获得充值金额100%现金奖励。\n" +
                                "二、好友后续充值，获得充值金额20%现金奖励。\n" +
                                "三、好友的好友充值，获得充值金额10%现金奖励。\n" +
                                "邀请的好友注册成功后，好友关系永久有效。")
                        .builder().showPopupWindow();
                break;
            case R.id.iv_laba:
                $startActivity(RevenueBroadcastActivity.class);
                break;
            case R.id.tv_recharge_record:
                Bundle bundle = new Bundle();
                bundle.putInt("record_type", 1);
                $startActivity(IncomeDetailActivity.class, bundle);
                break;

            case R.id.iv_firstCharge:
                // The shake animation stops first, so it stops even when the click only triggers a
                // reload.
                iv_firstCharge.clearAnimation();
                // Missing data is requested and the click ends. For example, with both charge-gift
                // data and tuiInfo null, the first click requests the charge gift, a click after
                // it arrives requests promotion info, and only a third click opens the popup.
                if (list_first == null) {
                    mPresenter.chargeGift(getAppToken());
                    return;
                }
                if (tuiInfo == null) {
                    mPresenter.tuiInfo(getAppToken());
                    return;
                }
                new FirstChargePopVersionWindow.Build(getContext()).setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setOnClickListener(new FirstChargePopVersionWindow.ConfirmClickListener() {
                            @Override
                            public void confrimToToCharge() {

                                shouchongToastDialog.show();
                            }

                            @Override
                            public void getGame() {
                                // getGame and intoGroup both show a toast while is_first_charge is
                                // 0, saying the privilege needs a first charge. Any other value
                                // lets getGame open game_url in ProtocolActivity with content type
                                // 5.
                                if (tuiInfo.getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("webview_content_type", 5);
                                    bundle.putString("web_view_url", tuiInfo.getGame_url());
                                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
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
                                    // The group link returns through showQqGroupBean, which
                                    // launches it.
                                    mPresenter.joinQQGroup(getAppToken());
                                }
                            }
                        }).builder().showPopupWindow();
                break;
            case R.id.iv_newPerson:
                // The popup gets list_lismit, which stays null until a charge-gift result arrives.
                iv_newPerson.clearAnimation();
                new InvateFriendPopWindow.Build(getContext(), list_lismit).setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setConfirmClickListener(() -> $startActivity(ShareThemActivity.class))
                        .builder().showPopupWindow();
                break;
        }
    }

    @Override
    public void showTuiInfo(TuiInfoBean infoBean) {
        tuiInfo = infoBean;
        // Fills the friend count and the four money totals straight from the bean's strings.
        tv_friend_list.setText("好友列表(" + infoBean.getFriends() + ")人");
        tv_accumulateMoney.setText(infoBean.getCharge_total());
        tv_accumulateMoney_b.setText(infoBean.getCharge_today());
        tv_accumulateMoney_c.setText(infoBean.getUpgrade_total());
        tv_accumulateMoney_d.setText(infoBean.getUpgrade_today());
        // Shows the inviter's team money with a yuan suffix.
        tv_invite_mount.setText(infoBean.getUp_info().getTeam_money() + "元");
        tv_ta_invate_num.setText("他邀请了" + infoBean.getUp_info().getInvite_num() + "人，累计收益 ");
        // The avatar loads only for a non-empty URL; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(infoBean.getUp_info().getHeadimg())) {
            GlideImgManager.loadCircleImg(getContext(), infoBean.getUp_info().getHeadimg(), iv_header);
        }
        // An inviter id of 0 hides the amount and replaces the text set just above with a "no
        // inviter" message.
        if (infoBean.getUp_info().getId() == 0) {
            tv_invite_mount.setVisibility(View.INVISIBLE);
            tv_ta_invate_num.setText("没有邀请人");
        } else {
            tv_invite_mount.setVisibility(View.VISIBLE);
        }

        // Every result with a positive charge_add or upgrade_add shows the message popup,
        // including results from a pull-to-refresh; its confirm opens the share screen.
        if (infoBean.getCharge_add() > 0 || infoBean.getUpgrade_add() > 0) {
            new MessagePopWindow.Build(getContext(), infoBean.getCharge_add(), infoBean.getUpgrade_add()).setConfirmClickListener(() -> {
                $startActivity(ShareThemActivity.class);
            }).builder().showPopupWindow();
        }
    }

    @Override
    public void showChargeGiftBean(ChargeGiftBean infoBean) {
        // The lists are stored before any early return, so the popups on click can use them even
        // when no popup opens here.
        list_first = infoBean.getFirst();
        list_lismit = infoBean.getLimit();
        // Both branches return early when the app is not approved or after a previous result got
        // past this point. An is_recharge of 1 skips only the invite popup; icon visibility and
        // animations still apply.
        if (infoBean.getIs_recharge() == 1) {
            if (!AppUtils.isApproved()) {
                return;
            }
            if (!isFirstShowWindow) {
                return;
            }
        } else {
            if (!AppUtils.isApproved()) {
                return;
            }
            if (!isFirstShowWindow) {
                return;
            }
            // The second lambda given to the constructor requests promotion info at once, or after
            // 2000 ms when the confirm button opened the share screen.
            new InvateFriendPopWindow(new InvateFriendPopWindow.Build(getContext(), list_first)
                    .setPopupWindowAnimStyle(R.style.custom_dialog)
                    .setConfirmClickListener(() -> {
                        isGoToActivity = true;
                        $startActivity(ShareThemActivity.class);
                    }), () -> {
                if (isGoToActivity) {
                    new Handler().postDelayed(() -> {
                        mPresenter.tuiInfo(getAppToken());
                        isGoToActivity = false;
                    }, 2000);
                } else {
                    mPresenter.tuiInfo(getAppToken());
                }
            }).showPopupWindow();
        }

        // The new-person icon shows only when is_activity is 1, and its shake animation starts
        // under the same condition.
        iv_newPerson.setVisibility(infoBean.getIs_activity() == 1 ? View.VISIBLE : View.GONE);
        //首充图标抖动动画
        iv_firstCharge.startAnimation(mPresenter.shakeAnimation_a(6));
        if (infoBean.getIs_activity() == 1) {
            //新人好友动画
            iv_newPerson.startAnimation(mPresenter.shakeAnimation_b(6));
        }
        isFirstShowWindow = false;
    }

    @Override
    public void onFailure(String msg) {
        // Every failure message is shown in a dialog with only a confirm button.
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void showShouyiList(List<ShouyiListBean> list) {
        // The list is replaced in place, and the adapter is told about the new contents.
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

        // The first row rolls at once, and the posted message keeps the handler rolling every
        // three seconds after that; an empty list starts nothing.
        if (mData.size() > 0) {
            startRoll();
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void gameTuijianSuccess(List<TuijianBean> beans) {
        mData_tuijian.clear();
        mData_tuijian.addAll(beans);

        // Each result builds a new pager adapter, so the click listener below is attached to that
        // new adapter.
        mAdapterTwo = new LiuLiangPagerAdapter(getContext(), mData_tuijian);
        viewpager_fruits.setAdapter(mAdapterTwo);

        mAdapterTwo.setOnItemClickListener(bean -> {

            // An is_show_wheel of 1 opens GameentranceActivity with the wheel and background URLs
            // as well. Any other value opens H5AllGameActivity with only the id, URL and pay flag.
            if (bean.getIs_show_wheel() == 1) {
                Intent intent = new Intent(getContext(), GameentranceActivity.class);
                intent.putExtra("game_url", bean.getUrl());
                intent.putExtra("wheel_url", bean.getWheel_url());
                intent.putExtra("bg_url", bean.getBg_url());
                intent.putExtra("game_id", bean.getId());
                intent.putExtra("GAME_TYPE", bean.getIs_pay());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), H5AllGameActivity.class);
                intent.putExtra("game_id", bean.getId());
                intent.putExtra("game_url", bean.getUrl());
                intent.putExtra("GAME_TYPE", bean.getIs_pay());
                startActivity(intent);
            }
        });
    }

    @Override
    public void gameTuijianFailure(String msg) {

    }

    @Override
    public void showQqGroupBean(QqGroupBean qqGroupBean) {
        // A failed launch is told to the user.
        if (!joinQQGroup(qqGroupBean.getVip().getAndroid_key(), qqGroupBean.getVip().getAndroid_value())) {
            ToastUtils.showToast("无法打开加群链接");
        }
    }

    /****************
     * 发起添加QQ群流程，拼接链接后呼起手Q客户端申请加群
     *
     * @param key 由用户申请加入群时，调用接口拿到的密钥
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key, String android_value) {
        // The intent has no action, only a data URI made by appending key to android_value. Any
        // exception from startActivity, such as no app to handle the URI, is turned into false.
        Intent intent = new Intent();
        intent.setData(Uri.parse(android_value + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    public void showLimitBuySuccess(LimitBuyBean bean) {
        this.info = bean;
    }

    @Override
    public void showLimitBuyFailure(String msg) {

    }

    /**
     * Advances the earnings ticker by one row. It scrolls 40dp with deceleration and marks the row
     * at cp as selected. cp starts at 1 and is reset to 0 when it passes the last index, before
     * marking. For example, with 4 items the marked index runs 1, 2, 3, 0, 1, 2.
     */
    private void startRoll() {
        // The scroll goes first and the cursor update follows, so each tick moves the list by 40dp
        // and then marks the row at cp.
        rv_shouyi.smoothScrollBy(0, DensityUtils.dip2px(40), decelerateInterpolator);
        if (cp >= mData.size()) {
            cp = 0;
        }
        // With a non-empty list exactly one row is marked; with an empty list cp resets to 0 and
        // nothing is marked.
        for (int i = 0; i < mData.size(); i++) {
            if (i == cp) {
                mData.get(i).setSeleted(true);
            } else {
                mData.get(i).setSeleted(false);
            }
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

        cp++;
    }


    /**
     * MAIN thread mode delivers events on the main thread, so the presenter calls, file save and
     * toast here run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The "is_goto_first_charge" message reloads the charge gift only after refreshData's
        // first call; before that call, refreshData will request the charge gift itself.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_goto_first_charge")) {
            if (!isFirst)
                mPresenter.chargeGift(getAppToken());
        } else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("get_bitmap")) {
            // The event's bitmap is saved as groupcode.JPEG, and the success toast shows without
            // checking any result from the save.
            FileUtils.saveBitmap(event.getBitmap(), "groupcode.JPEG");
            ToastUtils.showToast("保存成功");
        }
    }

}
