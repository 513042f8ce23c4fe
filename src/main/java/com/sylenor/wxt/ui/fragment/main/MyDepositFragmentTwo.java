/*
 * Builds the account page of the app: a header with avatar, nickname, balance, scratch cards and
 * gold progress, a row of recently played games, one featured hot game and two three-column game
 * grids. initView binds every view and adapter; presenter requests are sent from refreshData,
 * onResume, pull-to-refresh and the popups, and the results return through the
 * MineContract.IMineView callbacks (showMyMoneyCash, data, showGameList and the success and
 * failure hooks). The list fields are cleared and refilled in place, so adapters that hold the
 * same list objects redraw on notifyDataSetChanged. Clicks from the registered views all go
 * through widgetClick, and EventBus messages can trigger an account reload between onCreate-time
 * registration and onDestroy.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.system.internet.HttpRequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.RecyclerAdapter;
import com.sylenor.wxt.adapter.recview.GameCenterAdapter2;
import com.sylenor.wxt.adapter.recview.newgame.MyHavePlayerAdapter;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.GameNewBean;
import com.sylenor.wxt.bean.MessageBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.listener.RewardVideoTwoLisener;
import com.sylenor.wxt.mvp.contract.MineContract;
import com.sylenor.wxt.mvp.presenter.MinePresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.net.gson.GsonManager;
import com.sylenor.wxt.ui.activity.BalanceWithdrawActivity2;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.HelpCenterActivity;
import com.sylenor.wxt.ui.activity.MyInformationActivity;
import com.sylenor.wxt.ui.activity.ScanActivity;
import com.sylenor.wxt.ui.activity.SearchActivity;
import com.sylenor.wxt.ui.activity.SettingActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.my.AllGameListActivity;
import com.sylenor.wxt.ui.activity.my.GoldDetailActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;
import com.sylenor.wxt.ui.activity.my.TaskCenterActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;
import com.sylenor.wxt.ui.custom.button.StateButton;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.popupwindow.CopyNoPublicPopupWindow;
import com.sylenor.wxt.ui.popupwindow.ImagePopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.FirstOrderPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.GoldXiaohaoPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.MoreGoldPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.OpenRedenvelopesPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.TimesRewardPopWindow;
import com.sylenor.wxt.utils.AdUtils;
import com.sylenor.wxt.utils.AppUtils;
import com.sylenor.wxt.utils.BaiduAdUtils;
import com.sylenor.wxt.utils.DensityUtils;
import com.sylenor.wxt.utils.GdtADUtils;
import com.sylenor.wxt.utils.IMUtils;
import com.sylenor.wxt.utils.RvInstance;
import com.sylenor.wxt.utils.StatusBarUtil;
import com.sylenor.wxt.utils.TextViewUtils;
import com.sylenor.wxt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：我的页面
 */
@ContentView(R.layout.fragment_my_deposit_two)
public class MyDepositFragmentTwo extends MvpFragment<MinePresenter, MineContract.IMineView>
        implements MineContract.IMineView{

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Latest account snapshot from showMyMoneyCash. It stays null until the first response
     * arrives, which is why the gold-open and first-order clicks check it before use; onFailure
     * reads its limit.
     */
    private MyMoneyCashBean info;

    /**
     * Factory used by MvpFragment; the mPresenter field used throughout this class refers to the
     * instance returned here.
     */
    @Override
    protected MinePresenter CreatePresenter() {
        return new MinePresenter();
    }

    @ViewInject(R.id.mine_classic_header)
    ClassicsHeader mine_classic_header;
    @ViewInject(R.id.mine_rl)
    SmartRefreshLayout mine_rl;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Gold count parsed from the last non-empty new_gold string. It keeps its previous value when
     * a response carries an empty string, and it feeds the "gold / limit" label.
     */
    private double goldValue;
    /**
     * Stored counter of confirmed gold-open popups, read from and written back to user info under
     * newuser_getgold_count in widgetClick.
     */
    private String showCount;

    private RecyclerAdapter<GameListBean> adapter;
    ImageView fire_first_img;
    TextView fire_name;
    TextView fire_nickname;
    /**
     * Last newest_myGame result. The first entry of its tuijian list backs both the hot-game card
     * drawn in data() and the shadow_2 click.
     */
    GameNewBean gameListBean;
    RecyclerView have_play_game_list;
    private View headerView;
    ImageView hot_icon;
    /**
     * Set when the chat screen is opened, so that the next onResume re-queries the unread message
     * count and the badge reflects messages read there.
     */
    private boolean isGotoOnlineActivity;
    TextView iv_headerName;
    ImageView iv_isvip;
    ImageView iv_mine_header;
    ImageView iv_online_num;
    ImageView iv_open_gold;
    RecyclerView leisure_games_list;
    /**
     * Replaced with a new dialog before each presenter request; showLoading and dismissLoading act
     * on whichever instance is current.
     */
    private LoadingDialog loadingDialog;
    RelativeLayout lt_bugShopReward;
    LinearLayout lt_checkAll;
    LinearLayout lt_gold_detail;
    RelativeLayout lt_invate_reward;
    RelativeLayout lt_myReward;
    LinearLayout lt_yue;
    private GameCenterAdapter2 mAdapter;
    private GameCenterAdapter2 mAdapter2;
    MyHavePlayerAdapter myHavePlayerAdapter;
    private String official_url;
    /**
     * Loaded once in initView and started on the open-gold button only when the gold count has
     * reached the limit.
     */
    private Animation openAnimation;
    RecyclerView real_man_play_list;
    LinearLayout rt_balance;
    RelativeLayout rt_moreGold;
    RelativeLayout rt_online;
    RelativeLayout rt_personInfo;
    StateButton sbt_moreInfo;
    LinearLayout shadow_1;
    LinearLayout shadow_2;
    LinearLayout shadow_3;
    TextView tv_blanseValue;
    TextView tv_crashMoney_title;
    TextView tv_detail;
    TextView tv_gold_num;
    TextView tv_mine_member;
    TextView tv_mine_set;
    TextView tv_money_title;
    TextView tv_mynickname;
    TextView tv_num;
    TextView tv_num_title;
    TextView tv_open_limit;
    ImageView tv_red;
    TextView tv_scrapcard_num;
    TextView tv_scrapcard_title;
    TextView tv_set;
    TextView tv_total_num;
    TextView tv_yesterday_num;
    /**
     * The same list object is handed to MyHavePlayerAdapter, so data() must clear and addAll
     * rather than assign a new list, or the adapter would keep drawing the old entries.
     */
    List<GameNewBean.ListBean> havePlayGameList = new ArrayList<>();
    /**
     * Backs the first grid through mAdapter; refilled in place by showGameList.
     */
    private List<GameListBean> mData = new ArrayList<>();
    /**
     * Backs the second grid through mAdapter2; refilled in place by the "gameListVersion2" branch
     * of data().
     */
    private List<GameListBean> mData2 = new ArrayList<>();
    /**
     * Lets refreshData run its bulk load once per fragment instance; it is cleared after the first
     * call and never set back.
     */
    private boolean isFirst = true;

    /**
     * Must run before any presenter result arrives, since the callbacks write into the views and
     * adapters bound here.
     */
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must not be called again on the same instance.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(getContext(), "event_InformationPage");

        // The fragment's root view; every findViewById below searches inside it.
        headerView = getView();
        //我最近玩过的游戏
        shadow_1 = headerView.findViewById(R.id.shadow_1);
        have_play_game_list  = headerView.findViewById(R.id.have_play_game_list);
        myHavePlayerAdapter = new MyHavePlayerAdapter(getContext(), havePlayGameList);
        // Sets up the recently played row through the RvInstance helper with MyHavePlayerAdapter
        // over havePlayGameList.
        RvInstance.initRecyclerViewH(getContext(), have_play_game_list, false, 1, myHavePlayerAdapter);

        // The index i points into havePlayGameList at click time. Entries with is_show_wheel equal
        // to 1 open GameentranceActivity with the game, wheel and background URLs; any other value
        // opens H5AllGameActivity with only URL, id, show flag and pay type. The same branching is
        // repeated for both grids and the hot-game card.
        myHavePlayerAdapter.setAutoPollOnItemClickListener(new MyHavePlayerAdapter.AutoPollOnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                MobclickAgent.onEvent(getActivity(), "cash_enter_mygame_success");
                Log.e("url:",havePlayGameList.get(i).getUrl());
                if (havePlayGameList.get(i).getIs_show_wheel() == 1){
                    Intent intent = new Intent(getContext(), GameentranceActivity.class);
                    intent.putExtra("game_url",havePlayGameList.get(i).getUrl());
                    intent.putExtra("wheel_url",havePlayGameList.get(i).getWheel_url());
                    intent.putExtra("bg_url",havePlayGameList.get(i).getBg_url());
                    intent.putExtra("game_id",havePlayGameList.get(i).getId());
                    intent.putExtra("is_show_game_prg ress",havePlayGameList.get(i).getIs_show());
                    intent.putExtra("GAME_TYPE",havePlayGameList.get(i).getIs_pay());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(),H5AllGameActivity.class);
                    intent.putExtra("game_url",havePlayGameList.get(i).getUrl());
                    intent.putExtra("game_id",havePlayGameList.get(i).getId());
                    intent.putExtra("is_show_game_prg ress",havePlayGameList.get(i).getIs_show());
                    intent.putExtra("GAME_TYPE",havePlayGameList.get(i).getIs_pay());
                    startActivity(intent);
                }
            }
        });

        shadown(shadow_1, R.color.white,R.color.white,8,5);

        shadow_2 = headerView.findViewById(R.id.shadow_2);
        //火爆游戏
        hot_icon = headerView.findViewById(R.id.hot_icon);
        fire_first_img = headerView.findViewById(R.id.fire_first_img);
        fire_name = headerView.findViewById(R.id.fire_name);
        fire_nickname = headerView.findViewById(R.id.fire_nickname);

        //真人游戏列表
        real_man_play_list = headerView.findViewById(R.id.real_man_play_list);
        // Three columns per row, so for example seven games lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        real_man_play_list.setLayoutManager(manager);
        mAdapter = new GameCenterAdapter2(getContext(), mData);
        // Reads mData when the click happens, so the entry clicked is the one in the latest
        // refilled list.
        mAdapter.setOnBaseViewClickListener(i -> {
            Log.e("url:",mData.get(i).getUrl());
            if (mData.get(i).getIs_show_wheel() == 1){
                Intent intent = new Intent(getContext(), GameentranceActivity.class);
                intent.putExtra("game_url",mData.get(i).getUrl());
                intent.putExtra("wheel_url",mData.get(i).getWheel_url());
                intent.putExtra("bg_url",mData.get(i).getBg_url());
                intent.putExtra("game_id",mData.get(i).getId());
                intent.putExtra("is_show_game_prg ress",mData.get(i).getIs_show());
                intent.putExtra("GAME_TYPE",mData.get(i).getIs_pay());
                startActivity(intent);
            }else {
                Intent intent = new Intent(getContext(),H5AllGameActivity.class);
                intent.putExtra("game_url",mData.get(i).getUrl());
                intent.putExtra("game_id",mData.get(i).getId());
                intent.putExtra("is_show_game_prg ress",mData.get(i).getIs_show());
                intent.putExtra("GAME_TYPE",mData.get(i).getIs_pay());
                startActivity(intent);
            }
        });
        real_man_play_list.setAdapter(mAdapter);

        /**
         * 休闲游戏列表
         */
        leisure_games_list  = headerView.findViewById(R.id.leisure_games_list);
        // Second three-column grid, wired the same way as the first but over mData2 and mAdapter2.
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        leisure_games_list.setLayoutManager(manager1);
        mAdapter2 = new GameCenterAdapter2(getContext(), mData2);
        mAdapter2.setOnBaseViewClickListener(i -> {
            Log.e("url:",mData2.get(i).getUrl());
            if (mData2.get(i).getIs_show_wheel() == 1){
                Intent intent = new Intent(getContext(), GameentranceActivity.class);
                intent.putExtra("game_url",mData2.get(i).getUrl());
                intent.putExtra("wheel_url",mData2.get(i).getWheel_url());
                intent.putExtra("bg_url",mData2.get(i).getBg_url());
                intent.putExtra("game_id",mData2.get(i).getId());
                intent.putExtra("is_show_game_prg ress",mData2.get(i).getIs_show());
                intent.putExtra("GAME_TYPE",mData2.get(i).getIs_pay());
                startActivity(intent);
            }else {
                Intent intent = new Intent(getContext(),H5AllGameActivity.class);
                intent.putExtra("game_url",mData2.get(i).getUrl());
                intent.putExtra("game_id",mData2.get(i).getId());
                intent.putExtra("is_show_game_prg ress",mData2.get(i).getIs_show());
                intent.putExtra("GAME_TYPE",mData2.get(i).getIs_pay());
                startActivity(intent);
            }
        });
        leisure_games_list.setAdapter(mAdapter2);

        shadown(shadow_2, R.color.white,R.color.white,8,5);
        shadown(shadow_3, R.color.white,R.color.white,8,5);

        tv_mine_member = headerView.findViewById(R.id.tv_mine_member);
        tv_detail = headerView.findViewById(R.id.tv_detail);
        tv_num = headerView.findViewById(R.id.tv_num);
        tv_gold_num = headerView.findViewById(R.id.tv_gold_num);
        tv_mine_set = headerView.findViewById(R.id.tv_mine_set);
        rt_personInfo = headerView.findViewById(R.id.rt_personInfo);
        tv_blanseValue = headerView.findViewById(R.id.tv_blanseValue);
        lt_checkAll = headerView.findViewById(R.id.lt_checkAll);
        lt_gold_detail = headerView.findViewById(R.id.lt_gold_detail);
        tv_money_title = headerView.findViewById(R.id.tv_money_title);
        tv_crashMoney_title = headerView.findViewById(R.id.tv_crashMoney_title);
        iv_mine_header = headerView.findViewById(R.id.iv_mine_header);
        iv_headerName = headerView.findViewById(R.id.iv_headerName);
        tv_scrapcard_title = headerView.findViewById(R.id.tv_scrapcard_title);
        tv_scrapcard_num = headerView.findViewById(R.id.tv_scrapcard_num);
        tv_num_title = headerView.findViewById(R.id.tv_num_title);
        tv_open_limit = headerView.findViewById(R.id.tv_open_limit);
        tv_yesterday_num = headerView.findViewById(R.id.tv_yesterday_num);
        tv_mynickname = headerView.findViewById(R.id.tv_mynickname);
        rt_balance = headerView.findViewById(R.id.rt_balance);
        tv_total_num = headerView.findViewById(R.id.tv_total_num);
        sbt_moreInfo = headerView.findViewById(R.id.sbt_moreInfo);
        iv_isvip = headerView.findViewById(R.id.iv_isvip);
        rt_online = headerView.findViewById(R.id.rt_online);
        iv_online_num = headerView.findViewById(R.id.iv_online_num);
        iv_open_gold = headerView.findViewById(R.id.iv_open_gold);
        lt_invate_reward = headerView.findViewById(R.id.lt_invate_reward);
        lt_bugShopReward = headerView.findViewById(R.id.lt_bugShopReward);
        lt_myReward = headerView.findViewById(R.id.lt_myReward);
        rt_moreGold = headerView.findViewById(R.id.rt_moreGold);
        tv_red = headerView.findViewById(R.id.iv_red);
        tv_set = headerView.findViewById(R.id.tv_set);
        lt_yue = headerView.findViewById(R.id.lt_yue);
        // A single listener covers all these views; the clicked id is then dispatched in
        // widgetClick.
        setOnClikListener(shadow_2, lt_invate_reward, lt_bugShopReward, lt_myReward, rt_moreGold, lt_gold_detail,
                tv_mine_member, tv_mine_set, iv_open_gold, rt_personInfo, rt_online, lt_checkAll, tv_detail, tv_set, lt_yue, iv_mine_header,
                iv_headerName, tv_mynickname);
        initRefreshLoad();

        // First unread-count query; later ones come from onResume after the chat screen and from
        // pull-to-refresh.
        getUnReadMessageCount();
        //沉浸式状态栏下空出状态栏位置
        rt_personInfo.setPadding(DensityUtils.dip2px(15.0F),StatusBarUtil.getStatusBarHeight(getContext()),0,DensityUtils.dip2px(8.0F));
        openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.open_red_bag);
        // Creates a dialog up front so showLoading has an instance even for requests that don't
        // create their own.
        loadingDialog = createLoadingDialog();
    }

    /**
     * Queries the IM helper. The callback may arrive off the main thread, so view work is posted
     * with runOnUiThread, and a null getActivity() drops the result once the fragment is detached.
     */
    private void getUnReadMessageCount() {
        IMUtils.getUnReadMessageCount(getActivity(), new HttpRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                if(getActivity()==null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // Parsing happens inside the UI runnable; a null bean or a count of 0 hides
                    // the badge, while a count of 3 shows it.
                    MessageBean bean = GsonManager.newInstance().getGson().fromJson(responseInfo, MessageBean.class);
                    // 有未读消息时显示提示，否则隐藏
                    iv_online_num.setVisibility(bean != null && bean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                });
            }

            @Override
            public void onFailure(String failureMsg) {
                if(getActivity()==null) {
                    return;
                }
                getActivity().runOnUiThread(() -> ToastUtils.showToast(failureMsg));
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads only the account header on each resume and only when a token is stored; the game
        // lists are not reloaded here.
        super.onResume();

        if(!isEmpty(getAppToken())) {
            mPresenter.myMoneyCash(getAppToken());
        }

        if(isGotoOnlineActivity) {
            getUnReadMessageCount();
        }
    }

    /**
     * Sends the account, recent-games and both game-list requests once; later calls do nothing
     * because isFirst stays false.
     */
    public void refreshData() {
        if (isFirst) {
            loadingDialog = createLoadingDialog();
            mPresenter.myMoneyCash(getAppToken());
            //我最近玩过的游戏
            mPresenter.newest_myGame(getAppToken());
            //游戏列表
            mPresenter.gameListVersion(getAppToken(), "2");
            //游戏列表
            mPresenter.gameListVersion2(getAppToken(), "3");
            isFirst = false;
        }
    }

    /**
     * A fresh dialog each time, so a dialog from an earlier request is never reused.
     */
    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Build(getContext()).build();
    }

    /**
     * Pull-to-refresh only, since load-more is disabled. Each pull reloads the lists and the
     * unread count, and the account only when a token exists.
     */
    private void initRefreshLoad() {
        mine_classic_header.setBackgroundResource(R.drawable.base_title_background);
        mine_rl.setRefreshHeader(mine_classic_header);
        mine_rl.setEnableLoadMore(false);
        mine_rl.setOnRefreshListener(refreshLayout -> {
            refreshLayout.resetNoMoreData();
            mPresenter.newest_myGame(getAppToken());
            mPresenter.gameListVersion(getAppToken(), "2");
            mPresenter.gameListVersion2(getAppToken(), "3");
            getUnReadMessageCount();
            if (!isEmpty(getAppToken())) {
                mPresenter.myMoneyCash(getAppToken());
            }
            // Closes the header animation after 1000 ms whether or not the requests have returned.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * 顶部数据展示
     * @param info
     */
    @Override
    public void showMyMoneyCash(MyMoneyCashBean info) {
        // Kept for later clicks and for onFailure.
        this.info = info;
        // The gold value is parsed only when the text is present. Otherwise goldValue keeps its
        // previous number, which the gold label then shows.
        if (!TextUtils.isEmpty(this.info.getNew_gold())){
            // For example "350" becomes 350.0; a non-numeric string would throw here.
            goldValue = Double.parseDouble(this.info.getNew_gold());
        }

        official_url = info.getQun_img();
        // The avatar loads only when a saved image URL exists and the activity is still alive and
        // not finishing.
        if (!TextUtils.isEmpty(getUserInfo("headImg"))&&getActivity()!=null&&!getActivity().isFinishing()){
            GlideImgManager.loadCircleImg(getContext(), getUserInfo("headImg"), iv_mine_header);
        }
        // The nickname comes from saved user info, not from this response.
        iv_headerName.setText(getUserInfo("nick_name"));
        // The VIP mark is shown only for the members, is_vip 1 and 2; -1 and 0 hide it.
        iv_isvip.setVisibility(info.getIs_vip()>0?View.VISIBLE:View.INVISIBLE);
        switch (info.getIs_vip()) {
            case -1:
                getString(R.string.ordinary_member);
                break;
            case 0 :

                break;
            case 1:
                getString(R.string.year_member);
                break;
            case 2:
                getString(R.string.month_member);
                break;
            default:
                break;
        }
        tv_mynickname.setText("我的师傅："+info.getUp_nickname());
        tv_scrapcard_num.setText(""+info.getUnopen_card());
        tv_total_num.setText("累计刮卡"+info.getTotal_use()+"张");
        tv_yesterday_num.setText("昨日获得"+info.getTotal_yesterday()+"张");
        tv_blanseValue.setText("￥"+info.getMoney()+"元");

        /* 存入金币数量 */
        tv_num.setText(info.getNew_gold());
        saveUserInfo("my_gold_count",info.getNew_gold());
        // With goldValue 350.0 and limit "500", the label reads AppUtils.getString(350.0) followed
        // by "/500".
        tv_gold_num.setText(AppUtils.getString(goldValue) + "/" + info.getLimit());
        // The button is dimmed to 0.7 when either value is empty or gold is below the limit; at
        // gold "500" against limit "500" the test is false, so it animates at full opacity.
        if (TextUtils.isEmpty(info.getNew_gold()) || TextUtils.isEmpty(info.getLimit()) ||
                Double.parseDouble(info.getNew_gold()) < Double.parseDouble(info.getLimit())) {
            iv_open_gold.setAlpha(0.7f);
        }else {
            iv_open_gold.startAnimation(openAnimation);
            iv_open_gold.setAlpha(1f);
        }
        // The spaces pad the open-limit number on both sides inside its label.
        tv_open_limit.setText("   "+info.getOpen_limit()+"   ");
    }

    @Override
    public void showOpenPackageSuccess(OpenPackageBean bean) {
        MobclickAgent.onEvent(getContext(), "cash_openredbag_success");
        new OpenRedenvelopesPopWindow.Build(getContext(),bean)
                .setPopOnclickLisener(new OpenRedenvelopesPopWindow.Build.PopOnClickListerer() {
                    @Override
                    public void GetItNow(double coin, double gold, double money) {
                        mPresenter.myMoneyCash(getAppToken());
                        //判断是否需要跳转去提现界面
                        if (money > 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("tixian_type", 3);
                            bundle.putInt("is_first_tixian", 0);
                            bundle.putString("common_rate", "");
                            bundle.putString("vip_rate", "");
                            $startActivity(BalanceWithdrawActivity2.class, bundle);
                        }
                    }

                    @Override
                    public void lookDetail() {
                        mPresenter.myMoneyCash(getAppToken());
                    }

                    @Override
                    public void openRedPack() {
                        // A new dialog is created before the timed-award request so showLoading
                        // has a current instance.
                        loadingDialog = createLoadingDialog();
                        mPresenter.openTimeAward(getAppToken());
                    }

                    @Override
                    public void backPop() {
                        mPresenter.myMoneyCash(getAppToken());
                    }
                }).builder().showPopupWindow2();

    }

    @Override
    public void openTimeAwardSuccess(OpenTimeAwardBean bean) {
        MobclickAgent.onEvent(getContext(), "event_opent_open_numredpacet");
        mPresenter.myMoneyCash(getAppToken());
        new TimesRewardPopWindow.Build(getContext(), bean.getMoney() + "").builder().showPopupWindow2();
    }

    @Override
    public void showTaskList(List<TaskListBean> list) {
        new MoreGoldPopWindow.Build(getContext(), list).setOnItemListener(new MoreGoldPopWindow.OnItemListener() {
            @Override
            public void sign(TaskListBean bean) {
                if (bean.getStatus() == 2) {
                    ToastUtils.showToast(getResources().getString(R.string.mine_text17));
                } else {
                    loadingDialog = createLoadingDialog();
                    mPresenter.checkIn(getAppToken());
                }
            }

            @Override
            public void seeVideo(TaskListBean bean) {
                if (bean.getStatus() == 2) {
                    ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                } else {
                    // The ad helper is chosen by AppUtils.getVideoType; types 2 and 3 report the
                    // watched video through seeVideoAward with codes 4 and 3.
                    int type = AppUtils.getVideoType();
                    switch (type) {
                        case 1:
                            AdUtils.initRewardVideoAd2(getActivity(), () -> {
                            });
                            break;
                        case 2:
                            MobclickAgent.onEvent(getActivity(), "cash_jg_everyday_video");
                            loadingDialog = createLoadingDialog();
                            // For type 2 the dialog is shown here and dismissed in whichever ad
                            // callback fires, completion or click.
                            loadingDialog.showLoadingDialog();
                            GdtADUtils.requestRewardAd(getActivity(), new RewardVideoTwoLisener() {
                                @Override
                                public void playCompletion() {
                                    loadingDialog.dismissLoadingDialog();
                                    mPresenter.seeVideoAward(getAppToken(), 4);

                                }

                                @Override
                                public void onADClick() {
                                    loadingDialog.dismissLoadingDialog();
                                    mPresenter.seeVideoAward(getAppToken(), 4);

                                }
                            });
                            break;
                        case 3:
                            BaiduAdUtils.initRewardVideoAd(getActivity(), () -> {
                                mPresenter.seeVideoAward(getAppToken(), 3);
                            });
                            break;
                        default:
                            AdUtils.initRewardVideoAd2(getActivity(), () -> {

                            });
                            break;
                    }
                }
            }

            @Override
            public void officialAccount(TaskListBean bean) {
                if (bean.getStatus() == 2) {
                    ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                } else {
                    MobclickAgent.onEvent(getActivity(), "cash_jg_follow_wxgzh");
                    // Shows the copy popup with the resource text; its copy action goes to
                    // TextViewUtils.copy.
                    new CopyNoPublicPopupWindow.Build(getContext())
                            .setContent(getResources().getString(R.string.isattention_sylenor2))
                            .setOnCopyListener(TextViewUtils::copy).builder().showPopupWindow();
                }
            }

            @Override
            public void additiveGroup(TaskListBean bean) {
                if (bean.getStatus() == 2) {
                    ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                } else {
                    MobclickAgent.onEvent(getActivity(), "cash_jg_join_group");
                    // The task bean's image URL is shown in a full image popup.
                    showOfficialWindow(bean.getImg_url());
                }
            }

            @Override
            public void goToGame() {
                MobclickAgent.onEvent(getActivity(), "cash_jg_regist_game");

            }

            @Override
            public void goToInvateFriend() {
                MobclickAgent.onEvent(getActivity(), "cash_jg_invite_frienfs");
                $startActivity(MyFriendsActivity.class);
            }

            @Override
            public void search() {
                $startActivity(SearchActivity.class);
            }
        }).builder().showPopupWindow();
    }

    /**
     * Image popup with the custom_dialog animation style showing the given URL.
     */
    private void showOfficialWindow(String imgUrl) {
        new ImagePopupWindow.Build(getContext())
                .setPopupWindowAnimStyle(R.style.custom_dialog)
                .setImageUrl(imgUrl)
                .builder().showPopupWindow();
    }

    @Override
    public void checkInSuccess() {
        MobclickAgent.onEvent(getContext(), "event_gold_sign_task");
        mPresenter.myMoneyCash(getAppToken());
        mPresenter.taskList(getAppToken());
    }

    @Override
    public void seeVideoAwardSuccess() {
        mPresenter.myMoneyCash(getAppToken());
        mPresenter.taskList(getAppToken());

    }

    @Override
    public void showQqGroupBean(QqGroupBean bean) {
    }

    @Override
    protected void widgetClick(int v) {
        switch (v) {
            case R.id.iv_headerName:
            case R.id.iv_mine_header:
            case R.id.tv_mynickname:
                $startActivity(MyInformationActivity.class);
                break;
            case R.id.tv_mine_freedback:
                $startActivity(HelpCenterActivity.class);
                break;
            case R.id.iv_open_gold:
                // Stops the pulse animation started in showMyMoneyCash.
                iv_open_gold.clearAnimation();
                showCount = getUserInfo("newuser_getgold_count");
                // While the counter is empty or at most 10, a confirmation popup shows the limit
                // first. Each confirmation stores the counter plus one, so after eleven
                // confirmations (empty, then 1 through 10) a stored "11" skips straight to
                // openPackage. A cancelled popup leaves the counter unchanged.
                if (TextUtils.isEmpty(showCount) || Integer.parseInt(showCount) <= 10) {
                    // Only the popup path needs info, since it reads the limit from it.
                    if (info == null) {
                        showOnlyConfirmDialog("没获取到数据");
                        return;
                    }
                    new GoldXiaohaoPopWindow.Build(getContext(), info.getLimit())
                            .setConfirmClickListener(() -> {
                                if (TextUtils.isEmpty(showCount)) {
                                    showCount = "1";
                                } else {
                                    showCount = String.valueOf((Integer.parseInt(showCount) + 1));
                                }


                                saveUserInfo("newuser_getgold_count", showCount);

                                loadingDialog = createLoadingDialog();
                                mPresenter.openPackage(getAppToken());
                            })
                            .builder().showPopupWindow();
                } else {
                    // Beyond ten confirmations the package is opened directly.
                    loadingDialog = createLoadingDialog();
                    mPresenter.openPackage(getAppToken());
                }
                break;
            case R.id.lt_myReward:
            case R.id.tv_detail:
                $startActivity(TaskCenterActivity.class);
                break;
            case R.id.lt_gold_detail:
                $startActivity(GoldDetailActivity.class);
                break;
            case R.id.rt_moreGold:

                // Requests the task list for the earn-more-gold entry.
                loadingDialog = createLoadingDialog();
                mPresenter.taskList(getAppToken());
                break;
            case R.id.lt_bugShopReward:
                if (info == null) {
                    showOnlyConfirmDialog("没获取到数据");
                } else {
                    // The first-order popup's confirm action checks the host activity's tab button
                    // found by menu_tab_taobao; requireActivity throws if the fragment is
                    // detached.
                    new FirstOrderPopWindow.Build(getContext(), info)
                            .setConfirmClickListener(() -> ((CompoundButton) requireActivity().findViewById(R.id.menu_tab_taobao)).setChecked(true)).builder().showPopupWindow2();
                }
                break;
            case R.id.lt_invate_reward:
                $startActivity(MyFriendsActivity.class);
                break;
            case R.id.rt_online:
                MobclickAgent.onEvent(getContext(), "event_onlineguest");
                $startActivity(KF5ChatActivity.class);
                // Marks that chat was opened so onResume refreshes the badge.
                isGotoOnlineActivity = true;
                break;
            case R.id.tv_set:
                $startActivity(SettingActivity.class);
                break;
            case R.id.lt_checkAll:
                $startActivity(AllGameListActivity.class);
                break;
            case R.id.lt_yue:
                $startActivity(MineBalanceActivity.class);
                break;
            case R.id.shadow_2:
                // Acts only when tuijian has at least one entry, and always uses entry 0, the same
                // one drawn on the hot-game card.
                if (gameListBean!=null&&gameListBean.getTuijian()!=null&&gameListBean.getTuijian().size()>0){

                    MobclickAgent.onEvent(getActivity(), "cash_enter_hotgame_success");
                    if (gameListBean.getTuijian().get(0).getIs_show_wheel() == 1){
                        Intent intent = new Intent(getContext(), GameentranceActivity.class);
                        intent.putExtra("game_url",gameListBean.getTuijian().get(0).getUrl());
                        intent.putExtra("wheel_url",gameListBean.getTuijian().get(0).getWheel_url());
                        intent.putExtra("bg_url",gameListBean.getTuijian().get(0).getBg_url());
                        intent.putExtra("game_id",gameListBean.getTuijian().get(0).getId());
                        intent.putExtra("is_show_game_prg ress",gameListBean.getTuijian().get(0).getIs_show());
                        intent.putExtra("GAME_TYPE",gameListBean.getTuijian().get(0).getIs_pay());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getContext(),H5AllGameActivity.class);
                        intent.putExtra("game_url",gameListBean.getTuijian().get(0).getUrl());
                        intent.putExtra("game_id",gameListBean.getTuijian().get(0).getId());
                        intent.putExtra("is_show_game_prg ress",gameListBean.getTuijian().get(0).getIs_show());
                        intent.putExtra("GAME_TYPE",gameListBean.getTuijian().get(0).getIs_pay());
                        startActivity(intent);
                    }
                }


                break;
            default:
                break;
        }
    }
    /**
     * EasyPermissions calls this again after the user grants the request with the matching code.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Asks for camera and storage read together with a rationale; when both are already held
        // it opens the scanner directly.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限",
                    REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            $startActivity(ScanActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }




    @Override
    public void showLoading() {
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Null-checked because a dismiss can come in before any dialog has been assigned.
        if(loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }

    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            if (event.getMessage().equals("invate_success")) {
                mPresenter.myMoneyCash(getAppToken());
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Exact string match on the server message. That one case opens a dialog quoting the limit
        // from info, whose positive button requests the task list; every other message gets a
        // plain confirm dialog.
        if (msg.equals("金币不足")) {
            showDialog("温馨提示", "金币不足，开启红包需要" + info.getLimit() + "金币",
                    "获取金币", "我知道了", "", "",
                    (dialog, which) -> mPresenter.taskList(getAppToken()));
        } else {
            showOnlyConfirmDialog(msg);
        }
    }

    @Override
    public void data(Object t, String msg) {
        switch (msg) {
            case "newest_myGame":
                gameListBean = (GameNewBean) t;
                // A non-empty recent list shows the card and refills the row in place. The
                // hot-game card is drawn only inside this branch, so when the list is empty the
                // card keeps its old content, even though shadow_2 clicks still read the new
                // gameListBean.
                if (gameListBean.getList()!=null&&gameListBean.getList().size() > 0){
                    shadow_1.setVisibility(View.VISIBLE);
                    havePlayGameList.clear();
                    havePlayGameList.addAll(gameListBean.getList());
                    myHavePlayerAdapter.notifyDataSetChanged();
                    shadown(shadow_1, R.color.white,R.color.white,8,5);

                    if (gameListBean.getTuijian()!=null&&gameListBean.getTuijian().size() > 0){
                        GlideImgManager.loadRoundImg(getContext(),gameListBean.getTuijian().get(0).getImg(),hot_icon,10f);
                        GlideImgManager.loadRoundImg(getContext(),gameListBean.getTuijian().get(0).getTuijian_img(),fire_first_img,10f);
                        fire_name.setText(gameListBean.getTuijian().get(0).getName());
                        fire_nickname.setText(gameListBean.getTuijian().get(0).getDesc());
                    }
                }else {
                    shadow_1.setVisibility(View.GONE);
                }
                break;
            case "gameListVersion2":
                // Unchecked cast; mData2 is refilled in place so mAdapter2 keeps the same list
                // object.
                List<GameListBean> data = (List<GameListBean>) t;
                mData2.clear();
                mData2.addAll(data);
                mAdapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGameList(List<GameListBean> list) {
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        shadown(shadow_2, R.color.white,R.color.white,8,5);
    }


    private void newestmyGame(){
    }



    protected void shadown(View view, int shadowColor, int backgroundColor, int radius, int offset) {
    }

}
