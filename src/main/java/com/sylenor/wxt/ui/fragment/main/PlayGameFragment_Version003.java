/*
 * Runs the main play-game screen: a fragment that asks PlayGamePresenter for limited-buy info, the
 * new-player role state and trial info, and turns the replies into icon animations, dialogs and a
 * countdown. Replies come back through contract callbacks, mainly showData, which dispatches on a
 * type string and often asks for fresh state again. The role state code decides whether the bonus
 * button shows, what time_txt says and what tapping it does. Experience-bottle purchases pass from
 * a popup to a pay-mode window to the presenter and then PayManager. EventBus and PayListener
 * registration lasts from initView to onDestroy.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.GetnewRole;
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
import com.sylenor.wxt.ui.activity.ExtensionActivity;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.HelpCenterActivity;
import com.sylenor.wxt.ui.activity.LuckDrawActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.hongbao.RedpacketListActivity;
import com.sylenor.wxt.ui.dialog.level.NewPeople_create_role_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_ward_Dialog;
import com.sylenor.wxt.ui.fragment.main.left.GameLeftView;
import com.sylenor.wxt.ui.popupwindow.OrderPayModePopupWindow;
import com.sylenor.wxt.ui.popupwindow.main.ExperienceLimitPopWindow;
import com.sylenor.wxt.ui.popupwindow.main.PlayGameOpratePopWindow;
import com.sylenor.wxt.utils.AnimateUtils;
import com.sylenor.wxt.utils.CacheDataUtils;
import com.sylenor.wxt.utils.CaucleTime;
import com.sylenor.wxt.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Caches the server replies (info, infoGameTiyan, newRoleFhBean) that click handlers read; each
 * stays null until its presenter call answers, and the handlers either bail out or re-request
 * while it is.
 */
@ContentView(R.layout.fragment_playgame003)
public class PlayGameFragment_Version003 extends MvpFragment<PlayGamePresenter, PlayGameContract> implements PlayGameContract, GameBonusContract {
    @ViewInject(R.id.iv_buy)
    ImageView iv_buy;
    @ViewInject(R.id.iv_clear)
    ImageView iv_clear;
    @ViewInject(R.id.new_people_fh_click)
    LinearLayout new_people_fh_click;
    private NewPeople_time_Dialog newPeople_time_dialog;
    private NewPeople_time_ward_Dialog newPeople_time_ward_dialog;
    private NewPeople_create_role_Dialog newPeople_create_role_dialog;
    @ViewInject(R.id.time_txt)
    TextView time_txt;
    @ViewInject(R.id.game_fenhong_click)
    ImageView game_fenhong_click;
    @ViewInject(R.id.shouyi_click)
    ImageView shouyi_click;
    @ViewInject(R.id.game_gg_click)
    ImageView game_gg_click;
    @ViewInject(R.id.iv_bottom)
    ImageView iv_bottom;
    @ViewInject(R.id.iv_iv_choujiang_enter)
    ImageView iv_iv_choujiang_enter;
    @ViewInject(R.id.iv_open_redpacket)
    ImageView iv_open_redpacket;


    /**
     * Trial info from gameTiyanInfo; the state 1 and state 3 branches of NewPeopleFh refuse to
     * open the timer dialog until this is set.
     */
    private GameTiyanInfoBean infoGameTiyan;
    /**
     * Limited-buy reply, holding the game URL, the zone id shown before a purchase and the wheel
     * and red-packet flags; null until showLimitBuySuccess.
     */
    private LimitBuyBean info;
    private AnimateUtils animateUtils = new AnimateUtils();
    private Animation animation;
    /**
     * True until an operation popup has been shown once; while true, refreshData also requests the
     * popup list.
     */
    private boolean isFirst = true;

    @Override
    protected PlayGamePresenter CreatePresenter() {
        return new PlayGamePresenter();
    }

    @Override
    protected void initView() {
        // Both registrations are undone in onDestroy; without them the zone-change event and
        // payment results would not reach this fragment.
        EventBus.getDefault().register(this);
        PayListener.getInstance().addListener(this);
        setOnClikListener(shouyi_click, new_people_fh_click, game_gg_click, iv_bottom, iv_buy, iv_iv_choujiang_enter, iv_clear, iv_open_redpacket, game_fenhong_click);
        // Kept so GameLeftView.initUi can receive it when the drawer opens for the first time.
        mManager = getFragmentManager();
        gameLeftView = new GameLeftView(getContext());
        // Tagged animation on the bottom play button; animateUtils.clearAll in onDestroy stops it.
        animateUtils.startAnimations(2000, 2000, iv_bottom, "iv_bottom");
        // The three dialogs are built once here and reused; NewPeopleFh and showData only
        // reconfigure and show them.
        newPeople_create_role_dialog = new NewPeople_create_role_Dialog(getContext(), this);
        newPeople_time_dialog = new NewPeople_time_Dialog(getContext(), this);
        newPeople_time_ward_dialog = new NewPeople_time_ward_Dialog(getContext(), this);
    }

    /**
     * Requests the two pieces of state NewPeopleFh needs: the role state, answered in showData as
     * isNewRole, and the trial info, answered in showGameTiyanInfo.
     */
    public void getNewData() {
        mPresenter.isNewRole(getAppToken());
        mPresenter.gameTiyanInfo(getAppToken());
    }

    private void playAnimation(ImageView imageView) {
        // Pop-in step: scales from 0 to 110% about the view's centre over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的时间
        animation.setDuration(300);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation animationRepeat = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                animationRepeat.setDuration(750);
                animationRepeat.setRepeatMode(Animation.REVERSE);
                animationRepeat.setRepeatCount(Animation.INFINITE);
                imageView.setAnimation(animationRepeat);
                imageView.startAnimation(imageView.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }


    /**
     * Full refresh used after a successful payment and a zone change: limited-buy info, then the
     * popup only while none has been shown, then role and trial state.
     */
    public void refreshData() {
        mPresenter.limitBuy(getAppToken());
        if (isFirst) {
            mPresenter.popup(getAppToken());
        }
        getNewData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        PayListener.getInstance().removeListener(this);
        animateUtils.clearAll();
        super.onDestroy();
    }

    private DrawerConsumer drawerConsumer;
    private GameLeftView gameLeftView;
    private FragmentManager mManager;


    /**
     * Opens the left GameLeftView drawer; the first call builds the drawer lazily and later calls
     * only reopen it.
     */
    private void chouTi() {
        if (drawerConsumer == null) {
            drawerConsumer = new DrawerConsumer();
            // Wraps the host activity with a drawer consumer that holds gameLeftView, with a
            // transparent scrim and shadow.
            SmartSwipe.wrap(getActivity()).addConsumer(drawerConsumer).setHorizontalDrawerView(gameLeftView).setScrimColor(Color.TRANSPARENT).setShadowColor(Color.TRANSPARENT).unlockAllDirections();
            drawerConsumer.setDisableSwipeOnSettling(true);
            // Horizontal swipes are locked so the drawer opens only from this button, not by
            // dragging.
            drawerConsumer.lockHorizontal();
            gameLeftView.setDrawerConsumer(drawerConsumer);
            // Opening is posted so it runs after gameLeftView is attached and laid out; the lock
            // is applied again after open, and the drawer's UI is initialised only this first
            // time.
            gameLeftView.post(new Runnable() {
                @Override
                public void run() {
                    drawerConsumer.open(true, 1);
                    drawerConsumer.lockHorizontal();
                    gameLeftView.initUi(mManager, PlayGameFragment_Version003.class.getName());
                }
            });
        } else {
            drawerConsumer.open(true, 1);
            drawerConsumer.lockHorizontal();

        }
    }

    private NewRoleFhBean newRoleFhBean;

    /**
     * Handles a tap on the new-player bonus button by role state: 0 offers role creation, 1 shows
     * the timer dialog and claims the role through getNewRole, and 3 either claims the award or
     * shows the remaining time. When data is missing it is requested instead, so the user must tap
     * again after it arrives.
     */
    private void NewPeopleFh() {
        if (newRoleFhBean == null) {
            mPresenter.isNewRole(getAppToken());
            return;
        }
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
            mPresenter.getNewRole(getAppToken());

        } else if (newRoleFhBean.getIs_new_role() == 3) {
            if (infoGameTiyan == null) {
                mPresenter.gameTiyanInfo(getAppToken());
                return;
            }
            // The ticker writes 领取分红 once the end time has passed, and showData writes it for
            // state 1, so this text check is what decides the countdown is over and the award can
            // be claimed.
            if (time_txt.getText().equals("领取分红")) {

                mPresenter.getNewRoleAward(getAppToken());
            } else {

                // Re-syncs the countdown from the stored end time before the dialog shows it with
                // status 1.
                setEndTime(newRoleFhBean.getEnd() + "");

                newPeople_time_dialog.setStautes(1);
                newPeople_time_dialog.show(infoGameTiyan);
                newPeople_time_dialog.setEndTime(newRoleFhBean.getEnd() + "");
            }


        }
    }

    /**
     * Same launch as tapping iv_bottom, but does nothing until limited-buy info has arrived.
     */
    public void goGame() {
        if (info != null) {
            MobclickAgent.onEvent(getContext(), "iv_bottom");
            Intent intent = new Intent(getContext(), H5GameActivity.class);
            if (info != null && !TextUtils.isEmpty(info.getGame_website())) {
                intent.putExtra("h5gameUrl", info.getGame_website());
            }
            startActivity(intent);
        }
    }

    @Override
    protected void widgetClick(int viewId) {
        switch (viewId) {
            case R.id.shouyi_click:
                $startActivity(ExtensionActivity.class);
                break;
            case R.id.game_fenhong_click:
                MobclickAgent.onEvent(getContext(), "game_fenhong_click");
                chouTi();
                break;
            case R.id.game_gg_click:
                $startActivity(HelpCenterActivity.class);
                break;
            // Unlike goGame, this launches even when info is null, just without the h5gameUrl
            // extra.
            case R.id.iv_bottom:
                MobclickAgent.onEvent(getContext(), "iv_bottom");
                Intent intent = new Intent(getContext(), H5GameActivity.class);
                if (info != null && !TextUtils.isEmpty(info.getGame_website())) {
                    intent.putExtra("h5gameUrl", info.getGame_website());
                }
                startActivity(intent);
                break;
            case R.id.iv_buy:
                if (info == null) {
                    ToastUtils.showToast("没有获取到数据");
                    return;
                }
                // A saved is_newRole that is empty or anything but "0" opens the buy popup; only
                // an exact "0" leads to the create-role prompt. Example: "1" or "" opens
                // ExperienceLimitPopWindow, while "0" asks the user to create a role.
                if (TextUtils.isEmpty(getUserInfo("is_newRole")) || !getUserInfo("is_newRole").equals("0")) {
                    // Chain: the popup yields a product id, a confirm dialog names the zone from
                    // info.getQu_id(), then showPayModeWindow picks the pay channel.
                    new ExperienceLimitPopWindow.Build(getContext(), info).setConfirmListentener(productId -> {

                        showDialog("温馨提示", "确定为" + info.getQu_id() + "区账号购买经验瓶？", "购买", "", "", (dialog, which) -> {
                            showPayModeWindow(productId);
                        });

                    }).builder().showPopupWindow();
                } else {
                    showDialog("提示", "还未创建角色，前往创建？", "去创建角色", "", "", (dialog, which) -> {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("no_create_game", 1);
                        $startActivity(H5GameActivity.class, mBundle);
                    });
                }
                break;
            case R.id.iv_iv_choujiang_enter:
                Intent intent0 = new Intent(getActivity(), LuckDrawActivity.class);
                intent0.putExtra("game_id", "0");
                startActivity(intent0);

                break;
            case R.id.iv_open_redpacket:
                $startActivity(RedpacketListActivity.class);

                break;
            case R.id.iv_clear:
                MobclickAgent.onEvent(getContext(), "iv_clear");

                showDialog("警告", "无法进入游戏/进入游戏无选区/进入游戏白屏等,可通过此入口清除缓存.是否立即清除游戏缓存?", "立即清除", "再想想", "", "", (dialog, which) -> {
                    CacheDataUtils.clearAllCache();
                    ToastUtils.showToast("清除成功!");

                });
                break;
            case R.id.new_people_fh_click:
                NewPeopleFh();
                break;
        }
    }

    /**
     * Any choice other than ALIPAY is sent as a WeChat order; 1 goes with the Alipay call and 2
     * with the WeChat call.
     */
    private void showPayModeWindow(int productId) {
        new OrderPayModePopupWindow.Build(getContext()).setConfirmText(getString(R.string.confirm_pay)).setOnItemClickListener(payType -> {

            if (payType == OrderPayModePopupWindow.ALIPAY) {
                mPresenter.chargeJingyanAlipay(getAppToken(), 1, productId);
            } else {
                mPresenter.chargeJingyanWx(getAppToken(), 2, productId);
            }

        }).builder().showPopupWindow();
    }

    @Override
    public void showGameTiyanInfo(GameTiyanInfoBean infoGameTiya) {
        infoGameTiyan = infoGameTiya;
    }

    @Override
    public void showLimitBuySuccess(LimitBuyBean limitBuyBean) {
        info = limitBuyBean;
        // Flag value 1 starts the pop-in then pulse on the lottery icon; any other value stops it.
        // The red-packet flag below works the same way.
        if (limitBuyBean.getIs_show_wheel() == 1) {
            playAnimation(iv_iv_choujiang_enter);
        } else {
            iv_iv_choujiang_enter.clearAnimation();
        }

        if (limitBuyBean.getIs_show_bag() == 1) {
            playAnimation(iv_open_redpacket);
        } else {
            iv_open_redpacket.clearAnimation();
        }
    }

    @Override
    public void showLimitBuyFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Role state is fetched again on every resume, so the bonus button and countdown are
        // rebuilt each time the screen returns.
        mPresenter.isNewRole(getAppToken());

    }

    public void refreshData_new() {
        mPresenter.isNewRole(getAppToken());
    }

    @Override
    public void showData(Object data, String type) {

        if (type.equals("isNewRole")) {
            newRoleFhBean = (NewRoleFhBean) data;
            // A null reply still overwrites the cached state, so the next NewPeopleFh tap requests
            // it again.
            if (newRoleFhBean == null) {
                return;
            }
            // State 2 hides the bonus button; every other state shows it.
            if (newRoleFhBean.getIs_new_role() == 2) {
                new_people_fh_click.setVisibility(View.GONE);
            } else {
                new_people_fh_click.setVisibility(View.VISIBLE);
            }
            if (newRoleFhBean.getIs_new_role() == 1) {
                time_txt.setVisibility(View.VISIBLE);
                time_txt.setText("领取分红");

            } else if (newRoleFhBean.getIs_new_role() == 3) {
                time_txt.setVisibility(View.VISIBLE);
                // In state 3 the end time feeds the countdown ticker, which then fills time_txt
                // every second.
                setEndTime(newRoleFhBean.getEnd() + "");


            } else if (newRoleFhBean.getIs_new_role() == 0) {
                time_txt.setVisibility(View.INVISIBLE);
                if (newRoleFhBean == null) {
                    mPresenter.isNewRole(getAppToken());
                    return;
                }
                // State 0 opens the create-role dialog on every isNewRole reply, including the one
                // each onResume triggers.
                newPeople_create_role_dialog.show();
            }


        }
        if (type.equals("create_role")) {
            Intent intent = new Intent(getContext(), H5GameActivity.class);
            intent.putExtra("is_goto_first_charge", false);
            startActivity(intent);
        } else if (type.equals("getNewRole")) {
            mPresenter.gameTiyanInfo(getAppToken());
            GetnewRole newRole = (GetnewRole) data;


            newPeople_time_dialog.setStautes(1);

            newPeople_time_dialog.setEndTime(newRole.getEnd() + "");

            mPresenter.isNewRole(getAppToken());
        } else if (type.equals("getNewRoleAward_callback")) {
            mPresenter.gameTiyanInfo(getAppToken());
            GetnewRole newRole = (GetnewRole) data;
            newPeople_time_ward_dialog.show(newRole.getMoney() + "");

            mPresenter.isNewRole(getAppToken());
        }

    }

    /**
     * Holds the target end time; the ticker asks it for the display text and whether time remains.
     */
    private CaucleTime caucleTime = new CaucleTime();

    /**
     * Only the first call, or the first after cancel(), starts the ticker. Later calls just move
     * the target time that the running ticker reads.
     */
    public void setEndTime(String endTime) {
        Log.i("ceshinima", "endtime--> " + endTime);

        caucleTime.setGotime(endTime);
        // disposable is set in onSubscribe, which RxJava calls during subscribe itself, so a
        // setEndTime call right after the first one already sees it and does not start a second
        // ticker.
        if (disposable == null) {
            createTime();
        }

    }

    private Disposable disposable;

    private void createTime() {
        // Ticks once a second, the first after one second, with each tick moved to the main thread
        // so time_txt can be updated; it runs until cancel disposes it.
        Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;

            }

            @Override
            public void onNext(@NonNull Long aLong) {
                timeVisible();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 显示时间
     */
    private void timeVisible() {
        // Once isTime reports false, the countdown text is replaced by 领取分红, and the ticker writes
        // it again every second while it runs.
        time_txt.setText(caucleTime.caulTime());
        if (!caucleTime.isTime()) {
            time_txt.setText("领取分红");
        }
    }

    /****************************以下是自定义操作流窗口**********************************/

    @Override
    public void showOpratePop(List<PopupBean> data) {
        // The presenter picks which popup to show; null means none, and isFirst then stays true so
        // the next refreshData asks again.
        PopupBean popupBean = mPresenter.getOprateData(data);
        // Only a saved is_newRole of exactly "1" shows the popup.
        if (!TextUtils.isEmpty(getUserInfo("is_newRole")) && getUserInfo("is_newRole").equals("1")) {
            if (popupBean != null) {
                new PlayGameOpratePopWindow.Build(getContext(), popupBean).setConfirmClickListener(() -> {
                    // Popup id 1 goes to sharing and id 2 to in-game charging, each carrying the
                    // award resource and count the presenter derives; other ids launch nothing on
                    // confirm.
                    if (popupBean.getId() == 1) {
                        //分享-->跳转分享
                        Intent intent = new Intent(getContext(), ShareThemActivity.class);
                        intent.putExtra("playgame_share", true);
                        intent.putExtra("playgame_type", mPresenter.getAwardRes(popupBean));
                        intent.putExtra("playgame_num", mPresenter.getAwardNum(popupBean));
                        startActivity(intent);
                    } else if (popupBean.getId() == 2) {
                        //充值-->跳转游戏充值
                        Intent intent = new Intent(getContext(), H5GameActivity.class);
                        intent.putExtra("playgame_charge", true);
                        intent.putExtra("playgame_type", mPresenter.getAwardRes(popupBean));
                        intent.putExtra("playgame_num", mPresenter.getAwardNum(popupBean));
                        startActivity(intent);
                    }
                }).builder().showPopupWindow();
                isFirst = false;
            }
        }
    }

    @Override
    public void failureOpratePop(String message) {
        showOnlyConfirmDialog(message);
    }

    /****************************以下是游戏内购买经验瓶flag和支付的回调**********************************/


    @Override
    public void onWeChatPay(WeChatPayBean bean) {
        // Hands the order to PayManager; onPaySuccess, onPayError and onPayCancel below are this
        // fragment's PayListener callbacks, registered in initView.
        PayManager.getInstance(getActivity()).pay(PayManager.WECHAT, bean);
    }

    @Override
    public void onAliPay(String orderNo, String orderInfo) {
        PayManager.getInstance(getActivity()).pay(PayManager.ALIPAY, orderInfo);
    }

    @Override
    public void onOrderCreateFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void onPaySuccess() {
        showOnlyConfirmDialog(getString(R.string.pay_success));
        // A successful purchase reloads the limited-buy info and the role state.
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


    /****************************以下是EventBus刷新数据**********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //已弹出修改区服,刷新数据
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_update_game_area")) {
            // A game-zone change reloads all screen data through refreshData.
            refreshData();
        }
    }

    /****************************以下是不能撤销的回调**********************************/


    @Override
    public void getBonusSuccess(String msg) {

    }

    /**
     * This callback and the ones after it have empty bodies, so those presenter results leave the
     * screen unchanged.
     */
    @Override
    public void showSuperActorsList(SuperActorsListBean info) {

    }

    @Override
    public void showTuiInfo(TuiInfoBean info) {

    }

    @Override
    public void startPrizeOnFailure(String message) {

    }

    @Override
    public void showPrizeBean(PrizeBean info) {

    }

    @Override
    public void showIsBonus(IsBonusBean info) {

    }

    @Override
    public void playLuckDrawFinished() {

    }

    @Override
    public void showChargeGiftBean(ChargeGiftBean info) {

    }

    @Override
    public void showQqGroupBean(QqGroupBean info) {

    }

    @Override
    public void showWheelList(WheelListBean info) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onOrderPaySuccess(String s) {

    }

    @Override
    public void onOrderPayFailure(String s) {

    }

    @Override
    public void showNewStartTiyanBean(NewStartTiyanBean newStartTiyanBean) {

    }

    @Override
    public void onDetach() {

        // Dismisses the timer dialog and stops the ticker so it no longer writes to time_txt;
        // because cancel also nulls disposable, a later setEndTime starts a new ticker.
        super.onDetach();
        Log.i("onDetach", "onDetach--->");
        newPeople_time_dialog.cancel();
        cancel();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            Log.i("magtagroomtask", "xiaoshi--> destroy");
        }
    }

    @Override
    public void showVideoAward(VideoAwardBean data) {

    }

}
