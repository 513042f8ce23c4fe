/*
 * Runs the bonus page of the main screen. It asks GameBonusPresenter for game-experience,
 * draw-wheel, limited-buy, referral, charge-gift, new-role and open-bonus data, keeps each reply
 * in a field, and redraws the header, the level progress and the reward tiles from it. Taps arrive
 * in widgetClick, which checks that the field a tap needs has arrived, or shows a toast and
 * re-requests it, and then opens a popup, dialog or activity. Replies to tag-routed requests come
 * back through showData and often start a further presenter call, so the new-role reward flow runs
 * as a chain of tags. The first load happens in refreshData, guarded by isFirst, after initView
 * has registered the fragment with EventBus and PayListener; onDestroy unregisters both.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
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
import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.adapter.recview.main.GameBonusBRecViewAdapter;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.base.FragementAdapter;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.GetnewRole;
import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.Level60WardBean;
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
import com.sylenor.wxt.pay.PayListener;
import com.sylenor.wxt.pay.PayManager;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.IncomeDetailActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.SettingActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.bonus.LotteryRecordActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.hongbao.RedpacketListActivity;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.ShouchongToastDialog;
import com.sylenor.wxt.ui.dialog.level.Level_GradedDividend_Dialog;
import com.sylenor.wxt.ui.dialog.level.Level_NoInsufficientGrade_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_create_role_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_ward_Dialog;
import com.sylenor.wxt.ui.fragment.FenhongFragment;
import com.sylenor.wxt.ui.fragment.SuperFenhongFragment;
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
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_game_bonus_version003)
public class GameBonusFragment_Version003 extends MvpFragment<GameBonusPresenter, GameBonusContract> implements GameBonusContract {
    /**
     * Holds the three bonus child pages built in initView; magic_indicator is bound to it, so
     * swiping and tapping a title stay in step.
     */
    @ViewInject(R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Pull-to-refresh container whose listener, set in initView, re-sends most of the first-load
     * requests.
     */
    @ViewInject(R.id.sft_one)
    SmartRefreshLayout sft_one;
    @ViewInject(R.id.iv_blance_title)
    ImageView iv_blance_title;
    @ViewInject(R.id.iv_userId)
    TextView iv_userId;

    /**
     * Shows the balance with a currency sign in front and, like iv_blance_title, opens
     * MineBalanceActivity when tapped.
     */
    @ViewInject(R.id.tv_blance)
    TextView tv_blance;
    @ViewInject(R.id.tv_gameBonus_record)
    TextView tv_gameBonus_record;

    @ViewInject(R.id.tv_leave)
    TextView tv_leave;
    /**
     * Filled in showGameTiyanInfo with level divided by total level as a whole percentage, next to
     * the "level/total" text of tv_leave.
     */
    @ViewInject(R.id.progress_leave)
    ProgressBar progress_leave;

    @ViewInject(R.id.iv_leave_one_got)
    ImageView iv_leave_one_got;
    @ViewInject(R.id.tv_one_money)
    TextView tv_one_money;
    @ViewInject(R.id.rt_leave_one_got)
    RelativeLayout rt_leave_one_got;

    @ViewInject(R.id.iv_leave_two_got)
    ImageView iv_leave_two_got;
    @ViewInject(R.id.tv_two_money)
    TextView tv_two_money;
    @ViewInject(R.id.rt_leave_two_got)
    RelativeLayout rt_leave_two_got;

    @ViewInject(R.id.iv_three_got)
    ImageView iv_three_got;
    @ViewInject(R.id.tv_three_money)
    TextView tv_three_money;
    @ViewInject(R.id.rt_leave_three_got)
    RelativeLayout rt_leave_three_got;

    @ViewInject(R.id.iv_four_got)
    ImageView iv_four_got;
    @ViewInject(R.id.tv_four_money)
    TextView tv_four_money;
    @ViewInject(R.id.rt_leave_four_got)
    RelativeLayout rt_leave_four_got;


    @ViewInject(R.id.iv_five_got)
    ImageView iv_five_got;
    @ViewInject(R.id.tv_five_money)
    TextView tv_five_money;
    @ViewInject(R.id.rt_leave_five_got)
    RelativeLayout rt_leave_five_got;

    //还没得到
    @ViewInject(R.id.tv_leave_one)
    TextView tv_leave_one;
    @ViewInject(R.id.iv_leave_one)
    ImageView iv_leave_one;
    /**
     * Tap target for reward tile 0 and also the off view that refreshBonusView shows while that
     * level is not claimed; rt_two to rt_five play the same two parts for tiles 1 to 4.
     */
    @ViewInject(R.id.rt_leave_one)
    RelativeLayout rt_leave_one;

    @ViewInject(R.id.tv_leave_two)
    TextView tv_leave_two;
    @ViewInject(R.id.iv_leave_two)
    ImageView iv_leave_two;
    @ViewInject(R.id.rt_two)
    RelativeLayout rt_two;

    @ViewInject(R.id.tv_leave_three)
    TextView tv_leave_three;
    @ViewInject(R.id.iv_leave_three)
    ImageView iv_leave_three;
    @ViewInject(R.id.rt_three)
    RelativeLayout rt_three;

    @ViewInject(R.id.tv_leave_four)
    TextView tv_leave_four;
    @ViewInject(R.id.iv_leave_four)
    ImageView iv_leave_four;
    @ViewInject(R.id.rt_four)
    RelativeLayout rt_four;

    @ViewInject(R.id.tv_leave_five)
    TextView tv_leave_five;
    @ViewInject(R.id.iv_leave_five)
    ImageView iv_leave_five;
    @ViewInject(R.id.rt_five)
    RelativeLayout rt_five;

    @ViewInject(R.id.iv_leave_six)
    ImageView iv_leave_six;
    @ViewInject(R.id.iv_leave_six_b)
    ImageView iv_leave_six_b;
    /**
     * Shares one case in widgetClick with l_120_yes and l_120_no, the level-120 bonus claim.
     */
    @ViewInject(R.id.rt_leave_six)
    RelativeLayout rt_leave_six;

    @ViewInject(R.id.rt_leave_seven)
    RelativeLayout rt_leave_seven;


    @ViewInject(R.id.GrabaredenvelopeClick)
    RelativeLayout GrabaredenvelopeClick;
    @ViewInject(R.id.CashDividendClick)
    RelativeLayout CashDividendClick;
    @ViewInject(R.id.InviteFriendsClick)
    RelativeLayout InviteFriendsClick;

    @ViewInject(R.id.LuckyTurntableClick)
    RelativeLayout LuckyTurntableClick;
    @ViewInject(R.id.iv_header)
    ImageView iv_header;
    @ViewInject(R.id.iv_set)
    ImageView iv_set;
    @ViewInject(R.id.tv_game_area_selete)
    TextView tv_game_area_selete;
    /**
     * Declared as a TextView despite its prefix. It is hidden by refreshData when quitName names
     * either PlayGameFragment version, and its tap posts an exit message only when quitName names
     * H5GameActivity.
     */
    @ViewInject(R.id.iv_exit_game)
    TextView iv_exit_game;
    @ViewInject(R.id.iv_start_open)
    ImageView iv_start_open;

    @ViewInject(R.id.tv_headerName)
    TextView tv_headerName;
    @ViewInject(R.id.tv_leave_title)
    TextView tv_leave_title;
    /**
     * Status label of the level-120 bonus; showGameTiyanInfo sets its background and text from the
     * level and is_bonus.
     */
    @ViewInject(R.id.l_120_no_state_txt)
    TextView l_120_no_state_txt;
    @ViewInject(R.id.l_60_no_state_txt)
    TextView l_60_no_state_txt;

    //120级图标
    @ViewInject(R.id.l_120_yes)
    ImageView l_120_yes;
    @ViewInject(R.id.l_120_no)
    LinearLayout l_120_no;

    /**
     * New-role bonus button; showData hides it when is_new_role is 2 and shows it for any other
     * value.
     */
    @ViewInject(R.id.new_people_fh_click)
    ImageView new_people_fh_click;

    @ViewInject(R.id.l_60_no_state_txt_1)
    RelativeLayout l_60_no_state_txt_1;
    /**
     * Tapping it only opens the not-enough-level dialog with a fixed level of 150; it reads no
     * server data.
     */
    @ViewInject(R.id.l_150_no)
    LinearLayout l_150_no;
    @ViewInject(R.id.lt_uggrde_part)
    LinearLayout lt_uggrde_part;

    /**
     * initView pushes this title bar below the status bar by margins.
     */
    @ViewInject(R.id.rt_top_title)
    RelativeLayout rt_top_title;

    @ViewInject(R.id.lt_bonustitle)
    LinearLayout lt_bonustitle;

    FragementAdapter adapter;
    /**
     * Page list in pager order; its size also sets the offscreen page limit, so adding a page
     * keeps every page loaded.
     */
    ArrayList<Fragment> lists = new ArrayList<>();
    /**
     * Page 0 of the pager; pages 1 and 2 are FenhongFragment instances that differ only by the
     * fenhong_status argument.
     */
    private SuperFenhongFragment fragment_1;
    private FenhongFragment fragment_2;
    private FenhongFragment fragment_3;

    /**
     * Referral and first-charge data from showTuiInfo. The invite tile needs it before opening its
     * popup, and that popup's game and group options read is_first_charge from it at tap time.
     */
    private TuiInfoBean tuiInfo;
    private List<SuperActorsListBean.ListBean> mData_two = new ArrayList<>();
    /**
     * Limited-buy offer from showLimitBuySuccess; the membership tile re-requests it while it is
     * null, and the purchase confirmation shows its region id.
     */
    private LimitBuyBean info;
    /**
     * Draw-wheel data from showWheelList. The start tile refuses to open the draw popup while it
     * is null, and playLuckDrawFinished reads is_first_wheel from it.
     */
    private WheelListBean wheelListInfo;
    /**
     * Last prize from showPrizeBean; it must be stored before the wheel animation ends, because
     * the delayed result popup in playLuckDrawFinished reads it.
     */
    private PrizeBean prizeInfo;
    /**
     * Kept after the draw popup opens so that showWheelList can update the shown draw count and
     * showPrizeBean can start the spin on the same popup.
     */
    private LuckDrawPopWindow.Build luckDrawPopWindow;
    /**
     * Several request paths replace this with a freshly built dialog before calling the presenter;
     * showLoading and dismissLoading act on whichever instance is current at that moment.
     */
    private LoadingDialog loadingDialog;
    private ShouchongToastDialog shouchongToastDialog;
    /**
     * True until refreshData first runs. onMessageEvent checks it so that three of its messages do
     * not trigger requests before the first load.
     */
    public boolean isFirst = true;
    /**
     * Class name of the screen this page was opened from; it is compared with the names of both
     * PlayGameFragment versions and of H5GameActivity to choose what the exit button and some
     * showData tags do.
     */
    private String quitName = "";
    /**
     * Latest gameTiyanInfo reply. It is stored even for code 1009, the no-role reply, and most tap
     * handlers read it or return early while it is null.
     */
    GameTiyanInfoBean infoGameTiyan;
    private Level_NoInsufficientGrade_Dialog level_noInsufficientGrade_dialog;
    private NewPeople_create_role_Dialog newPeople_create_role_dialog;
    private NewPeople_time_Dialog newPeople_time_dialog;
    private NewPeople_time_ward_Dialog newPeople_time_ward_dialog;
    private Level_GradedDividend_Dialog level_gradedDividend_dialog;
    /**
     * The tile entry last passed to startBonus; showNewStartTiyanBean reads its level to choose
     * between the two red-envelope popups.
     */
    private GameTiyanInfoBean.DataBean.LeveInfoBean operateInfo;
    /**
     * Both thresholds are copied as ints when the fragment is built, so a later change to the
     * BaseApplication statics is not seen by this instance.
     */
    private int level_xianzhi_1 = BaseApplication.level_xianzhi_1;
    private int level_xianzhi_2 = BaseApplication.level_xianzhi_2;

    private GameBonusBRecViewAdapter mAdapter_two;
    private boolean isFirst_show_upgradePopWindow = true;

    /**
     * Set by showChargeGiftBean; the invite tile treats null as not yet loaded and requests the
     * charge gift again.
     */
    private List<String> list_first;
    private List<String> list_lismit;

    @Override
    protected GameBonusPresenter CreatePresenter() {
        return new GameBonusPresenter();
    }

    /**
     * The host sets quitName before refreshData and the tag handlers compare against it; null is
     * allowed and means none of those branches run.
     */
    public String getQuitName() {
        return quitName;
    }

    public void setQuitName(String quitName) {
        this.quitName = quitName;
    }

    /**
     * Reply of isNewRole stored by showData. is_new_role 0 leads to the create-role dialog, 1 and
     * 3 to the time dialog in two states, 2 hides the button, and other values do nothing.
     */
    NewRoleFhBean newRoleFhBean;

    /**
     * Wires the views, dialogs and pager once the layout exists, but loads no data; the requests
     * are sent by refreshData and by pull-to-refresh.
     */
    @Override
    protected void initView() {
        // Top margin equals the status bar height plus 15 dp, so the title bar starts below the
        // status bar; the side margins are 6 dp each.
        DensityUtils.setMargins(rt_top_title, DensityUtils.dip2px(6), StatusBarUtil.getStatusBarHeight(getContext()) + DensityUtils.dip2px(15), DensityUtils.dip2px(6), 0);
        // The matching unregister calls sit in onDestroy, not onDestroyView, so events and pay
        // results can still arrive while no view exists; the isFinish flag covers the redraw path.
        EventBus.getDefault().register(this);
        PayListener.getInstance().addListener(this);
        // These are the views whose ids widgetClick switches on; a view listed here without a case
        // there falls into the empty default branch.
        setOnClikListener(iv_header, iv_blance_title, iv_set, tv_game_area_selete, iv_start_open, tv_blance, iv_blance_title, tv_gameBonus_record,
                rt_leave_one, rt_two, rt_three, rt_four, rt_five, rt_leave_six, rt_leave_seven, GrabaredenvelopeClick, CashDividendClick
                , InviteFriendsClick, LuckyTurntableClick, iv_exit_game,l_120_no, l_120_yes,rt_leave_six,new_people_fh_click,
                l_60_no_state_txt,l_150_no,l_60_no_state_txt_1);

        // A pull re-sends six of the eight first-load requests. isBonus and wheelList are left
        // out, so pulling neither re-shows the open-bonus popup nor reloads the draw count.
        sft_one.setOnRefreshListener(refreshlayout -> {
            //下拉刷新
            mPresenter.gameTiyanInfo(getAppToken());
            mPresenter.superActorsList(getAppToken());
            mPresenter.limitBuy(getAppToken());
            mPresenter.tuiInfo(getAppToken());
            mPresenter.chargeGift(getAppToken());
            mPresenter.isNewRole(getAppToken());

            // The spinner is closed 1000 ms after the pull on a timer, not when the replies
            // arrive, so data can still change after it stops.
            refreshlayout.resetNoMoreData();
            refreshlayout.finishRefresh(1000);
        });

        // Built here so showLoading has a dialog even if a request starts before refreshData
        // replaces it.
        loadingDialog = new LoadingDialog.Build(getContext()).build();
        shouchongToastDialog = new ShouchongToastDialog(getContext());



        // The navigator must be set on magic_indicator before ViewPagerHelper.bind below links it
        // to the pager.
        initmagicinit();
        fragment_1 = new SuperFenhongFragment();
        Bundle bundle = new Bundle();
        // fenhong_status is the only difference between the pages: 0 for pages 0 and 2, 1 for page
        // 1.
        bundle.putInt("fenhong_status", 0);
        fragment_1.setArguments(bundle);

        fragment_2 = new FenhongFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("fenhong_status", 1);
        fragment_2.setArguments(bundle1);


        fragment_3 = new FenhongFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("fenhong_status", 0);
        fragment_3.setArguments(bundle2);


        lists.add(fragment_1);
        lists.add(fragment_2);
        lists.add(fragment_3);
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        adapter = new FragementAdapter(getChildFragmentManager(), lists);
        view_pager.setAdapter(adapter);
        // With a limit equal to the page count, which is 3, no page is destroyed while the user
        // swipes between them.
        view_pager.setOffscreenPageLimit(lists.size());
        ViewPagerHelper.bind(magic_indicator, view_pager);


        // Each dialog is built once here and reused by later taps and replies. The new-role time
        // dialog is also cancelled in onDetach.
        newPeople_create_role_dialog = new NewPeople_create_role_Dialog(getContext(), this);
        newPeople_time_dialog = new NewPeople_time_Dialog(getContext(), this);
        newPeople_time_ward_dialog = new NewPeople_time_ward_Dialog(getContext(), this);
        level_noInsufficientGrade_dialog = new Level_NoInsufficientGrade_Dialog(getContext(), this);
        level_gradedDividend_dialog = new Level_GradedDividend_Dialog(getContext(), this);
    }

    /**
     * Builds the tab titles from the level_arry string array, one tab per entry; a tap on a title
     * moves the pager to that tab's index.
     */
    private void initmagicinit() {
        List<String> mTitleDataList = Arrays.asList(this.getResources().getStringArray(R.array.level_arry));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from black to the selected orange-red as the pager
                // scrolls toward that tab.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF5C3C"));
                simplePagerTitleView.setText(mTitleDataList.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            // No indicator view is supplied, so only the title colours mark the selected tab.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
    }

    /**
     * Sets a shadow background on the view with both colours resolved from resource ids, the
     * radius given and a fixed 2-pixel offset right and down; it uses getActivity(), so it works
     * only while the fragment is attached.
     */
    protected void shadown(View view, int colorSource, int shadownSource, int radius) {

        ShadowHelper.setShadowBgForView(view, new ShadowConfig.Builder()
                .setColor(getActivity().getResources().getColor(colorSource))
                .setShadowColor(getActivity().getResources().getColor(shadownSource))
                .setRadius(radius)
                .setOffsetX(2)
                .setOffsetY(2));
    }

    /**
     * Only the first call sends the eight first-load requests and clears isFirst; after that,
     * every call only re-checks quitName to hide the exit button.
     */
    public void refreshData() {
        if (isFirst) {
            Log.d("刷新数据11", "");
            // A new dialog is built for the first load, so showLoading during these requests uses
            // it rather than the one from initView.
            loadingDialog = new LoadingDialog.Build(getContext()).build();
            mPresenter.gameTiyanInfo(getAppToken());
            mPresenter.superActorsList(getAppToken());
            mPresenter.limitBuy(getAppToken());
            mPresenter.tuiInfo(getAppToken());
            mPresenter.isBonus(getAppToken());
            mPresenter.chargeGift(getAppToken());
            mPresenter.isNewRole(getAppToken());
            mPresenter.wheelList(getAppToken());
            isFirst = false;
        }
        // For example, if quitName is PlayGameFragment_Version003's class name, the exit button is
        // hidden; any other name, including H5GameActivity's, leaves its visibility as it was.
        if (quitName != null && (quitName.equals(PlayGameFragment_Version002.class.getName()) || quitName.equals(PlayGameFragment_Version003.class.getName()))) {
            iv_exit_game.setVisibility(View.GONE);
        }
    }

    /**
     * Set true when the view is destroyed, or through setIsDestroy; showGameTiyanInfo returns at
     * once while it is true, so a late reply does not redraw the page.
     */
    public boolean isFinish = false;

    @Override
    public void onDestroyView() {
        isFinish = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        PayListener.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Handles the level-60 bonus tap. For example, with a threshold of 10, a level-9 role gets the
     * not-enough-level dialog and a level-10 role goes on to the claim check; nothing happens
     * while infoGameTiyan is null.
     */
    private void level_60_warld() {
        if (infoGameTiyan == null) {
            return;
        }


        if (infoGameTiyan.getData().getLevel() < level_xianzhi_1) {
            level_noInsufficientGrade_dialog.show(level_xianzhi_1, "进入游戏玩", "10分钟", "即可拿到", "10级", "分红哦！");
        } else {
            // is_bonus_60 "0" sends getShortBonus, whose reply comes back through showData with
            // the getShortBonus tag; "1" shows an already-claimed toast; any other value does
            // nothing.
            if (infoGameTiyan.getData().getIs_bonus_60().equals("0")) {
                mPresenter.getShortBonus(getAppToken());
            } else if (infoGameTiyan.getData().getIs_bonus_60().equals("1")) {
                ToastUtils.info("已领取");
            }

        }
    }

    /**
     * Dispatches taps by view id. Most cases first check that the data they need has arrived,
     * showing a toast and sometimes re-requesting it when it has not.
     */
    @Override
    protected void widgetClick(int id) {
        switch (id) {
            //立即开启
            case R.id.iv_start_open:
                if (wheelListInfo == null) {
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }
                // is_newRole is the saved flag that showGameTiyanInfo writes: "0" after a 1009
                // reply, "1" after a 200 reply. A role-less player gets the reward popup instead
                // of the draw popup.
                if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
                    if (infoGameTiyan == null) {
                        ToastUtils.showToast("没获取到数据");
                        return;
                    }
                    // Confirming opens H5GameActivity with no_create_game set to 1; the return
                    // below keeps the draw popup from opening as well.
                    new GameRewardPopupWindow.Build(getContext(), infoGameTiyan.getData().getRole_money())
                            .setPopupWindowAnimStyle(R.style.custom_dialog)
                            .setConfirmClickListener(() -> {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("no_create_game", 1);
                                $startActivity(H5GameActivity.class, bundle1);
                            })
                            .builder()
                            .showPopupWindow();

                    return;
                }
                openLuckDrawPopWindow();
                break;
            //线上会员限时购
            case R.id.CashDividendClick:
                // A null offer re-requests it and returns, so the user has to tap again after
                // showLimitBuySuccess has stored the reply.
                if (info == null) {
                    mPresenter.limitBuy(getAppToken());
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }
                // Same role-less check as the start tile, but it answers with a confirm dialog
                // instead of the reward popup.
                if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
                    showDialog("提示", "还未创建角色，前往创建？", "去创建角色", "", "", (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("no_create_game", 1);
                        $startActivity(H5GameActivity.class, bundle);
                    });
                    return;
                }
                // The purchase goes through three steps: the offer popup passes the chosen item
                // id, a confirm dialog naming the region follows, and then showPayModeWindow lets
                // the user choose how to pay for that id.
                ExperienceLimitPopWindow limitPopWindow = new ExperienceLimitPopWindow.Build(getContext(), info)
                        .setConfirmListentener((itemId) -> {
                            showDialog("温馨提示", "确定为" + info.getQu_id() + "区账号购买经验瓶？", "购买",
                                    "", "", (dialog, which) -> {
                                        showPayModeWindow(itemId);
                                    });
                        })
                        .builder();
                limitPopWindow.showPopupWindow();

                break;
            //抢红包
            case R.id.GrabaredenvelopeClick:

                $startActivity(RedpacketListActivity.class);
                break;
            //邀请好友
            case R.id.InviteFriendsClick:
                // Both list_first and tuiInfo must be loaded; each missing one re-requests only
                // itself, with list_first checked first.
                if (list_first == null) {
                    showOnlyConfirmDialog("没有获取到数据");
                    mPresenter.chargeGift(getAppToken());
                    return;
                }  if (tuiInfo == null) {
                    showOnlyConfirmDialog("没有获取到数据");
                    mPresenter.tuiInfo(getAppToken());
                    return;
                }  FirstChargePopVersionWindow builder = new FirstChargePopVersionWindow.Build(getContext())
                        .setPopupWindowAnimStyle(R.style.custom_dialog)
                        .setOnClickListener(new FirstChargePopVersionWindow.ConfirmClickListener() {
                            @Override
                            public void confrimToToCharge() {
                                shouchongToastDialog.show();
                            }

                            @Override
                            public void getGame() {
                                // Both the game and the group options are refused while
                                // is_first_charge is 0; only the charge option works before a
                                // first charge.
                                if (tuiInfo.getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                    return;
                                }
                                //点击卡券
                                Bundle bundle = new Bundle();
                                // Content type 5 together with the game URL from tuiInfo are the
                                // extras ProtocolActivity receives; the enter and exit animations
                                // both use translate_into.
                                bundle.putInt("webview_content_type", 5);
                                bundle.putString("web_view_url", tuiInfo.getGame_url());
                                Intent intent1 = new Intent(getContext(), ProtocolActivity.class);
                                intent1.putExtras(bundle);
                                startActivity(intent1);
                                getActivity().overridePendingTransition(R.anim.translate_into, R.anim.translate_into);
                            }

                            @Override
                            public void intoGroup() {
                                if (tuiInfo.getIs_first_charge() == 0) {
                                    ToastUtils.showToast("还未完成首充，不能享受此特权");
                                    return;
                                }

                                //加群
                                mPresenter.joinQQGroup(getAppToken());
                                MobclickAgent.onEvent(getActivity(), "jg_join_vipgroup");
                            }
                        })
                        .builder();
                builder.showPopupWindow();
                break;

            //幸运转盘
            case R.id.LuckyTurntableClick:
                MobclickAgent.onEvent(getActivity(), "lucky_wheel");
                // The presenter opens the mini-program itself; no reply comes back to this
                // fragment.
                mPresenter.goToWechatApplet(getContext());
                break;

            //资产详情
            case R.id.tv_blance:
            // The balance amount and its title open the same screen.
            case R.id.iv_blance_title:
                $startActivity(MineBalanceActivity.class);
                break;
            case R.id.tv_gameBonus_record:
                //收益记录
                Bundle bundle_record_0 = new Bundle();
                // record_type 0 is the only value this page passes to IncomeDetailActivity.
                bundle_record_0.putInt("record_type", 0);
                $startActivity(IncomeDetailActivity.class, bundle_record_0);
                break;
            //设置
            case R.id.iv_set:
                $startActivity(SettingActivity.class);
                break;

            case R.id.iv_exit_game:
                //退出游戏
                if (quitName != null && quitName.equals(H5GameActivity.class.getName())) {
                    EventBus.getDefault().post(new String("quitfinish"));
                }
                break;
            // The five tiles map in layout order to leve_info indexes 0 to 4; chekData guards each
            // one against missing data and a role-less player before startBonus runs.
            case R.id.rt_leave_one:
                if (chekData()) {
                    startBonus(infoGameTiyan.getData().getLeve_info().get(0));
                }
                break;
            case R.id.rt_two:
                if (chekData()) {
                    startBonus(infoGameTiyan.getData().getLeve_info().get(1));
                }
                break;
            case R.id.rt_three:
                if (chekData()) {
                    startBonus(infoGameTiyan.getData().getLeve_info().get(2));
                }
                break;
            case R.id.rt_four:
                if (chekData()) {
                    startBonus(infoGameTiyan.getData().getLeve_info().get(3));
                }
                break;
            case R.id.rt_five:
                if (chekData()) {
                    startBonus(infoGameTiyan.getData().getLeve_info().get(4));
                }
                break;

            //领取礼包
            case R.id.rt_leave_six:
            case R.id.l_120_yes:
            case R.id.l_120_no:
                // A tap before the first gameTiyanInfo reply is ignored without a message.
                if (infoGameTiyan == null) {
                    break;
                }
                // The tap uses the level_xianzhi_2 threshold, while the label in showGameTiyanInfo
                // turns red at a fixed 120.
                if (infoGameTiyan.getData().getLevel() < level_xianzhi_2) {
                    level_noInsufficientGrade_dialog.show(level_xianzhi_2, "努力升级仅需", "3天", "可获得", "120级", "永久分红哦！");
                } else if (infoGameTiyan.getData().getLevel() >= level_xianzhi_2) {
                    // is_bonus "0" sends getNewBonus tagged "getNewBonus", answered in showData;
                    // "1" only writes a log line and shows nothing.
                    if (infoGameTiyan.getData().getIs_bonus().equals("0")) {
                        Log.i("magtag", "laile-->");
                        mPresenter.getNewBonus(getAppToken(), "getNewBonus");
                    } else if (infoGameTiyan.getData().getIs_bonus().equals("1")) {
                        Log.i("magtag", "laile-->2");
                    }
                }
                break;

            case R.id.new_people_fh_click:
                //新角色分红
                NewPeopleFh();
                break;


            case R.id.l_60_no_state_txt:
            case R.id.l_60_no_state_txt_1:
                level_60_warld();
                break;


            // The level 150 and the text pieces are fixed here; no server data is read.
            case R.id.l_150_no:
                //150级
                level_noInsufficientGrade_dialog.show(150, "目前最快拿到", "150级", "分红的玩家仅用了", "35天", "！");
                break;
            default:

                break;

        }
    }

    /**
     * Decides what the new-role button does. If no isNewRole reply is stored yet, it only requests
     * one and shows nothing, so a second tap is needed.
     */
    private void NewPeopleFh() {
        if (newRoleFhBean == null) {
            mPresenter.isNewRole(getAppToken());
        } else {
            // is_new_role 0 opens the create-role dialog, 1 opens the time dialog in state 0, 3
            // opens it in state 1 with the end time; 2 and any other value do nothing.
            if (newRoleFhBean.getIs_new_role() == 0) {
                if (newRoleFhBean == null) {
                    mPresenter.isNewRole(getAppToken());
                    return;
                }
                newPeople_create_role_dialog.show();
            } else if (newRoleFhBean.getIs_new_role() == 1) {

                if (infoGameTiyan == null) {
                    mPresenter.gameTiyanInfo(getAppToken());
                    return;
                }
                newPeople_time_dialog.setStautes(0);
                newPeople_time_dialog.show(infoGameTiyan);
            } else if (newRoleFhBean.getIs_new_role() == 3) {
                if (infoGameTiyan == null) {
                    mPresenter.gameTiyanInfo(getAppToken());
                    return;
                }
                newPeople_time_dialog.setStautes(1);
                newPeople_time_dialog.show(infoGameTiyan);
                // The end time is passed as a string after show; it is built by adding an empty
                // string to getEnd().
                newPeople_time_dialog.setEndTime((newRoleFhBean.getEnd() + ""));
            }
        }

    }

    /**
     * The URI is plain concatenation with uriPrefix first; no action is set on the intent. Any
     * exception from startActivity, for example no app matching the URI, makes it return false
     * instead of propagating.
     */
    public boolean joinQQGroup(String key, String uriPrefix) {
        Intent intent = new Intent();

        intent.setData(Uri.parse(uriPrefix + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The window returns a pay type. ALIPAY sends chargeJingyanAlipay with 1 and the item id, any
     * other type sends chargeJingyanWx with 2; the order replies arrive in onAliPay or
     * onWeChatPay.
     */
    private void showPayModeWindow(int id) {
        new OrderPayModePopupWindow.Build(getContext())
                .setConfirmText(getString(R.string.confirm_pay))
                .setOnItemClickListener((type) -> {
                    // A new loading dialog is built for each pay request before the presenter
                    // call.
                    loadingDialog = new LoadingDialog.Build(getContext()).build();
                    if (type == OrderPayModePopupWindow.ALIPAY) {
                        mPresenter.chargeJingyanAlipay(getAppToken(), 1, id);
                    } else {
                        mPresenter.chargeJingyanWx(getAppToken(), 2, id);
                    }
                })
                .builder()
                .showPopupWindow();
    }

    /**
     * Returns true only when the player has a role and leve_info holds at least 7 entries, so
     * callers can index tiles 0 to 4 directly. The no-role popup needs infoGameTiyan; without it
     * the missing-data toast of the size check is shown.
     */
    private boolean chekData() {
        if (infoGameTiyan != null && !TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
            new GameRewardPopupWindow.Build(getContext(), infoGameTiyan.getData().getRole_money())
                    .setPopupWindowAnimStyle(R.style.custom_dialog)
                    .setConfirmClickListener(() -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("no_create_game", 1);
                        $startActivity(H5GameActivity.class, bundle1);
                    })
                    .builder()
                    .showPopupWindow();

            return false;
        }
        if (infoGameTiyan == null || infoGameTiyan.getData() == null || infoGameTiyan.getData().getLeve_info() == null || infoGameTiyan.getData().getLeve_info().size() < 7) {
            ToastUtil.showToast(getContext(), "没获取到数据");
            return false;
        }
        return true;
    }

    /*
     * 对等级角标的点击
     * */
    private void startBonus(GameTiyanInfoBean.DataBean.LeveInfoBean infoBean) {
        // operateInfo must be set before the request, because showNewStartTiyanBean reads its
        // level when the reply arrives.
        operateInfo = infoBean;  //操作的bean
        //判断类型
        if (infoBean.getType() == 1) {
            loadingDialog = new LoadingDialog.Build(getContext()).build();
            mPresenter.newStartTiyan(getAppToken(), infoBean.getLevel() + "");
            return;
        }
        if (infoBean.getType() == 2) {
            //已领取
            return;
        }
        //未领取
        if (infoGameTiyan.getData().getLeve_info().indexOf(infoBean) < 5) {
            new UpgradePopWindow.Build(getContext(), infoBean.getMin(), infoBean.getLevel())
                    .setConfirmClickListener(() -> {
                        $startActivity(H5GameActivity.class);
                    })
                    .builder()
                    .showPopupWindow();
        } else {
            new UpgradePopBWindow.Build(getContext(), infoBean.getMin(), infoBean.getLevel())
                    .setConfirmClickListener(() -> {
                        $startActivity(H5GameActivity.class);
                    })
                    .builder()
                    .showPopupWindow();
        }

    }

    //刷新对应的等级
    private void refreshBonusView(GameTiyanInfoBean.DataBean.LeveInfoBean infoBean, RelativeLayout on, TextView tv_number, RelativeLayout off) {
        // Case 0 falls through into case 1, so both not-claimable and claimable levels show the
        // off layout. Type 2 shows the on layout with the amount, for example money 5 gives "5元";
        // any other type leaves both visibilities unchanged.
        int type = infoBean.getType();
        switch (type) {
            case 0:

            case 1:
                on.setVisibility(View.GONE);
                off.setVisibility(View.VISIBLE);
                break;
            case 2:
                on.setVisibility(View.VISIBLE);
                off.setVisibility(View.GONE);
                tv_number.setText(infoBean.getMoney() + "元");
                break;

        }
    }

    //打开抽奖
    private void openLuckDrawPopWindow() {
        // The popup starts with the draw count of the current wheelListInfo; showWheelList updates
        // it later through this stored builder.
        luckDrawPopWindow = new LuckDrawPopWindow.Build(getContext(), wheelListInfo.getQuan_num());
        luckDrawPopWindow.setPopupWindowAnimStyle(R.style.custom_dialog)
                .setOnOkClickListener(new LuckDrawPopWindow.Build.OnOkClickListener() {
                    @Override
                    public void startDraw() {
                        MobclickAgent.onEvent(getContext(), "event_prize");
                        // The reply comes back in showPrizeBean, which starts the spin; the result
                        // popup is shown from playLuckDrawFinished.
                        mPresenter.startPrize(getAppToken());
                    }

                    @Override
                    public void addNum() {
                        new LuckyAddNumPopWindow.Build(getContext())
                                .setPopupWindowAnimStyle(R.style.custom_dialog)
                                .setOnAddNumClickListener(new LuckyAddNumPopWindow.Build.AddNumClickListener() {
                                    @Override
                                    public void onSeeVideo() {
                                        // Type 1 and any unknown type use AdUtils and then
                                        // videoAward, whose reply reloads the wheel list; types 2
                                        // and 3 use their own ad helpers and send seeVideoAward
                                        // with the type number.
                                        int videoType = AppUtils.getVideoType();
                                        switch (videoType) {
                                            case 1:
                                                AdUtils.initRewardVideoAd(getActivity(), () -> {
                                                    mPresenter.videoAward(getAppToken());
                                                });
                                                break;
                                            case 2: //guangdiantong
                                                GdtADUtils.initRewardVideoAd(getActivity(), () -> {
                                                    mPresenter.seeVideoAward(getAppToken(), videoType);
                                                });
                                                break;
                                            case 3: //baidu
                                                BaiduAdUtils.initRewardVideoAd(getActivity(), () -> {
                                                    mPresenter.seeVideoAward(getAppToken(), videoType);
                                                });
                                                break;
                                            default:
                                                AdUtils.initRewardVideoAd(getActivity(), () -> {
                                                    mPresenter.videoAward(getAppToken());
                                                });
                                                break;
                                        }

                                    }

                                    @Override
                                    public void onInvateFriend() {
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
                    public void showRecord() {
                        $startActivity(LotteryRecordActivity.class);
                    }
                })
                .builder()
                .showPopupWindow();
    }

    /**
     * Acts on the current loadingDialog, which several request paths replace just before calling
     * the presenter.
     */
    @Override
    public void showLoading() {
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

    /**
     * The data reload is sent before the message dialog, so the page can update while the dialog
     * is still open.
     */
    @Override
    public void getBonusSuccess(String msg) {
        mPresenter.gameTiyanInfo(getAppToken());
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void showTuiInfo(TuiInfoBean tuiInfoBean) {
        // Only stores the reply; the invite popup reads it later at tap time.
        this.tuiInfo = tuiInfoBean;
    }

    @Override
    public void showSuperActorsList(SuperActorsListBean listData) {
    }

    @Override
    public void startPrizeOnFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void showChargeGiftBean(ChargeGiftBean bean) {

        list_first = bean.getFirst();
        list_lismit = bean.getLimit();

    }


    /**
     * Stores each reply, then redraws by code. On 1009, the no-role reply, it saves is_newRole
     * "0", shows the area label built from qu_id, the name and the ID, and stops. On 200 it saves
     * "1" and redraws everything. Any other code keeps the stored object but redraws nothing.
     */
    @Override
    public void showGameTiyanInfo(GameTiyanInfoBean infoGameTiyan) {
        if (isFinish) {
            return;
        }

        // Stored before the code check, so tap handlers also see a 1009 reply and can read
        // role_money from it.
        this.infoGameTiyan = infoGameTiyan;
        if (infoGameTiyan.getCode() == 1009) {
            saveUserInfo("is_newRole", "0");
            tv_game_area_selete.setText("仙侠" + infoGameTiyan.getData().getQu_id() + "区");
            tv_headerName.setText(getUserInfo("nick_name"));
            iv_userId.setText("我的ID：" + getLocalUserId());
            return;
        } else if (infoGameTiyan.getCode() == 200) {
            saveUserInfo("is_newRole", "1");
        } else {
            return;
        }

        // The head image is loaded only when the URL is non-empty; otherwise iv_header keeps what
        // it showed before.
        if (!TextUtils.isEmpty(infoGameTiyan.getData().getHeadimg()))
            GlideImgManager.loadCircleImg(getContext(), infoGameTiyan.getData().getHeadimg(), iv_header);

        tv_headerName.setText(getUserInfo("nick_name"));
        tv_game_area_selete.setText(infoGameTiyan.getData().getQu_name());
        //ID
        iv_userId.setText("我的ID：" + getLocalUserId());
        //余额
        tv_blance.setText("￥" + infoGameTiyan.getData().getBalance());
        //进度条
        tv_leave.setText(infoGameTiyan.getData().getLevel() + "/" + infoGameTiyan.getData().getTotallevel());
        // Float division followed by a truncating cast: level 45 of 150 gives 0.3 and progress 30,
        // and 1 of 3 gives 33. A total of 0 gives NaN for level 0, so progress 0, and infinity for
        // a positive level, so Integer.MAX_VALUE, which the ProgressBar clamps to its maximum.
        float levels = (float) infoGameTiyan.getData().getLevel();
        float totallevel = (float) infoGameTiyan.getData().getTotallevel();
        float result = levels / totallevel;
        int intProgressBarValue = (int) (result * 100);
        progress_leave.setProgress(intProgressBarValue);
        // Below 120 only the background turns grey and the text is left as it was. From 120 on,
        // is_bonus "0" shows the red claim state and "1" the grey claimed state; any other value
        // changes nothing.
        if (infoGameTiyan.getData().getLevel() < 120) {
            l_120_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
        } else if (infoGameTiyan.getData().getLevel() >= 120) {

            if (infoGameTiyan.getData().getIs_bonus().equals("0")) {
                l_120_no_state_txt.setBackgroundResource(R.drawable.red_bg_bg);
                l_120_no_state_txt.setText("去领取");
            } else if (infoGameTiyan.getData().getIs_bonus().equals("1")) {
                l_120_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
                l_120_no_state_txt.setText("已领取");
            }
        }


        // Same scheme for the level-60 label, with a fixed 60 and is_bonus_60 instead of is_bonus.
        if (infoGameTiyan.getData().getLevel() < 60) {
            l_60_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
        } else {
            if (infoGameTiyan.getData().getIs_bonus_60().equals("0")) {
                l_60_no_state_txt.setBackgroundResource(R.drawable.red_bg_bg);
                l_60_no_state_txt.setText("去领取");
            } else if (infoGameTiyan.getData().getIs_bonus_60().equals("1")) {
                l_60_no_state_txt.setBackgroundResource(R.drawable.huise_bg_bg);
                l_60_no_state_txt.setText("已领取");
            }
        }


        //不同等级的领取
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(0), rt_leave_one_got, tv_one_money, rt_leave_one);
        // Each call pairs one leve_info entry with its tile: entry 0 with rt_leave_one_got and
        // rt_leave_one just above, entries 1 to 4 with the next pairs in layout order, so the list
        // must hold at least six entries for the reads down to index 5.
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(1), rt_leave_two_got, tv_two_money, rt_two);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(2), rt_leave_three_got, tv_three_money, rt_three);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(3), rt_leave_four_got, tv_four_money, rt_four);
        refreshBonusView(infoGameTiyan.getData().getLeve_info().get(4), rt_leave_five_got, tv_five_money, rt_five);


        //120级图标
        GameTiyanInfoBean.DataBean.LeveInfoBean data = infoGameTiyan.getData().getLeve_info().get(5);
        if (data.getType() == 2) {
            iv_leave_six.setVisibility(View.GONE);
            iv_leave_six_b.setVisibility(View.GONE);
        } else {
            iv_leave_six.setVisibility(View.GONE);
            iv_leave_six_b.setVisibility(View.GONE);
        }


        if (infoGameTiyan.getData().getLevel() < 150 && isFirst_show_upgradePopWindow) {
            isFirst_show_upgradePopWindow = false;
        }
    }


    @Override
    public void showWheelList(WheelListBean bean) {
        // The count on an already open draw popup is updated in place; if no popup has been opened
        // yet, only the field changes.
        wheelListInfo = bean;
        if (luckDrawPopWindow != null) {
            luckDrawPopWindow.setQuanNum(wheelListInfo.getQuan_num());
        }
    }

    @Override
    public void showPrizeBean(PrizeBean bean) {
        // getDrawValue turns the prize id into the wheel position to stop at, and this fragment is
        // passed as the second argument of setStartAnimation.
        prizeInfo = bean;
        //开始转动轮盘
        luckDrawPopWindow.setStartAnimation(mPresenter.getDrawValue(bean.getId()), this);

    }

    @Override
    public void showVideoAward(VideoAwardBean data) {
        //刷新轮盘详情
        mPresenter.wheelList(getAppToken());
    }

    @Override
    public void showNewStartTiyanBean(NewStartTiyanBean newBean) {
        //统计
        MobclickAgent.onEvent(getContext(), "event_newStartTiyan");
        //刷新界面
        mPresenter.gameTiyanInfo(getAppToken());
        // Level 120 gets the final red-envelope popup with no follow-up; any other level gets the
        // plain red-envelope popup, whose confirm opens the first-charge popup.
        if (operateInfo.getLevel() == 120) {
            //统计
            MobclickAgent.onEvent(getContext(), "event_getBonus");
            new RedEnvelopeLastPopWindow.Build(getContext(), newBean.getTiyan_money() + "")
                    .builder()
                    .showPopupWindow();
        } else {
            new RedEnvelopePopWindow.Build(getContext(), newBean.getTiyan_money() + "")
                    .setConfirmClickListener(() -> {
                        new NewUserFirstChargePopWindow.Build(getContext())
                                .setOnClickListener(new NewUserFirstChargePopWindow.ConfirmClickListener() {
                                    @Override
                                    public void confrimToToCharge() {
                                        // Opens the game with is_goto_first_charge true; the
                                        // create_role and Level_NoInsufficientGrade_Dialog tags in
                                        // showData open it with false.
                                        Intent intent = new Intent(getContext(), H5GameActivity.class);
                                        intent.putExtra("is_goto_first_charge", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void getGame() {
                                        // is_first_charge is read from infoGameTiyan at tap time,
                                        // so a reload that arrived while the popup was open is
                                        // taken into account.
                                        if (infoGameTiyan.getData().getIs_first_charge() == 0) {
                                            ToastUtils.showToast("还未完成首充，不能享受此特权");
                                            return;
                                        }
                                        //点击卡券
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("webview_content_type", 5);
                                        bundle.putString("web_view_url", infoGameTiyan.getGame_url());
                                        Intent intent1 = new Intent(getContext(), ProtocolActivity.class);
                                        intent1.putExtras(bundle);
                                        startActivity(intent1);
                                        getActivity().overridePendingTransition(R.anim.translate_into, R.anim.translate_into);

                                    }

                                    @Override
                                    public void intoGroup() {
                                        if (infoGameTiyan.getData().getIs_first_charge() == 0) {
                                            ToastUtils.showToast("还未完成首充，不能享受此特权");
                                            return;
                                        }
                                        new GroupPopupWindow.Build(getContext())
                                                .setPopupWindowAnimStyle(R.style.custom_dialog)
                                                .setImageUrl(infoGameTiyan.getVip_url())
                                                .setConfirmClickListener(() -> {
                                                    BitmapUtils.getBitmap(infoGameTiyan.getVip_url());
                                                })
                                                .builder()
                                                .showPopupWindow();
                                    }
                                })
                                .builder()
                                .showPopupWindow();
                    })
                    .builder()
                    .showPopupWindow();
        }


    }

    /**
     * The draw count is reloaded at once. The result popup opens 2000 ms later on this thread's
     * looper, unless the page has been left by then, with the text chosen by wid: 1 means
     * experience points, anything else means yuanbao. The share popup follows only when
     * is_first_wheel is 1.
     */
    @Override
    public void playLuckDrawFinished() {
        //先刷新抽奖次数
        mPresenter.wheelList(getAppToken());

        Handler handler = new Handler();
        //延时2秒执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                //统计
                MobclickAgent.onEvent(getContext(), "event_proze_success");
                ScrapingCardSuccessPopupWindow.Build build = new ScrapingCardSuccessPopupWindow.Build(getContext());
                // prizeInfo is read when the runnable runs, 2000 ms after the spin ends. For
                // example, wid 1 with number 50 gives the 50-experience text; wid 2 with number 50
                // gives the 50-yuanbao text.
                build.setWindowData(prizeInfo.getWid() == 1 ? "恭喜你抽到" + prizeInfo.getNumber() + "点经验" : "恭喜你抽到" + prizeInfo.getNumber() + "个元宝", mPresenter.getPrizeResultRes(prizeInfo))
                        .setWindowAnimStyle(R.style.custom_dialog)
                        .setConfirmClickListener(() -> {
                            // wheelListInfo is read when the result popup is confirmed, so the
                            // reload sent at the start of this method may already have replaced
                            // it.
                            if (wheelListInfo.getIs_first_wheel() == 1) {
                                new NewUserSharePopWindow.Build(getContext())
                                        .setConfirmClickListener(() -> {
                                            Intent intent = new Intent(getContext(), ShareThemActivity.class);
                                            intent.putExtra("is_first_wheel", true);
                                            startActivity(intent);
                                        })
                                        .builder()
                                        .showPopupWindow();
                            }
                        })
                        .builder().showPopupWindow();
            }
        }, 2000);


    }

    //是否开通分红
    @Override
    public void showIsBonus(IsBonusBean bean) {
        // The popup appears only when the reply carries a non-empty message. Its confirm sends
        // getBonus, and the reply reaches getBonusSuccess, which reloads the data and shows the
        // server message.
        if (!TextUtils.isEmpty(bean.getMsg())) {
            new RedEnvelopeLastPopWindow.Build(getContext(), bean.getMoney() + "")
                    .setConfirmClickListener(() -> {
                        // A fresh loading dialog is built for the getBonus request, as on the
                        // other request paths.
                        loadingDialog = new LoadingDialog.Build(getContext()).build();
                        mPresenter.getBonus(getAppToken());
                    })
                    .builder()
                    .showPopupWindow();
        }
    }

    @Override
    public void showLimitBuySuccess(LimitBuyBean info) {
        // A failed limit-buy reply leaves this field as it was, so the membership tile keeps
        // re-requesting while it is still null.
        this.info = info;
    }

    @Override
    public void showLimitBuyFailure(String msg) {
    }

    @Override
    public void showQqGroupBean(QqGroupBean bean) {
        // android_value is passed as the URI prefix and android_key as the suffix, so the opened
        // URI is the value followed by the key; a false return shows a cannot-open toast.
        if (!joinQQGroup(bean.getVip().getAndroid_key(), bean.getVip().getAndroid_value())) {
            ToastUtils.showToast("无法打开加群链接");
        }
    }


    /**
     * Routes tagged replies by tag; tag must not be null, because equals is called on it. Unknown
     * tags are ignored, and record is cast to the type each tag expects.
     */
    @Override
    public void showData(Object record, String tag) {
        if (tag.equals("getNewBonus")) {
            if (infoGameTiyan != null) {
                // is_bonus is marked "1" locally and redrawn at once, so the level-120 label shows
                // as claimed before the reload below answers.
                infoGameTiyan.getData().setIs_bonus("1");
                showGameTiyanInfo(infoGameTiyan);
                // The dialog takes the bean's three words in the order three, one, two.
                Level60WardBean bean = (Level60WardBean) record;
                level_gradedDividend_dialog.show(bean.getWord_three(), bean.getWord_one(), bean.getWord_two());
                //刷新游戏数据
                mPresenter.gameTiyanInfo(getAppToken());
            } else {
                //刷新游戏数据
                mPresenter.gameTiyanInfo(getAppToken());
            }
        } else if (tag.equals("isNewRole")) {
            newRoleFhBean = ((NewRoleFhBean) record);
            if (newRoleFhBean == null) {
                return;
            }
            // is_new_role 2 hides the new-role button; every other value shows it, even one
            // NewPeopleFh handles by doing nothing.
            if (newRoleFhBean.getIs_new_role() == 2) {

                new_people_fh_click.setVisibility(View.GONE);
            } else {
                new_people_fh_click.setVisibility(View.VISIBLE);
            }
            newRoleFhBean.getIs_new_role();
        } else if (tag.equals("create_role")) {  //游戏内边玩边赚，没有创建角色
            // Acts only when the page was opened from PlayGameFragment_Version003, and then starts
            // the game without the first-charge guide.
            if (quitName != null && quitName.equals(PlayGameFragment_Version003.class.getName())) {
                Intent intent = new Intent(getContext(), H5GameActivity.class);
                intent.putExtra("is_goto_first_charge", false);
                startActivity(intent);
            }
        } else if (tag.equals("have_role_first")) {
            // The first link of the new-role chain: getNewRole is answered under the getNewRole
            // tag below.
            mPresenter.getNewRole(getAppToken());

        } else if (tag.equals("getNewRole")) {
            // The reload, the switch of the time dialog to state 1 with the new end time, and the
            // isNewRole re-request together bring the page and the button up to date.
            mPresenter.gameTiyanInfo(getAppToken());
            GetnewRole getnewRole = ((GetnewRole) record);

            newPeople_time_dialog.setStautes(1);
            newPeople_time_dialog.setEndTime((getnewRole.getEnd() + ""));
            mPresenter.isNewRole(getAppToken());
        } else if (tag.equals("getNewRoleAward")) {
            // getNewRoleAward is answered under the getNewRoleAward_callback tag, which shows the
            // award amount and reloads both the game data and the new-role state.
            mPresenter.getNewRoleAward(getAppToken());
        } else if (tag.equals("getNewRoleAward_callback")) {

            //刷新数据信息
            mPresenter.gameTiyanInfo(getAppToken());
            GetnewRole getnewRole = ((GetnewRole) record);


            newPeople_time_ward_dialog.show(getnewRole.getMoney() + "");
            mPresenter.isNewRole(getAppToken());
        }
        else if (tag.equals("role_warld_over")) {

        } else if (tag.equals("getShortBonus")) {  //领取60级的分红

            // The level-60 claim answer: the result dialog is shown first, then the data reload
            // and an analytics event are sent.
            Level60WardBean bean = (Level60WardBean) record;
            level_gradedDividend_dialog.show(bean.getWord_three(), bean.getWord_one(), bean.getWord_two());

            //刷新游戏数据
            mPresenter.gameTiyanInfo(getAppToken());

            MobclickAgent.onEvent(getActivity(), "level_take_radbag_success");
        } else if (tag.equals("Level_NoInsufficientGrade_Dialog")) {  //游戏内边玩边赚，没有创角
            if (quitName != null && quitName.equals(PlayGameFragment_Version003.class.getName())) {
                Intent intent = new Intent(getContext(), H5GameActivity.class);
                intent.putExtra("is_goto_first_charge", false);
                startActivity(intent);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. An empty or null message is ignored. invate_success reloads the
        // draw count and no_create_game reloads the game data; the two other messages reload the
        // game data only after the first load, and no_create_game does so even before it.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("invate_success") && !isFirst) {
            mPresenter.wheelList(getAppToken());  //邀请好友完成
        }
        //起游戏前创建角色初始化
        else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("no_create_game")) {
            mPresenter.gameTiyanInfo(getAppToken());
        } else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_goto_first_charge")) {
            //首次引导充值
            if (!isFirst) {
                mPresenter.gameTiyanInfo(getAppToken());
            }
        } else if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_update_game_area")) {
            if (!isFirst) {
                mPresenter.gameTiyanInfo(getAppToken());
            }
        }

    }

    /**
     * Lets the host set isFinish directly; setting it back to false makes showGameTiyanInfo redraw
     * again.
     */
    public void setIsDestroy(boolean isDestroy) {
        isFinish = isDestroy;
    }

    @Override
    public void onWeChatPay(WeChatPayBean bean) {
        // The presenter's order reply is passed straight to PayManager; the outcome comes back in
        // onPaySuccess, onPayError or onPayCancel.
        PayManager.getInstance(getActivity()).pay(PayManager.WECHAT, bean);
    }

    @Override
    public void onAliPay(String id, String orderinfo) {
        PayManager.getInstance(getActivity()).pay(PayManager.ALIPAY, orderinfo);
    }

    @Override
    public void onOrderCreateFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void onOrderPayFailure(String msg) {

    }

    @Override
    public void onOrderPaySuccess(String msg) {

    }

    @Override
    public void onPaySuccess() {
        // After the first load refreshData sends no requests, so this call only re-checks the exit
        // button.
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
        // The time dialog is cancelled when the fragment leaves its activity, so it is not left
        // showing without a host.
        newPeople_time_dialog.cancel();
    }
}
