/*
 * Runs the game operation screen: image buttons for the announcement, total bonus drawer, newcomer
 * benefits, limited experience bottles, lottery, red packets, cache clearing and the game entry.
 * initView registers the fragment with EventBus and PayListener, and onDestroy undoes both.
 * refreshData asks the presenter for limit-buy data and, while isFirst holds, for the operation
 * popup. Presenter callbacks store their results in fields (info, newRoleFhBean, infoGameTiyan)
 * that later clicks read. A purchase runs from the buy click through the offer window, a confirm
 * dialog and the pay-mode window to a presenter charge call, then through PayManager back to the
 * pay callbacks, where success reloads the data.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.mvp.contract.PlayGameContract;
import com.sylenor.wxt.mvp.presenter.PlayGamePresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.pay.PayListener;
import com.sylenor.wxt.pay.PayManager;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.HelpCenterActivity;
import com.sylenor.wxt.ui.activity.LuckDrawActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.hongbao.RedpacketListActivity;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_create_role_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_ward_Dialog;
import com.sylenor.wxt.ui.fragment.main.left.GameLeftView;
import com.sylenor.wxt.ui.popupwindow.OrderPayModePopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.ExperienceLimitPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.PlayGameOpratePopWindow;
import com.sylenor.wxt.utils.AnimateUtils;
import com.sylenor.wxt.utils.CacheDataUtils;
import com.sylenor.wxt.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * ******************* 操作界面*******************
 * 1.活动按钮和弹窗
 * 2.用户操作界面跳转按钮，充值，任务，客服等按钮
 * 3.侧边栏
 */
@ContentView(R.layout.fragment_playgame002)
public class PlayGameFragment_Version002 extends MvpFragment<PlayGamePresenter, PlayGameContract> implements PlayGameContract, GameBonusContract {
    //侧边栏
    private DrawerConsumer drawerConsumer;
    /**
     * Side drawer content; it is created in initView, and chouTi attaches it to the drawer and
     * calls initUi only on the first opening.
     */
    private GameLeftView gameLeftView;
    /**
     * Runs the repeating animation on iv_bottom started in initView; onDestroy stops it with
     * clearAll.
     */
    private AnimateUtils animateUtils = new AnimateUtils();
    @ViewInject(R.id.game_fenhong_click)
    ImageView game_fenhong_click;
    @ViewInject(R.id.game_gg_click)
    ImageView game_gg_click;
    @ViewInject(R.id.iv_buy) //限购经验瓶
            ImageView iv_buy;
    @ViewInject(R.id.new_people_fh_click) //新人福利
            ImageView new_people_fh_click;
    @ViewInject(R.id.iv_bottom) //礼包图片
            ImageView iv_bottom;
    @ViewInject(R.id.iv_iv_choujiang_enter) //抽奖入口
            ImageView iv_iv_choujiang_enter;
    @ViewInject(R.id.iv_open_redpacket) //开启红包
            ImageView iv_open_redpacket;
    @ViewInject(R.id.iv_clear) //游戏清除缓存
            ImageView iv_clear;
    @ViewInject(R.id.time_txt)
    TextView time_txt;
    /**
     * refreshData and showPayModeWindow build a new instance before each request, and showLoading
     * and dismissLoading act on whichever instance is current.
     */
    private LoadingDialog loadingDialog;
    private FragmentManager mManager;
    //新人福利，创角福利弹窗
    private NewPeople_create_role_Dialog newPeople_create_role_dialog;
    private NewPeople_time_Dialog newPeople_time_dialog;
    /**
     * Limit-buy data, null until showLimitBuySuccess first runs; the buy click refuses to continue
     * without it, and the game entry reads its website from it.
     */
    private LimitBuyBean info;
    /**
     * Filled by showGameTiyanInfo; while null, a newcomer-benefit click only requests it, so the
     * user must tap again once it arrives.
     */
    private GameTiyanInfoBean infoGameTiyan;
    /**
     * Stays true until showOpratePop actually shows a popup, so each refreshData keeps requesting
     * the popup until then.
     */
    private boolean isFirst = true;
    /**
     * Set from showData under the tag "isNewRole"; its value picks which newcomer dialog
     * NewPeopleFh shows.
     */
    private NewRoleFhBean newRoleFhBean;
    private NewPeople_time_ward_Dialog newPeople_time_ward_dialog;

    @Override
    protected PlayGamePresenter CreatePresenter() {
        return new PlayGamePresenter();
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; it delivers MessageEvent to onMessageEvent and
        // payment outcomes to the onPay callbacks.
        EventBus.getDefault().register(this);
        PayListener.getInstance().addListener(this);
        // The ids of these views are the cases that widgetClick switches on.
        setOnClikListener(new_people_fh_click, game_gg_click, iv_bottom, iv_buy, iv_iv_choujiang_enter, iv_clear, iv_open_redpacket, game_fenhong_click);
        loadingDialog = new LoadingDialog.Build(getContext()).build();
        // Kept so that chouTi can pass it to gameLeftView.initUi.
        mManager = getFragmentManager();
        gameLeftView = new GameLeftView(getContext());
        animateUtils.startAnimations(2000, 2000, iv_bottom, "iv_bottom");
        // The three newcomer dialogs are built once here and reused on every click in NewPeopleFh.
        newPeople_create_role_dialog = new NewPeople_create_role_Dialog(getContext(), this);
        newPeople_time_dialog = new NewPeople_time_Dialog(getContext(), this);
        newPeople_time_ward_dialog = new NewPeople_time_ward_Dialog(getContext(), this);
    }

    //缩放动画：弹出后循环放大缩小
    private void playAnimation(ImageView view) {
        // Entry pop: scales from 0 to 1.1 around the view centre in 300 ms, and when it ends a
        // pulse replaces it.
        ScaleAnimation animation = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Endless pulse: grows from 1.0 to 1.1 in 750 ms, then reverses back, and repeats
                // with no end.
                ScaleAnimation animation1 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation1.setDuration(750);
                animation1.setRepeatMode(Animation.REVERSE);
                animation1.setRepeatCount(Animation.INFINITE);
                view.setAnimation(animation1);
                view.startAnimation(view.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    //初始化数据
    public void refreshData() {
        // Fresh loading dialog for the limit-buy request that follows.
        loadingDialog = new LoadingDialog.Build(getContext()).build();
        mPresenter.limitBuy(getAppToken());
        //只有打开游戏的时候才弹出
        if (isFirst) {
            // The operation popup is requested only until one has been shown; see isFirst.
            mPresenter.popup(getAppToken());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        PayListener.getInstance().removeListener(this);
        animateUtils.clearAll();
        super.onDestroy();
    }

    /**
     * 打开抽屉
     */
    private void chouTi() {
        // The first call builds the drawer: it wraps the activity, uses gameLeftView as the
        // horizontal drawer with transparent scrim and shadow, and locks horizontal swiping so the
        // drawer opens only through code.
        if (drawerConsumer == null) {
            drawerConsumer = new DrawerConsumer();
            SmartSwipe.wrap(getActivity())
                    .addConsumer(drawerConsumer)
                    .setHorizontalDrawerView(gameLeftView)
                    .setScrimColor(Color.TRANSPARENT)
                    .setShadowColor(Color.TRANSPARENT)
                    .unlockAllDirections();
            // Swipes are ignored while the drawer is still settling.
            drawerConsumer.setDisableSwipeOnSettling(true);
            drawerConsumer.lockHorizontal();
            gameLeftView.setDrawerConsumer(drawerConsumer);
            // Opening and initUi are posted so they run on the UI thread after the wrap set up
            // above. Later calls take the else branch and only reopen.
            gameLeftView.post(new Runnable() {
                @Override
                public void run() {
                    drawerConsumer.open(true, 1);
                    // Locked again after opening, so horizontal swipes still cannot move the
                    // drawer.
                    drawerConsumer.lockHorizontal();
                    gameLeftView.initUi(mManager, PlayGameFragment_Version002.class.getName());
                }
            });
        } else {
            drawerConsumer.open(true, 1);
            drawerConsumer.lockHorizontal();
        }
    }

    //新人福利点击
    private void NewPeopleFh() {
        // Without role data the click only requests it; showData stores the answer and the user
        // must tap again. Status 0 shows the create-role dialog. Status 1 shows the time dialog in
        // state 0. Status 3 shows it in state 1 with the end time. Any other value does nothing.
        if (newRoleFhBean == null) {
            mPresenter.isNewRole(getAppToken());
            return;
        }
        if (newRoleFhBean.getIs_new_role() == 0) {//创建角色
            if (newRoleFhBean == null) {
                mPresenter.isNewRole(getAppToken());
                return;
            }
            newPeople_create_role_dialog.show();

        } else if (newRoleFhBean.getIs_new_role() == 1) {
            //如果点击的时候没有数据，重新拉取数据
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
            // The end value is turned into a string by concatenation before it goes to the dialog.
            newPeople_time_dialog.setEndTime(newRoleFhBean.getEnd() + "");
        }
    }

    @Override
    protected void widgetClick(int v) {
        switch (v) {
            case R.id.game_gg_click://游戏公告
                $startActivity(HelpCenterActivity.class);
                break;
            case R.id.game_fenhong_click://游戏总分红
                MobclickAgent.onEvent(getContext(), "game_fenhong_click");
                chouTi();
                break;
            case R.id.new_people_fh_click:
                NewPeopleFh();
                break;
            case R.id.iv_buy://限购经验药水
                // With no limit-buy data yet, the user gets a toast and nothing opens.
                if (info == null) {
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }
                //判断有没有角色
                if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("0")) {
                    showDialog("提示", "还未创建角色，前往创建？", "去创建角色", "", "", (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("no_create_game", 1);
                        $startActivity(H5GameActivity.class, bundle);
                    });
                    return;
                }
                // The offer window returns the chosen value_type. A confirm dialog naming the area
                // id from info then leads to showPayModeWindow with that value.
                ExperienceLimitPopWindow.Build build = new ExperienceLimitPopWindow.Build(getContext(), info);
                build.setConfirmListentener(value_type -> {
                    showDialog("温馨提示", "确定为" + info.getQu_id() + "区账号购买经验瓶？",
                            "购买", "", "",
                            (dialog, which) -> showPayModeWindow(value_type));
                }).builder().showPopupWindow();
                break;
            case R.id.iv_iv_choujiang_enter://抽奖活动通道入口
                Intent intent = new Intent(getActivity(), LuckDrawActivity.class);
                intent.putExtra("game_id", "0");
                startActivity(intent);
                break;
            case R.id.iv_open_redpacket://开启红包
                $startActivity(RedpacketListActivity.class);
                break;
            case R.id.iv_clear: //游戏缓存清楚
                MobclickAgent.onEvent(getContext(), "iv_clear");
                showDialog("警告", "无法进入游戏/进入游戏无选区/进入游戏白屏等,可通过此入口清除缓存.是否立即清除游戏缓存?", "立即清除", "再想想", "", "", (dialog, which) -> {
                    CacheDataUtils.clearAllCache();
                    ToastUtils.showToast("清除成功!");
                });
                break;
            case R.id.iv_bottom:
                MobclickAgent.onEvent(getContext(), "iv_bottom");
                Intent h5Gmae = new Intent(getContext(), H5GameActivity.class);
                // The game URL is added only when limit-buy data has a non-empty website;
                // otherwise H5GameActivity starts without it.
                if (info != null && !TextUtils.isEmpty(info.getGame_website())) {
                    h5Gmae.putExtra("h5gameUrl", info.getGame_website());
                }
                startActivity(h5Gmae);
                break;
        }
    }

    /**
     * Alipay calls chargeJingyanAlipay with 1, and every other pay type calls chargeJingyanWx with
     * 2, each with the chosen value_type. The presenter answers through onAliPay or onWeChatPay,
     * or through onOrderCreateFailure.
     */
    private void showPayModeWindow(int value_type) {
        new OrderPayModePopupWindow.Build(getContext())
                .setConfirmText(getString(R.string.confirm_pay))
                .setOnItemClickListener(type -> {
                    loadingDialog = new LoadingDialog.Build(getContext()).build();
                    if (type == OrderPayModePopupWindow.ALIPAY) {
                        mPresenter.chargeJingyanAlipay(getAppToken(), 1, value_type);
                    } else {
                        mPresenter.chargeJingyanWx(getAppToken(), 2, value_type);
                    }
                })
                .builder()
                .showPopupWindow();
    }

    /**
     * Shows the loading dialog that was most recently built; see the loadingDialog field.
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
    public void failureOpratePop(String mag) {
        showOnlyConfirmDialog(mag);
    }

    @Override
    public void showOpratePop(List<PopupBean> mPopupBean) {
        // The popup shows only when the presenter picks a non-null entry and the stored is_newRole
        // is "1". On confirm, id 1 opens sharing, id 2 opens the game screen in charge mode with
        // the award type and count, and other ids do nothing.
        PopupBean oprateData = mPresenter.getOprateData(mPopupBean);
        //判断有没有角色
        if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("1")) {
            if (oprateData == null) return;
            new PlayGameOpratePopWindow.Build(getContext(), oprateData)
                    .setConfirmClickListener(() -> {
                        if (oprateData.getId() == 1) { //分享有礼
                            Intent shareThem = new Intent(getContext(), ShareThemActivity.class);
                            shareThem.putExtra("playgame_share", true);
                            shareThem.putExtra("playgame_type", mPresenter.getAwardRes(oprateData));
                            shareThem.putExtra("playgame_num", mPresenter.getAwardNum(oprateData));
                            startActivity(shareThem);
                        } else if (oprateData.getId() == 2) { //充值好礼
                            Intent h5GmaeCharge = new Intent(getContext(), H5GameActivity.class);
                            h5GmaeCharge.putExtra("playgame_charge", true);
                            h5GmaeCharge.putExtra("playgame_type", mPresenter.getAwardRes(oprateData));
                            h5GmaeCharge.putExtra("playgame_num", mPresenter.getAwardNum(oprateData));
                            startActivity(h5GmaeCharge);
                        }
                    })
                    .builder()
                    .showPopupWindow();
            // Set only after a popup is really shown, which stops refreshData from asking again.
            isFirst = false;
        }
    }


    /**
     * |====================================================================
     * |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
     * ||||||||||||||||||||||||||| Pay 回调 ||||||||||||||||||||||||||||||||
     * |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
     * |====================================================================
     */

    @Override
    public void onWeChatPay(WeChatPayBean bean) {
        // The presenter's WeChat order goes to PayManager; the outcome comes back through the
        // PayListener callbacks below.
        PayManager.getInstance(getActivity()).pay(PayManager.WECHAT, bean);
    }

    @Override
    public void onAliPay(String orderNo, String info) {
        // Only the Alipay order string is handed to PayManager.
        PayManager.getInstance(getActivity()).pay(PayManager.ALIPAY, info);
    }

    @Override
    public void onOrderCreateFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void onPaySuccess() {
        // Success reloads the limit-buy data; the popup comes back only if isFirst is still true.
        showOnlyConfirmDialog(getString(R.string.pay_success));
        //支付成功，刷新当前界面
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
    public void showLimitBuySuccess(LimitBuyBean info) {
        // Stores the data for later clicks. A wheel flag of 1 pulses the lottery entry and a bag
        // flag of 1 pulses the red-packet button; any other value clears that animation.
        this.info = info;
        if (info.getIs_show_wheel() == 1) {
            playAnimation(iv_iv_choujiang_enter);
        } else {
            iv_iv_choujiang_enter.clearAnimation();
        }
        if (info.getIs_show_bag() == 1) {
            playAnimation(iv_open_redpacket);
        } else {
            iv_open_redpacket.clearAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the message "is_update_game_area" reloads the data; other messages are ignored.
        // ThreadMode.MAIN delivers it on the main thread, where the UI work is done.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_update_game_area")) {
            refreshData();
        }
    }

    @Override
    public void showLimitBuyFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("onDetach", "onDetach--->");
        // The newcomer time dialog is closed when the fragment leaves its activity.
        newPeople_time_dialog.cancel();
    }

    @Override
    public void showTuiInfo(TuiInfoBean bean) {

    }

    @Override
    public void showGameTiyanInfo(GameTiyanInfoBean bean) {
        // Stored for NewPeopleFh; nothing is shown until the user taps the newcomer button again.
        infoGameTiyan = bean;

    }

    @Override
    public void showNewStartTiyanBean(NewStartTiyanBean bean) {

    }

    @Override
    public void showPrizeBean(PrizeBean bean) {

    }

    @Override
    public void startPrizeOnFailure(String meg) {

    }

    @Override
    public void showChargeGiftBean(ChargeGiftBean bean) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void showWheelList(WheelListBean bean) {

    }

    @Override
    public void showData(Object resultData, String tag) {
        // Only the "isNewRole" tag is handled, and its result is cast to NewRoleFhBean; other tags
        // are ignored.
        if (tag.equals("isNewRole")) {
            newRoleFhBean = (NewRoleFhBean) resultData;
        }

    }

    @Override
    public void showVideoAward(VideoAwardBean bean) {

    }

    @Override
    public void playLuckDrawFinished() {

    }

    @Override
    public void getBonusSuccess(String msg) {

    }

    @Override
    public void showIsBonus(IsBonusBean bean) {

    }

    @Override
    public void showSuperActorsList(SuperActorsListBean bean) {

    }

    @Override
    public void showQqGroupBean(QqGroupBean bean) {

    }

    /**
     * This screen handles payment outcomes in onPaySuccess, onPayError and onPayCancel; this
     * callback does nothing.
     */
    @Override
    public void onOrderPaySuccess(String msg) {

    }

    @Override
    public void onOrderPayFailure(String msg) {

    }
}
