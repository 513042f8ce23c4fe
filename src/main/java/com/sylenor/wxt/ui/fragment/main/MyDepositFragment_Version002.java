/*
 * Runs the user's account screen as a MinePresenter-driven MVP fragment. initView binds the click
 * targets, pull-to-refresh, game list, shadow and dialogs, then refreshData sends the first
 * game-list and cash requests. The presenter answers through the IMineView callbacks, which fill
 * the views or open popups, and many of those callbacks call myMoneyCash again so the cached
 * account data stays current. The info field is assigned only in showMyMoneyCash and is read by
 * the click handler and onFailure. EventBus registration in initView is paired with unregistration
 * in onDestroy, and two main-thread subscribers turn posted events into presenter requests.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.system.internet.HttpRequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.recview.newpakage.GameListAdapter;
import com.sylenor.wxt.bean.BlanceBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MessageBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.MineContract;
import com.sylenor.wxt.mvp.presenter.MinePresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.net.gson.GsonManager;
import com.sylenor.wxt.ui.activity.BalanceWithdrawActivity2;
import com.sylenor.wxt.ui.activity.HelpCenterActivity;
import com.sylenor.wxt.ui.activity.AllGameActivity;
import com.sylenor.wxt.ui.activity.MyInformationActivity;
import com.sylenor.wxt.ui.activity.ScanActivity;
import com.sylenor.wxt.ui.activity.SearchActivity;
import com.sylenor.wxt.ui.activity.SettingActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.my.AllGameListActivity;
import com.sylenor.wxt.ui.activity.my.GoldDetailActivity;
import com.sylenor.wxt.ui.activity.my.TaskCenterActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;
import com.sylenor.wxt.ui.custom.button.StateButton;
import com.sylenor.wxt.ui.dialog.GuanfangQqDialog;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.WxQCodeDialog;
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
import com.sylenor.wxt.utils.GdtADUtils;
import com.sylenor.wxt.utils.IMUtils;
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
 * The xUtils ContentView annotation supplies the layout, and each ViewInject field below is bound
 * to the view with the given id in that layout, so every id used here must exist in it.
 */
@ContentView(R.layout.fragment_my_deposit_version002)
public class MyDepositFragment_Version002 extends MvpFragment<MinePresenter, MineContract.IMineView> implements MineContract.IMineView {

    /**
     * Pull-to-refresh container; initRefreshLoad turns off load-more and attaches the refresh
     * handler.
     */
    @ViewInject(R.id.mine_rl)
    SmartRefreshLayout mine_rl;

    @ViewInject(R.id.iv_mine_header)
    ImageView iv_mine_header;

    @ViewInject(R.id.today_add_txt)
    TextView today_add;

    @ViewInject(R.id.cash_txt)
    TextView cash;

    @ViewInject(R.id.money_txt)
    TextView money;

    @ViewInject(R.id.iv_headerName)
    TextView iv_headerName;

    @ViewInject(R.id.tv_mynickname)
    TextView tv_mynickname;

    @ViewInject(R.id.tv_set)
    TextView tv_set;

    @ViewInject(R.id.tv_scrapcard_title)
    TextView tvScrapcardTitle;

    @ViewInject(R.id.tv_scrapcard_num)
    TextView tvScrapcardNum;

    @ViewInject(R.id.tv_num_title)
    TextView tvNumTitle;

    @ViewInject(R.id.tv_yesterday_num)
    TextView tvYesterdayNum;

    @ViewInject(R.id.tv_total_num)
    TextView tvTotalNum;

    @ViewInject(R.id.sbt_moreInfo)
    StateButton sbtMoreInfo;

    @ViewInject(R.id.rt_personInfo)
    RelativeLayout rtPersonInfo;

    @ViewInject(R.id.today_add_click)
    RelativeLayout today_add_click;

    @ViewInject(R.id.tixian_click)
    RelativeLayout tixian_click;

    @ViewInject(R.id.tixianmingxi_click)
    RelativeLayout tixianmingxi_click;

    @ViewInject(R.id.lookall_game_click)
    RelativeLayout lookall_game_click;

    /**
     * Shows gameListBeans through gameListAdapter with a vertical LinearLayoutManager set in
     * initView.
     */
    @ViewInject(R.id.game_list_view)
    RecyclerView gameListView;

    @ViewInject(R.id.iv_isvip)
    ImageView iv_isvip;

    @ViewInject(R.id.yaoqing_click)
    RelativeLayout yaoqing_click;


    /**
     * Receives the white card background with a shadow in initView through shadown.
     */
    @ViewInject(R.id.my_coin_bg)
    LinearLayout my_coin_bg;


    @ViewInject(R.id.zaixian_click)
    RelativeLayout zaixian_click;



    @ViewInject(R.id.guanfang_click)
    RelativeLayout guanfang_click;


    @ViewInject(R.id.guanzhu_click)
    RelativeLayout guanzhu_click;

    /**
     * Replaced by a fresh dialog before most requests that expect a spinner; showLoading calls it
     * without a null check, while dismissLoading checks for null.
     */
    private LoadingDialog loadingDialog;
    private GuanfangQqDialog guanfangQqDialog;


    private WxQCodeDialog wxQCodeDialog;

    private GameListAdapter gameListAdapter;
    /**
     * Sent as the type argument with every gameListVersion request, both on first load and on
     * pull-to-refresh.
     */
    private String type_game = "2";
    /**
     * The same list object is passed to GameListAdapter, so showGameList must clear and refill
     * this instance; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<GameListBean> gameListBeans = new ArrayList<>();

    @Override
    protected MinePresenter CreatePresenter() {
        return new MinePresenter();
    }


    /**
     * The order matters: the adapter and loading dialog are created before refreshData, because
     * the game-list response goes to showGameList, which calls notifyDataSetChanged on
     * gameListAdapter.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(getContext(), "event_InformationPage");
        // Each listed view reports its id to widgetClick; ids in widgetClick that are not in this
        // list have no listener attached here.
        setOnClikListener(tixianmingxi_click, today_add_click, tixian_click, lookall_game_click, tv_mynickname, iv_headerName, iv_mine_header, tv_set, zaixian_click, yaoqing_click ,guanfang_click,guanzhu_click);
        initRefreshLoad();
        getUnReadMessageCount();
        loadingDialog = createLoadingDialog();
        wxQCodeDialog = new WxQCodeDialog(getContext());
        guanfangQqDialog = new GuanfangQqDialog(getContext());
        gameListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gameListAdapter = new GameListAdapter(getActivity(), gameListBeans);
        gameListAdapter.setType(2);
        gameListView.setAdapter(gameListAdapter);
        // White background, linecolor shadow, radius 10, and a fixed vertical offset of 10 from
        // shadown.
        shadown( my_coin_bg, R.color.white, R.color.linecolor,10);
        refreshData();
    }

    /**
     * Resolves both color resource ids through getResources() before building the ShadowConfig;
     * sha sets only the radius, and the offsets are always 0 horizontally and 10 vertically.
     */
    protected void shadown(View v, int color, int colorShadow,int sha) {
        ShadowHelper.setShadowBgForView(
                v,
                new ShadowConfig.Builder()
                        .setColor(getResources().getColor(color))
                        .setShadowColor(getResources().getColor(colorShadow))
                        .setRadius(sha)
                        .setOffsetX(0)
                        .setOffsetY(10)
        );
    }



    /**
     * Asks the chat SDK for the unread count; its callbacks post work to the UI thread through
     * runOnUiThread, and a failure shows the SDK message as a toast.
     */
    private void getUnReadMessageCount() {
        IMUtils.getUnReadMessageCount(getActivity(), new HttpRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The fragment can be detached by the time the response arrives, and getActivity()
                // then returns null, so the callback stops here instead of posting.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    MessageBean bean = GsonManager.newInstance().getGson().fromJson(result, MessageBean.class);

                });
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> ToastUtils.showToast(message));
            }
        });
    }

    /**
     * Guards refreshData so that its requests go out only once per fragment instance.
     */
    private boolean isFirst = true;

    /**
     * Only the first call sends requests: the game list and the cash data, with a new loading
     * dialog. Later calls return at once, and later refreshes come from pull-to-refresh and
     * onResume.
     */
    public void refreshData() {
        if (isFirst) {
            loadingDialog = createLoadingDialog();
            mPresenter.gameListVersion(getAppToken(), type_game);
            mPresenter.myMoneyCash(getAppToken());
            isFirst = false;
        }
    }
    /**
     * Set from info.getQun_img() each time showMyMoneyCash runs.
     */
    private String official_url;

    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Build(getContext()).build();
    }

    /**
     * A refresh re-requests the game list and the unread count, and asks for cash data only when a
     * token exists.
     */
    private void initRefreshLoad() {
        mine_rl.setEnableLoadMore(false);
        mine_rl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshLayout.resetNoMoreData();
            mPresenter.gameListVersion(getAppToken(), type_game);
            getUnReadMessageCount();
            if (!isEmpty(getAppToken())) {
                mPresenter.myMoneyCash(getAppToken());
            }
            // Ends the spinner after a 1000 ms delay whether or not the responses have arrived;
            // the views update later through the presenter callbacks.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * Opens an image popup for the given URL with the custom_dialog animation; used for a task's
     * img_url in showTaskList.
     */
    private void showOfficialWindow(String url) {
        new ImagePopupWindow.Build(getContext()).setPopupWindowAnimStyle(R.style.custom_dialog)
                .setImageUrl(url)
                .builder().showPopupWindow();
    }

    /**
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @param uri 拼接在key前面的uri前缀
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key, String uri) {
        // The intent carries only data, built as the prefix followed by the key, so a uri of "p"
        // and a key of "k" give "pk". Any exception thrown by startActivity, such as no app
        // matching that URI, is caught and reported as false.
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }






    /**
     * Set to true only in the rt_online branch and never reset here, so after that branch has run,
     * every onResume also refreshes the unread count.
     */
    private boolean isGotoOnlineActivity;

    /**
     * Dispatches on the clicked view's id; most branches log a Umeng event before opening an
     * activity, and a few branches call the presenter, whose responses arrive in the IMineView
     * callbacks.
     */
    @Override
    protected void widgetClick(int v) {
        switch (v) {
            case R.id.guanzhu_click:   //关注微信公众号
                // A null info means the cash response has not arrived yet; this requests it and
                // returns, so the user has to tap again once the data has loaded.
                if(info == null){
                    mPresenter.myMoneyCash(getAppToken());
                    return;
                }
                MobclickAgent.onEvent(getContext(), "guanzhu_click");
                wxQCodeDialog.show(info.getGzh_img());

                break;
            // A GuanfangQqDialog.DilogGoQq event, received by the second onMessageEvent overload,
            // is what turns into a joinQQGroup request.
            case R.id.guanfang_click:   //官方QQ群
                guanfangQqDialog.show();
                break;
            case R.id.iv_headerName:
            case R.id.iv_mine_header:
            case R.id.tv_mynickname:
                MobclickAgent.onEvent(getContext(), "shouye_xinjin_myinfo");
                $startActivity(MyInformationActivity.class);
                break;
            case R.id.tv_detail:
                $startActivity(TaskCenterActivity.class);
                break;

            case R.id.lookall_game_click:
                MobclickAgent.onEvent(getContext(), "lookall_game_click");
                $startActivity(AllGameListActivity.class);
                break;
            case R.id.tixian_click://提现
                MobclickAgent.onEvent(getContext(), "tixian_click");

                $startActivity(MineBalanceActivity.class);

                break;
            case R.id.zaixian_click:
                MobclickAgent.onEvent(getContext(), "event_onlineguest");

                $startActivity(KF5ChatActivity.class);
                break;
            case R.id.rt_online://在线客服
                MobclickAgent.onEvent(getContext(), "event_onlineguest");

                $startActivity(KF5ChatActivity.class);
                isGotoOnlineActivity = true;
                break;
            case R.id.yaoqing_click://邀请朋友
                MobclickAgent.onEvent(getContext(), "yaoqing_click");

                $startActivity(ShareThemActivity.class);
                break;

            case R.id.tv_set://设置
                MobclickAgent.onEvent(getContext(), "shouye_xinjin_set_click");
                $startActivity(SettingActivity.class);
                break;
            case R.id.lt_myReward://我的奖励
                $startActivity(TaskCenterActivity.class);
                break;
            case R.id.tv_mine_freedback: //点击反馈
                MobclickAgent.onEvent(getContext(), "zaixian_click");
                $startActivity(HelpCenterActivity.class);
                break;
            // showCount is re-read from user info on each tap. A stored value above 10 opens the
            // red packet directly; a stored "3" or an empty value first shows the
            // balance-consumption popup, and the request is sent only when the user confirms.
            case R.id.iv_open_gold: //开红包
                showCount = getUserInfo("newuser_getgold_count");
                if (!TextUtils.isEmpty(showCount) && Integer.parseInt(showCount) > 10) {
                    loadingDialog = createLoadingDialog();
                    mPresenter.openPackage(getAppToken());
                } else {
                    //开黄金之前 显示余额消耗
                    new GoldXiaohaoPopWindow.Build(getContext(), info.getLimit())
                            .setConfirmClickListener(() -> {
                                // Each confirmation raises the counter by one: empty becomes "1"
                                // and "10" becomes "11", after which the next tap skips the popup.
                                if (TextUtils.isEmpty(showCount)) {
                                    showCount = "1";
                                } else {
                                    int count = Integer.parseInt(showCount);
                                    count = count + 1;
                                    showCount = String.valueOf(count);
                                }
                                saveUserInfo("newuser_getgold_count", showCount);
                                loadingDialog = createLoadingDialog();
                                mPresenter.openPackage(getAppToken());
                            })
                            .builder().showPopupWindow();


                }
                break;
            case R.id.lt_invate_reward:
                $startActivity(MyFriendsActivity.class);
                break;
            case R.id.lt_bugShopReward:
                // Without cash data the popup has nothing to show, so this only shows a dialog and
                // returns.
                if (info == null) {
                    showOnlyConfirmDialog("没获取到数据");
                    return;
                }
                // The confirm action casts the host to AllGameActivity, so this popup assumes the
                // fragment lives inside AllGameActivity.
                new FirstOrderPopWindow.Build(getContext(), info)
                        .setConfirmClickListener(() -> ((AllGameActivity) getActivity()).menu_tab_taobao.setChecked(true))
                        .builder().showPopupWindow2();
                break;
            case R.id.lt_yue://余额提现
                MobclickAgent.onEvent(getContext(), "tixian_click");
                $startActivity(MineBalanceActivity.class);
                break;
            case R.id.lt_gold_detail://金币明细
                $startActivity(GoldDetailActivity.class);

                break;
            // The task-list response goes to showTaskList, which opens the earn-gold popup.
            case R.id.rt_moreGold://赚金币
                loadingDialog = createLoadingDialog();
                mPresenter.taskList(getAppToken());
                break;
        }
    }


    /**
     * Shared by the request call and the AfterPermissionGranted annotation, so EasyPermissions can
     * match the grant result to the annotated method.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    // 扫码前申请相机和存储权限
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            $startActivity(ScanActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to EasyPermissions, which needs them to run the annotated method after
        // a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * String copy of the stored newuser_getgold_count value, shared between the iv_open_gold
     * branch and its confirm callback.
     */
    private String showCount;


    /**
     * Refreshes cash data each time the fragment resumes with a non-empty token, so values changed
     * on other screens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isEmpty(getAppToken())) {
            mPresenter.myMoneyCash(getAppToken());
        }
        if (isGotoOnlineActivity) {
            getUnReadMessageCount();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in initView so
        // the bus does not keep delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * Only the "userBalance" key is handled, and any other key is ignored. The bundle passes
     * withdrawal type 1, the first-withdrawal flag and both rates from the balance bean to
     * BalanceWithdrawActivity2.
     */
    @Override
    public void data(Object t, String key) {
        if (key.equals("userBalance")) {
            infoBlance = (BlanceBean) t;
            // A null bean ends the handler without opening anything.
            if(infoBlance == null)return;
            isFirstTixain = infoBlance.getIs_first_tixian();
            Bundle bundle = new Bundle();
            bundle.putInt("tixian_type", 1);
            bundle.putInt("is_first_tixian", isFirstTixain);
            bundle.putString("common_rate", infoBlance.getCommon_rate());
            bundle.putString("vip_rate", infoBlance.getVip_rate());

            $startActivity(BalanceWithdrawActivity2.class, bundle);
        }

    }


    private BlanceBean infoBlance;
    private int isFirstTixain;

    /**
     * Only an exact match on the insufficient-gold message shows the two-button dialog, which
     * quotes info.getLimit() as the gold needed and requests the task list from its positive
     * button; any other message gets a single-confirm dialog.
     */
    @Override
    public void onFailure(String message) {
        if (message.equals("金币不足")) {
            showDialog("温馨提示", "金币不足，开启红包需要" + info.getLimit() + "金币", "获取金币", "我知道了", "", "", (dialog, which) -> mPresenter.taskList(getAppToken()));
        } else {
            showOnlyConfirmDialog(message);
        }
    }

    @Override
    public void showQqGroupBean(QqGroupBean qqGroupBean) {
        // The common entry supplies both halves of the join URI: android_value is the prefix and
        // android_key is appended to it. A false return shows a toast.
        if (!joinQQGroup(qqGroupBean.getCommon().getAndroid_key(), qqGroupBean.getCommon().getAndroid_value())) {
            ToastUtils.showToast("无法打开加群链接");
        }

    }

    private MyMoneyCashBean info;
    private double goldValue;

    /**
     * Caches info for the click handlers and onFailure. goldValue is parsed only when new_gold is
     * non-empty, so an empty value keeps the previous number.
     */
    @Override
    public void showMyMoneyCash(MyMoneyCashBean info) {
        this.info = info;
        if (!TextUtils.isEmpty(info.getNew_gold()))
            goldValue = Double.parseDouble(info.getNew_gold());
        official_url = info.getQun_img();

        // The avatar loads only when a headImg is stored and the host activity is present and not
        // finishing, because Glide is given this fragment's context.
        if (!TextUtils.isEmpty(getUserInfo("headImg"))) {
            if (getActivity() != null && !getActivity().isFinishing())
                GlideImgManager.loadCircleImg(getContext(), getUserInfo("headImg"), iv_mine_header);
        }
        iv_headerName.setText(getUserInfo("nick_name"));
        // Shown for the members, is_vip 1 and 2. INVISIBLE keeps the icon's space in the layout.
        iv_isvip.setVisibility(info.getIs_vip() > 0 ? View.VISIBLE : View.INVISIBLE);
        // -1为普通用户 1年会员 2月会员
        switch (info.getIs_vip()) {
            case -1:
                getString(R.string.ordinary_member);
                break;
            case 1:
                getString(R.string.year_member);
                break;
            case 2:
                getString(R.string.month_member);
                break;
        }
        // Appending "" turns each value into its String form before it reaches setText.
        cash.setText(info.getCash() + "");
        money.setText(info.getMoney() + "");
        today_add.setText(info.getToday_add() + "");
        tv_mynickname.setText("我的ID：" + getLocalUserId());
        // Stores the raw new_gold string in user info under my_gold_count, overwriting the
        // previous value on every response.
        saveUserInfo("my_gold_count", info.getNew_gold());
    }

    /**
     * 开红包成功
     */
    @Override
    public void showOpenPackageSuccess(OpenPackageBean responseObject) {
        MobclickAgent.onEvent(getContext(), "event_openredpack_success");

        new OpenRedenvelopesPopWindow.Build(getContext(), responseObject)
            .setPopOnclickLisener(new OpenRedenvelopesPopWindow.Build.PopOnClickListerer() {
                @Override
                public void GetItNow(double coin, double coupon, double blance) {
                    mPresenter.myMoneyCash(getAppToken());

                    // Opens withdrawal type 3 only for a positive balance, with is_first_tixian 0
                    // and empty rate strings, unlike the type-1 bundle built in data.
                    if (blance > 0) {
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
        public void showGameList (List < GameListBean > t) {
            gameListBeans.clear();
            gameListBeans.addAll(t);
            gameListAdapter.notifyDataSetChanged();
        }

        @Override
        public void showTaskList (List < TaskListBean > list) {
            new MoreGoldPopWindow.Build(getContext(), list)
                .setOnItemListener(new MoreGoldPopWindow.OnItemListener() {
                    @Override
                    public void sign (TaskListBean bean){
                        if (bean.getStatus() == 2) {
                            ToastUtils.showToast(getResources().getString(R.string.mine_text17));
                        } else {
                            loadingDialog = createLoadingDialog();
                            mPresenter.checkIn(getAppToken());
                        }
                    }

                    @Override
                    public void seeVideo (TaskListBean bean){
                        if (bean.getStatus() == 2) {
                            ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                        } else {
                            // Video types 2 and 3 pass a callback that requests seeVideoAward with
                            // that same type; type 1 and any other value pass an empty callback,
                            // so no award request is sent from here.
                            switch (AppUtils.getVideoType()) {
                                case 1:
                                    AdUtils.initRewardVideoAd2(getActivity(), () -> {});
                                    break;
                                case 2:
                                    GdtADUtils.initRewardVideoAd(getActivity(), () -> mPresenter.seeVideoAward(getAppToken(), 2));
                                    break;
                                case 3:
                                    BaiduAdUtils.initRewardVideoAd(getActivity(), () -> mPresenter.seeVideoAward(getAppToken(), 3));
                                    break;
                                default:
                                    AdUtils.initRewardVideoAd2(getActivity(), () -> {});
                                    break;
                            }
                        }
                    }

                    @Override
                    public void officialAccount (TaskListBean bean){
                        if (bean.getStatus() == 2) {
                            ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                        } else {
                            new CopyNoPublicPopupWindow.Build(getContext())
                                    .setContent(getResources().getString(R.string.isattention_sylenor2))
                                    //一键复制公众号
                                    .setOnCopyListener(TextViewUtils::copy)
                                    .builder().showPopupWindow();
                        }
                    }

                    @Override
                    public void goToGame () {
                    }

                    @Override
                    public void additiveGroup (TaskListBean bean){
                        if (bean.getStatus() == 2) {
                            ToastUtils.showToast(getResources().getString(R.string.mine_text18));
                        } else {
                            showOfficialWindow(bean.getImg_url());
                        }
                    }

                    @Override
                    public void goToInvateFriend () {
                        $startActivity(MyFriendsActivity.class);
                    }

                    @Override
                    public void search () {
                        $startActivity(SearchActivity.class);
                    }
                }).builder().showPopupWindow();
        }

        @Override
        public void checkInSuccess () {
            MobclickAgent.onEvent(getContext(), "event_gold_sign_task");
            mPresenter.myMoneyCash(getAppToken());
            mPresenter.taskList(getAppToken());
        }

        @Override
        public void openTimeAwardSuccess (OpenTimeAwardBean m){
            MobclickAgent.onEvent(getContext(), "event_opent_open_numredpacet");
            mPresenter.myMoneyCash(getAppToken());

            new TimesRewardPopWindow.Build(getContext(), "" + m.getMoney())
                    .builder().showPopupWindow2();
        }

        @Override
        public void seeVideoAwardSuccess () {
            mPresenter.myMoneyCash(getAppToken());
            mPresenter.taskList(getAppToken());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent (MessageEvent event){
            if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("invate_success"))
                mPresenter.myMoneyCash(getAppToken());
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent (GuanfangQqDialog.DilogGoQq qq){
            mPresenter.joinQQGroup(getAppToken());

        }

    }
