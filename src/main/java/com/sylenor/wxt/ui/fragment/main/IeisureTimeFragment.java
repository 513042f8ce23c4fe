/*
 * Runs a game-centre screen: a three-column game grid, an auto-rotating pager of recommended
 * games, two product lists, and the user's change and gold totals. Presenter calls such as
 * gameListVersion, myMoneyCash and openPackageNew report back through the AllView callbacks.
 * showMyMoneyCash stores the latest MyMoneyCashBean in info, and the red-packet, rule and follow
 * actions read that field. The pager rotates through a Handler message with what 1, which
 * playFruits schedules and the scroll listener cancels or restarts. EventBus registration starts
 * in initView and ends in onDestroy, so initView must run before any event or loading call.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.RecycleHolder;
import com.sylenor.wxt.adapter.base.RecyclerAdapter;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.adapter.bean.versionallgame.RuleDetailsBean;
import com.sylenor.wxt.adapter.recview.SelfEmployedAdapter;
import com.sylenor.wxt.adapter.recview.TaoBaoFeaturedVerRecViewAdapter;
import com.sylenor.wxt.adapter.viewpager.LiuLiangPagerAdapter;
import com.sylenor.wxt.bean.BlanceBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.presenter.AllPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.ui.activity.BalanceWithdrawActivity2;
import com.sylenor.wxt.ui.activity.CommodityInfoActivity;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.MerchandiseDetailsActivity;
import com.sylenor.wxt.ui.activity.MyInformationActivity;
import com.sylenor.wxt.ui.activity.PlayIndroduceActivity;
import com.sylenor.wxt.ui.activity.ScanActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.my.AllGameListActivity;
import com.sylenor.wxt.ui.activity.my.GoldDetailActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;
import com.sylenor.wxt.ui.activity.my.TaskCenterActivity;
import com.sylenor.wxt.ui.custom.decoration.SpaceItemDecoration;
import com.sylenor.wxt.ui.custom.recyclerview.NestRecyclerView;
import com.sylenor.wxt.ui.dialog.CoinNoDialog;
import com.sylenor.wxt.ui.dialog.GuanfangQqDialog;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.NumNoDialog;
import com.sylenor.wxt.ui.dialog.NumTenNoDialog;
import com.sylenor.wxt.ui.dialog.RedOpenDialog;
import com.sylenor.wxt.ui.dialog.RuleDetailsDialog;
import com.sylenor.wxt.ui.dialog.WxQCodeDialog;
import com.sylenor.wxt.ui.popupwindow.main.GoldXiaohaoPopWindow;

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
 * Fragment whose layout and views are injected through xUtils annotations; it acts as both the MVP
 * view for AllPresenter and the owner of every dialog it opens.
 */
@ContentView(R.layout.ieisuretimefragment)
public class IeisureTimeFragment extends MvpFragment<AllPresenter, AllContract.AllView> implements AllContract.AllView {

    /**
     * Pull-to-refresh container; initView disables load-more, so the only gesture is refresh,
     * which re-requests the game list and the money info.
     */
    @ViewInject(R.id.mine_rl)
    SmartRefreshLayout mineRl;
    @ViewInject(R.id.user_herder)
    ImageView user_herder;
    @ViewInject(R.id.guanfang_click)
    RelativeLayout guanfang_click;
    @ViewInject(R.id.guanzhu_click)
    RelativeLayout guanzhu_click;
    @ViewInject(R.id.more_game_click)
    ImageView more_game_click;
    @ViewInject(R.id.my_coin_txt)
    TextView myCoinTxt;
    @ViewInject(R.id.game_guize_click)
    RelativeLayout game_guize_click;
    @ViewInject(R.id.bouns_pakage_click)
    ImageView bounsPakageClick;
    @ViewInject(R.id.bouns_with_money_click)
    LinearLayout bounsWithMoneyClick;
    @ViewInject(R.id.red_level_txt)
    TextView red_level_txt;
    @ViewInject(R.id.game_red_click)
    RelativeLayout game_red_click;
    @ViewInject(R.id.my_money_txt)
    TextView my_money_txt;
    /**
     * Game grid laid out by initRecyclerViewG with three columns and bound to adapter over mData.
     */
    @ViewInject(R.id.gamelist_view)
    RecyclerView gamelistView;

    /**
     * Filled lazily by initTaoBaoLayout on the first getTaoBaoHomeSuccess; later results go
     * through taobaoadapter.addList.
     */
    @ViewInject(R.id.taobao_featured_ver_rv)
    NestRecyclerView taobao_featured_ver_rv;
    /**
     * Filled lazily by initSelfLayout, and hidden whenever the self-employed list comes back
     * empty.
     */
    @ViewInject(R.id.self_employed_ver_rv)
    NestRecyclerView self_employed_ver_rv;
    @ViewInject(R.id.tv_tao_bao_featured_layout)
    TextView tvTaoBaoFeaturedLayout;
    private TaoBaoFeaturedVerRecViewAdapter taobaoadapter;
    private SelfEmployedAdapter employedAdapter;

    @ViewInject(R.id.viewpager_fruits)
    ViewPager viewpager_fruits;

    private RecyclerAdapter<GameListBean> adapter;
    /**
     * The same list instance is handed to the grid adapter, so showGameList refills it in place
     * instead of replacing it, and click handlers index into it by position.
     */
    private List<GameListBean> mData = new ArrayList<>();
    /**
     * Backs the recommended pager; its size decides whether auto-rotation runs (more than one
     * item) and where the rotation wraps to zero.
     */
    private List<TuijianBean> mData_tuijian = new ArrayList<>();

    private LiuLiangPagerAdapter mAdapter;
    private RuleDetailsDialog ruleDetailsDialog;
    private RedOpenDialog redOpenDialog;
    private CoinNoDialog coinNoDialog;
    private NumNoDialog numNoDialog;
    private NumTenNoDialog numTenNoDialog;
    /**
     * Replaced with a fresh dialog before each request; showLoading calls it without a null check,
     * so it relies on initView having created the first one.
     */
    private LoadingDialog loadingDialog;
    private WxQCodeDialog wxQCodeDialog;
    private GuanfangQqDialog guanfangQqDialog;

    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Passed as the page argument whenever taobaoadapter.addList merges a later result.
     */
    private int page = 1;

    /**
     * String form of the persisted "newuser_getgold_count" counter; it is re-read on each
     * red-packet tap and grows "1", "2.0", "3.0"… as String.valueOf(float) formats it.
     */
    private String showCount;

    /**
     * Game-list type sent with every gameListVersion request.
     */
    private String type_game = "3";

    /**
     * Latest money/gold snapshot from showMyMoneyCash; it is null until the first response, and
     * the red-packet, rule-dialog and follow actions do nothing useful until it is set.
     */
    private MyMoneyCashBean info;

    /**
     * Set from the "userBalance" result; its is_first_tixian value and its rates are forwarded to
     * the withdraw screen.
     */
    private BlanceBean infoBlance;
    private TaoBaoHomeBean datas;
    private int isFirstTixain;

    @Override
    protected AllPresenter CreatePresenter() {
        return new AllPresenter();
    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);

        // Binds each game cell: icon through Glide, name, and a subtitle that uses desc when it is
        // non-empty and otherwise the player count, e.g. user 120 gives "120人正在玩".
        adapter = new RecyclerAdapter<GameListBean>(this.getContext(), mData, R.layout.item_gamecenter) {
            @Override
            public void convert(RecycleHolder holder, GameListBean data, final int posiion) {
                ImageView img = holder.findView(R.id.img_game_icon);
                GlideImgManager.loadImg(getContext(), data.getImg(), img);
                holder.setText(R.id.txt_game_name, data.getName());
                holder.setText(R.id.txt_game_line_number, !TextUtils.isEmpty(data.getDesc()) ? data.getDesc() : (data.getUser() + "人正在玩"));
                // Reads mData at click time by the bound position, so the clicked item is whatever
                // currently sits at that index in the shared list.
                holder.setOnClickListener(R.id.img_game_icon, v -> {
                    // Games with is_show_wheel equal to 1 open GameentranceActivity with wheel and
                    // background URLs; all others open H5AllGameActivity with only the URL, id,
                    // show flag and pay type. The receiving activities must read these extra keys
                    // spelled exactly as written here.
                    if (mData.get(posiion).getIs_show_wheel() == 1) {
                        //带转盘的游戏
                        Intent gameents = new Intent(getContext(), GameentranceActivity.class);
                        gameents.putExtra("game_url", mData.get(posiion).getUrl());
                        gameents.putExtra("wheel_url", mData.get(posiion).getWheel_url());
                        gameents.putExtra("bg_url", mData.get(posiion).getBg_url());
                        gameents.putExtra("game_id", mData.get(posiion).getId());
                        gameents.putExtra("is_show_game_prg ress", mData.get(posiion).getIs_show());
                        gameents.putExtra("GAME_TYPE", mData.get(posiion).getIs_pay());
                        startActivity(gameents);
                    } else {
                        //不带转盘的游戏
                        Intent gameents = new Intent(getContext(), H5AllGameActivity.class);
                        gameents.putExtra("game_url", mData.get(posiion).getUrl());
                        gameents.putExtra("game_id", mData.get(posiion).getId());
                        gameents.putExtra("is_show_game_prg ress", mData.get(posiion).getIs_show());
                        gameents.putExtra("GAME_TYPE", mData.get(posiion).getIs_pay());
                        startActivity(gameents);
                    }
                });
                holder.setBackgroundRes(R.id.game_layout, R.drawable.shape_game_bottom_bac);
            }
        };
        // The isGrid flag does not change the layout; the grid always uses three vertical columns.
        initRecyclerViewG(this.getContext(), gamelistView, false, adapter, 3);
        // Created here so the first showLoading triggered by autoRefresh has a dialog to show.
        loadingDialog = createLoadingDialog();

        ruleDetailsDialog = new RuleDetailsDialog(this.getContext());
        numNoDialog = new NumNoDialog(this.getContext());
        numTenNoDialog = new NumTenNoDialog(this.getContext());
        coinNoDialog = new CoinNoDialog(this.getContext());
        redOpenDialog = new RedOpenDialog(this.getContext(), this);
        wxQCodeDialog = new WxQCodeDialog(this.getContext());
        guanfangQqDialog = new GuanfangQqDialog(this.getContext());

        mineRl.setEnableLoadMore(false);
        // Each pull fires both requests in parallel; finishRefresh(300) closes the indicator after
        // 300 ms, whether or not the responses have arrived.
        mineRl.setOnRefreshListener(refreshLayout -> {
            mPresenter.gameListVersion(getAppToken(), type_game);
            mPresenter.myMoneyCash(getAppToken());
            refreshLayout.finishRefresh(300);
        });
        // Triggers the listener above, so the first data load of the screen happens here.
        mineRl.autoRefresh();

        // These views' ids are the ones handled in widgetClick; the red-packet view is wired
        // separately below.
        setOnClikListener(guanzhu_click, guanfang_click, bounsPakageClick, bounsWithMoneyClick, more_game_click, myCoinTxt, game_guize_click, user_herder);

        // Routes red-packet taps to game_red_click_over, not through widgetClick.
        game_red_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game_red_click_over();
            }
        });

    }

    /**
     * Decides what a red-packet tap shows. With info null it only logs the analytics event. With
     * no opens left (remaining ≤ 0), level below 10 shows the next-level dialog, and level 10 or
     * more shows numTenNoDialog. Gold below gold_limit shows coinNoDialog, e.g. gold "80" with
     * limit "100". Otherwise it requests openPackageNew, first asking for confirmation while the
     * counter is empty or at most 10. Numeric fields are parsed with parseFloat/parseInt, so
     * non-numeric strings throw NumberFormatException.
     */
    public void game_red_click_over(){

        MobclickAgent.onEvent(getContext(), "game_red_click");

        if (info != null) {


            Log.i("magtag", "yes-->");

            if (Float.parseFloat(info.getNew_open_shengyu()) <= 0) {

                //开包次数已用完

                if (Integer.parseInt(info.getLevel()) < 10) {
                    //未达到最高级
                    numNoDialog.show(info.getLevel(), info.getNext_text());
                } else {
                    numTenNoDialog.show();
                }
            } else {
                if (info == null) return;
                if (Float.parseFloat(info.getNew_gold()) < Integer.parseInt(info.getGold_limit())) {

                    //金币不足
                    coinNoDialog.show();
                } else {

                    showCount = getUserInfo("newuser_getgold_count");
                    // Starting empty, the popup appears at counter values empty, 1, 2.0 … 10.0,
                    // i.e. 11 confirmed opens; after the confirm that stores "11.0" it is skipped.
                    // Dismissing without confirming leaves the counter unchanged.
                    if (TextUtils.isEmpty(showCount) || Float.parseFloat(showCount) <= 10.0f) {

                        new GoldXiaohaoPopWindow.Build(getContext(), info.getGold_limit())
                                .setConfirmClickListener(() -> {
                                    //确定消耗按钮接口回掉。
                                    if (TextUtils.isEmpty(showCount))
                                        showCount = "1";
                                    else
                                        showCount = String.valueOf(Float.parseFloat(showCount) + 1);

                                    // Persisted before the request, so the count advances even if
                                    // the open request later fails.
                                    saveUserInfo("newuser_getgold_count", showCount);
                                    loadingDialog = createLoadingDialog();

                                    // The tag routes the result back into data(), which shows
                                    // redOpenDialog.
                                    mPresenter.openPackageNew(getAppToken(), "openPackageNew");
                                }).builder().showPopupWindow();
                    } else {
                        loadingDialog = createLoadingDialog();

                        mPresenter.openPackageNew(getAppToken(), "openPackageNew");
                    }

                }
            }
        }

    }

    @Override
    public void widgetClick(int viewId) {
        if (viewId == R.id.guanzhu_click) {
//            关注点击
            PayattentiontoCourtesy();
        } else if (viewId == R.id.guanfang_click) {
//            官方点击
            OfficialCommunity();
        } else if (viewId == R.id.bouns_pakage_click) {
            $startActivity(TaskCenterActivity.class);
        } else if (viewId == R.id.bouns_with_money_click) {

            MobclickAgent.onEvent(getContext(), "bouns_with_money_click");

            $startActivity(MineBalanceActivity.class);
        } else if (viewId == R.id.more_game_click) {

            MobclickAgent.onEvent(getContext(), "more_game_click");

            $startActivity(AllGameListActivity.class);
        } else if (viewId == R.id.my_coin_txt) {

            MobclickAgent.onEvent(getContext(), "my_coin_txt");

            $startActivity(GoldDetailActivity.class);
        } else if (viewId == R.id.game_guize_click) {
            $startActivity(PlayIndroduceActivity.class);
        } else if (viewId == R.id.game_red_click) {

            MobclickAgent.onEvent(getContext(), "game_red_click");

            if (info != null) {


                Log.i("magtag", "yes-->");

                if (Float.parseFloat(info.getNew_open_shengyu()) <= 0) {

                    //开包次数已用完

                    if (Integer.parseInt(info.getLevel()) < 10) {
                        //未达到最高级
                        numNoDialog.show(info.getLevel(), info.getNext_text());
                    } else {
                        numTenNoDialog.show();
                    }
                } else {
                    if (info == null) return;
                    if (Float.parseFloat(info.getNew_gold()) < Integer.parseInt(info.getGold_limit())) {

                        //金币不足
                        coinNoDialog.show();
                    } else {

                        showCount = getUserInfo("newuser_getgold_count");
                        if (TextUtils.isEmpty(showCount) || Float.parseFloat(showCount) <= 10.0f) {

                            new GoldXiaohaoPopWindow.Build(getContext(), info.getGold_limit())
                                    .setConfirmClickListener(() -> {
                                        //确定消耗按钮接口回掉。
                                        if (TextUtils.isEmpty(showCount))
                                            showCount = "1";
                                        else
                                            showCount = String.valueOf(Float.parseFloat(showCount) + 1);

                                        saveUserInfo("newuser_getgold_count", showCount);
                                        loadingDialog = createLoadingDialog();

                                        mPresenter.openPackageNew(getAppToken(), "openPackageNew");
                                    }).builder().showPopupWindow();
                        } else {
                            loadingDialog = createLoadingDialog();

                            mPresenter.openPackageNew(getAppToken(), "openPackageNew");
                        }

                    }
                }
            } else {

                Log.i("magtag", "n0-->");
            }

        } else if (viewId == R.id.user_herder) {
            MobclickAgent.onEvent(getContext(), "xiuxian_game_wodexinxi");
            $startActivity(MyInformationActivity.class);
        }
    }

    /**
     * Always installs a vertical GridLayoutManager with spanCount columns; clearing the item
     * animator stops notifyDataSetChanged from animating the cells.
     */
    public void initRecyclerViewG(Context context, RecyclerView recyclerView, boolean isGrid, RecyclerView.Adapter adapter, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Guards refreshData so its load runs once per fragment instance.
     */
    private boolean isFirst = true;

    /**
     * Loads the game list and money info on the first call only; later calls do nothing.
     * refreshData_onresume below reloads on every call.
     */
    public void refreshData() {
        if (isFirst) {
            loadingDialog = createLoadingDialog();
            mPresenter.gameListVersion(getAppToken(), type_game);
            mPresenter.myMoneyCash(getAppToken());
            isFirst = false;
        }
    }

    public void refreshData_onresume() {
        loadingDialog = createLoadingDialog();
        mPresenter.gameListVersion(getAppToken(), type_game);
        mPresenter.myMoneyCash(getAppToken());
    }

    /**
     * Builds a new dialog each time; the previous one is simply replaced in loadingDialog.
     */
    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Build(this.getContext()).build();
    }

    /**
     * Opens the scanner when camera and storage permissions are already held; otherwise it asks
     * for them, and the annotation re-invokes this method after they are granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this.getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // Have permission, do the thing!
            $startActivity(ScanActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result is what lets EasyPermissions find and call the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Drops the pending rotation message so the handler does not touch the pager after
        // destruction, then unregisters from EventBus to balance initView.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFailure(String errMsg) {
        // Presenter errors are shown as a confirm-only dialog with the raw message.
        showOnlyConfirmDialog(errMsg);
    }

    @Override
    public void showGameList(List<GameListBean> games) {

        // Clear and addAll keep the list instance the adapter holds, so notifyDataSetChanged sees
        // the new items.
        mData.clear();
        mData.addAll(games);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void gameTuijianSuccess(List<TuijianBean> beans) {
        mData_tuijian.clear();
        mData_tuijian.addAll(beans);
        mAdapter = new LiuLiangPagerAdapter(getContext(), mData_tuijian);
        viewpager_fruits.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(bean -> {
            if (bean.getIs_show_wheel() == 1) {
                //带转盘的游戏
                Intent gameents = new Intent(getContext(), GameentranceActivity.class);
                gameents.putExtra("game_url", bean.getUrl());
                gameents.putExtra("wheel_url", bean.getWheel_url());
                gameents.putExtra("bg_url", bean.getBg_url());
                gameents.putExtra("game_id", bean.getId());
                gameents.putExtra("GAME_TYPE", bean.getIs_pay());
                startActivity(gameents);
            } else {
                //不带转盘的游戏
                Intent gameents = new Intent(getContext(), H5AllGameActivity.class);
                gameents.putExtra("game_id", bean.getId());
                gameents.putExtra("game_url", bean.getUrl());
                gameents.putExtra("GAME_TYPE", bean.getIs_pay());
                startActivity(gameents);
            }
        });
        playFruits();

        viewpager_fruits.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is ViewPager's idle state: rotation resumes when the user lets go, and
                // any drag or settle cancels the pending message.
                if (i == 0) {
                    playFruits();
                } else {
                    mHandler.removeMessages(1);
                }
            }
        });
    }

    /**
     * Posts message 1 three seconds out when there are at least two pages; a single page or an
     * empty list never rotates.
     */
    private void playFruits() {
        if (mData_tuijian.size() > 1) {
            mHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void data(Object data, String tag) {
        // Results are routed by tag. "openPackageNew" is the open request passed to the presenter;
        // "RedOpenDialog" and "userBalance" arrive from other callers.
        if (tag.equals("openPackageNew")) {

            // Logs the raw result serialised as JSON before it is cast.
            Log.i("openPackageNew", jsonObject(data));

            // Shows the opened packet together with the current info, then re-requests money info
            // so the gold and remaining-open counts refresh.
            NewOpenRed newOpen = (NewOpenRed) data;
            redOpenDialog.show(newOpen, info);

            mPresenter.myMoneyCash(getAppToken());
        } else if (tag.equals("RedOpenDialog")) {
            //余额提现
            $startActivity(MineBalanceActivity.class);
        } else if (tag.equals("userBalance")) {
            // A null balance ends handling without navigating.
            infoBlance = (BlanceBean) data;
            if (infoBlance == null) return;
            isFirstTixain = infoBlance.getIs_first_tixian();
            Bundle vipData = new Bundle();
            // Withdraw type 3, plus the first-withdraw flag and both rates, are passed to
            // BalanceWithdrawActivity2.
            vipData.putInt("tixian_type", 3);
            vipData.putInt("is_first_tixian", isFirstTixain);
            vipData.putString("common_rate", infoBlance.getCommon_rate());
            vipData.putString("vip_rate", infoBlance.getVip_rate());
            $startActivity(BalanceWithdrawActivity2.class, vipData);

        }
    }

    /**
     * 将传进的数据封装成json
     */
    public String jsonObject(Object data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            if (messageEvent.getMessage().equals("invate_success")) {

            }
        }
    }

    //    规则说明
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedOpenDialog.Add_Red_Rule messageEvent) {

        if (info != null) {
            MobclickAgent.onEvent(getContext(), "game_guize_click");

            ArrayList<RuleDetailsBean> rule = info.getRule();
            if (null != rule && rule.size() > 0) {
                ruleDetailsDialog.show(info, rule);
            }
        } else {
            mPresenter.myMoneyCash(getAppToken());
        }
    }

    @Override
    public void showDataList(List<Object> beans) {

    }

    @Override
    public void getSelfEmployedSuccess(SelfEmployedBean selfEmployedBean) {
        initSelfLayout(selfEmployedBean);
    }

    /**
     * The first result creates the adapter, layout manager, zero-spacing decoration and click
     * handler; later results only replace the adapter's list. Clicks open CommodityInfoActivity
     * with good_type 1 and the clicked id.
     */
    private void initSelfLayout(SelfEmployedBean bean) {
        if (employedAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0);
            employedAdapter = new SelfEmployedAdapter(getContext(), bean.getList());
            self_employed_ver_rv.setLayoutManager(layoutManager);
            self_employed_ver_rv.addItemDecoration(spaceItemDecoration);
            self_employed_ver_rv.setAdapter(employedAdapter);
            employedAdapter.setOnBaseViewClickListener(goodId -> {
                Bundle bundle = new Bundle();
                bundle.putInt("good_type", 1);
                bundle.putInt("good_id", goodId);
                $startActivity(CommodityInfoActivity.class, bundle);
            });

        } else {
            employedAdapter.updataList(bean.getList());
        }

        if (bean.getList().size() == 0) {
            self_employed_ver_rv.setVisibility(View.GONE);
        } else {
            self_employed_ver_rv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getTaoBaoHomeSuccess(TaoBaoHomeBean taoBaoHomeBean) {
        this.datas = taoBaoHomeBean;

        initTaoBaoLayout(datas);


    }

    /**
     * The first result builds the list and its click handler, which opens
     * MerchandiseDetailsActivity with a long id. Later results are passed to addList together with
     * page, not replacing the adapter.
     */
    private void initTaoBaoLayout(TaoBaoHomeBean taoBaoHomeBean) {

        if (taobaoadapter == null) {
            taobaoadapter = new TaoBaoFeaturedVerRecViewAdapter(getContext(), taoBaoHomeBean.getResult_list());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0);
            taobao_featured_ver_rv.setLayoutManager(layoutManager);
            taobao_featured_ver_rv.addItemDecoration(spaceItemDecoration);
            taobao_featured_ver_rv.setAdapter(taobaoadapter);
            taobaoadapter.setOnItemClickListener(taoBaoId -> {
                Bundle bundle = new Bundle();
                bundle.putLong("tao_bao_id", taoBaoId);
                $startActivity(MerchandiseDetailsActivity.class, bundle);
            });
        } else {
            taobaoadapter.addList(taoBaoHomeBean.getResult_list(), page);
        }
    }


    @Override
    public void getTaoBaoHomeFailure(String errMsg) {

    }

    @Override
    public void getSelfEmployedFailure(String errMsg) {

    }

    @Override
    public void gameTuijianFailure(String errMsg) {

    }

    /**
     * Stores the snapshot that the click handlers depend on and loads the saved head image only
     * while the activity is alive and not finishing. It then shows the change and gold totals and
     * persists the gold string under "my_gold_count".
     */
    @Override
    public void showMyMoneyCash(MyMoneyCashBean info) {

        this.info = info;
        if (!TextUtils.isEmpty(getUserInfo("headImg")) && getActivity() != null && !getActivity().isFinishing()) {
            GlideImgManager.loadCircleImg(getContext(), getUserInfo("headImg"), user_herder);
        }
        my_money_txt.setText("零钱: " + info.getMoney());
        myCoinTxt.setText("金币: " + info.getNew_gold());
        saveUserInfo("my_gold_count", info.getNew_gold());
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates the fragment; it drives the pager rotation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mHandler.removeMessages(1);
                // Advances one page and wraps from the last page to the first, e.g. with 4 pages,
                // 3 goes to 0 and 1 goes to 2. Removing message 1 first keeps at most one pending
                // step before playFruits schedules the next.
                viewpager_fruits.setCurrentItem(viewpager_fruits.getCurrentItem() == mData_tuijian.size() - 1 ? 0 : viewpager_fruits.getCurrentItem() + 1);
                playFruits();
            }
        }
    };

    /**
     * Needs no loaded data; it only shows the prebuilt QQ dialog.
     */
    public void OfficialCommunity() {

        guanfangQqDialog.show();
    }

    /**
     * The follow dialog needs the QR image URL from info; if info is missing, it requests money
     * info and returns, so the user has to tap again after the response.
     */
    public void PayattentiontoCourtesy() {
        if (info == null) {
            mPresenter.myMoneyCash(getAppToken());
            return;
        }

        MobclickAgent.onEvent(getContext(), "guanzhu_click");


        wxQCodeDialog.show(info.getGzh_img());
    }
}
