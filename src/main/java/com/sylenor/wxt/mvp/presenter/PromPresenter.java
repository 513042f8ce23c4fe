/*
 * Loads the promotion page's data through the presenter's HomeModel. Each view callback is wrapped
 * in a ViewObserver, so an answer reaches the PromContract view only while it is attached.
 * tuiInfo, chargeGift and joinQQGroup build their observer with loading on, so the view shows its
 * loading state during the request; gameTuijian, limitBuy and shouyiList run without it. Refusals
 * and transport errors go to the view's general onFailure for the loading calls, to their own
 * failure methods for gameTuijian and limitBuy, and to ViewObserver's empty default for
 * shouyiList. The two shake builders return a new, unstarted Animation on each call.
 */
package com.sylenor.wxt.mvp.presenter;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.ShouyiListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.contract.PromContract;
import com.sylenor.wxt.mvp.model.HomeModel;

import java.util.List;

/**
 * The promotion page's presenter: the earnings, the recommended games of a game type, the limited
 * purchase, the gifts, the earnings ticker and the QQ group; and the shakes of its gift icons.
 */
public class PromPresenter extends BasePresenter<PromContract> {
    /**
     * One model per presenter; every request method hands it a fresh observer, so no answer state
     * is kept between calls.
     */
    private final HomeModel model = new HomeModel();

    public void tuiInfo(String token) {
        model.tuiInfo(new ViewObserver<PromContract, TuiInfoBean>(this, true) {
            @Override
            void success(PromContract view, TuiInfoBean data) {
                view.showTuiInfo(data);
            }

            @Override
            void failure(PromContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** The recommended games of a game type (2 real-person games, 3 casual games). */
    public void gameTuijian(String type) {
        model.gameTuijian(new ViewObserver<PromContract, List<TuijianBean>>(this) {
            @Override
            void success(PromContract view, List<TuijianBean> data) {
                view.gameTuijianSuccess(data);
            }

            @Override
            void failure(PromContract view, String msg) {
                view.gameTuijianFailure(msg);
            }
        }, type);
    }

    public void limitBuy(String token) {
        model.limitBuy(new ViewObserver<PromContract, LimitBuyBean>(this) {
            @Override
            void success(PromContract view, LimitBuyBean data) {
                view.showLimitBuySuccess(data);
            }

            @Override
            void failure(PromContract view, String msg) {
                view.showLimitBuyFailure(msg);
            }
        }, token);
    }

    public void chargeGift(String token) {
        model.chargeGift(new ViewObserver<PromContract, ChargeGiftBean>(this, true) {
            @Override
            void success(PromContract view, ChargeGiftBean data) {
                view.showChargeGiftBean(data);
            }

            @Override
            void failure(PromContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /**
     * No failure override here, so a refused or failed ticker request reaches the view not at all.
     */
    public void shouyiList() {
        model.shouyiList(new ViewObserver<PromContract, List<ShouyiListBean>>(this) {
            @Override
            void success(PromContract view, List<ShouyiListBean> data) {
                view.showShouyiList(data);
            }
        });
    }

    public void joinQQGroup(String token) {
        model.joinQQGroup(new ViewObserver<PromContract, QqGroupBean>(this, true) {
            @Override
            void success(PromContract view, QqGroupBean data) {
                view.showQqGroupBean(data);
            }

            @Override
            void failure(PromContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** A sideways shake, counts times a second, repeated every two seconds. */
    public Animation shakeAnimation_a(int counts) {
        // The interpolator multiplies the 10-pixel x delta by a sine between -1 and 1, so the view
        // swings from -10 to +10 pixels around its place; with a whole-number counts each pass
        // ends back at 0.
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator repeats the sine counts times per duration: counts 3 gives three
        // swings within the 1000 ms pass.
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        animation.setStartOffset(1000);
        // Never stops by itself; the caller must cancel it or clear the view's animation.
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /** A rocking shake about the centre, counts times a second, repeated every two seconds. */
    public Animation shakeAnimation_b(int counts) {
        Animation animation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Same timing as shakeAnimation_a: counts swings in each 1000 ms pass after a 1000 ms
        // pause, without end.
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        animation.setStartOffset(1000);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
