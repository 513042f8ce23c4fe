package com.sylenor.wxt.mvp.presenter;

import android.content.Context;

import com.fenvanor.youqutao.AppKt;
import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.Level60WardBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.mvp.model.AllModel;
import com.sylenor.wxt.mvp.model.GameBonusModel;
import com.sylenor.wxt.net.base.BaseObserverNoCode;
import com.sylenor.wxt.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;


/**
 * The bonus page's presenter: the game role with its level tiers and level bonuses, the waiting bonus,
 * the lucky wheel, the limited purchase and its orders, the first-charge gifts and VIP group, and the
 * new-player dividend. Tagged answers come to showData: "getShortBonus" and the tag given to getNewBonus
 * (Level60WardBean), "isNewRole" (NewRoleFhBean), "getNewRole" and "getNewRoleAward_callback"
 * (GetnewRole).
 */
public class GameBonusPresenter extends SharedGameRequests<GameBonusContract> {
    /** The lucky wheel's slots, each this many degrees, prize id 1 first, clockwise from the pointer. */
    private static final int SLOT_DEGREES = 45;
    /** Whole turns the wheel makes before it stops on the prize. */
    private static final int TURNS = 5;

    private final GameBonusModel model = new GameBonusModel();
    private final AllModel all = new AllModel();

    public GameBonusPresenter() {
        super(true);
    }

    /** The role: code 200 (with it) and 1009 (no role yet) reach the page; another code is a failure. */
    public void gameTiyanInfo(String token) {
        home.gameTiyanInfo(new BaseObserverNoCode<GameTiyanInfoBean>() {
            @Override
            public void onSuccess(GameTiyanInfoBean response) {
                if (!isViewAttached()) return;
                if (response.getCode() == 200 || response.getCode() == 1009) {
                    getMvpView().showGameTiyanInfo(response);
                } else {
                    getMvpView().onFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getMvpView().onFailure(msg);
            }
        }, token);
    }

    public void superActorsList(String token) {
        all.superActorsList(new ViewObserver<GameBonusContract, SuperActorsListBean>(this) {
            @Override
            void success(GameBonusContract view, SuperActorsListBean data) {
                view.showSuperActorsList(data);
            }
        }, token);
    }

    public void tuiInfo(String token) {
        home.tuiInfo(new ViewObserver<GameBonusContract, TuiInfoBean>(this) {
            @Override
            void success(GameBonusContract view, TuiInfoBean data) {
                view.showTuiInfo(data);
            }
        }, token);
    }

    public void chargeGift(String token) {
        home.chargeGift(new ViewObserver<GameBonusContract, ChargeGiftBean>(this) {
            @Override
            void success(GameBonusContract view, ChargeGiftBean data) {
                view.showChargeGiftBean(data);
            }
        }, token);
    }

    /** Whether a bonus waits to be taken. */
    public void isBonus(String token) {
        model.isBonus(new ViewObserver<GameBonusContract, IsBonusBean>(this) {
            @Override
            void success(GameBonusContract view, IsBonusBean data) {
                view.showIsBonus(data);
            }
        }, token);
    }

    /** Takes the waiting bonus. */
    public void getBonus(String token) {
        model.getBonus(new ViewObserver<GameBonusContract, String>(this, true) {
            @Override
            void success(GameBonusContract view, String msg) {
                view.getBonusSuccess(msg);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Takes the short (level-60 page) bonus. */
    public void getShortBonus(String token) {
        model.getShortBonus(new ViewObserver<GameBonusContract, Level60WardBean>(this) {
            @Override
            void success(GameBonusContract view, Level60WardBean data) {
                view.showData(data, "getShortBonus");
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Takes the level-120 permanent bonus; the answer comes to showData with the tag. */
    public void getNewBonus(String token, String tag) {
        model.getNewBonus(new ViewObserver<GameBonusContract, Level60WardBean>(this) {
            @Override
            void success(GameBonusContract view, Level60WardBean data) {
                view.showData(data, tag);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Takes the red envelope of the level tier. */
    public void newStartTiyan(String token, String level) {
        model.newStartTiyan(new ViewObserver<GameBonusContract, NewStartTiyanBean>(this, true) {
            @Override
            void success(GameBonusContract view, NewStartTiyanBean data) {
                view.showNewStartTiyanBean(data);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        }, token, level);
    }

    public void wheelList(String token) {
        model.wheelList(new ViewObserver<GameBonusContract, WheelListBean>(this) {
            @Override
            void success(GameBonusContract view, WheelListBean data) {
                view.showWheelList(data);
            }
        }, token);
    }

    /** Draws on the lucky wheel. */
    public void startPrize(String token) {
        model.startPrize(new ViewObserver<GameBonusContract, PrizeBean>(this) {
            @Override
            void success(GameBonusContract view, PrizeBean data) {
                view.showPrizeBean(data);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.startPrizeOnFailure(msg);
            }
        }, token);
    }

    /** A reward video (CSJ) was watched: one more draw. */
    public void videoAward(String token) {
        model.videoAward(videoObserver(), token);
    }

    /** A reward video of the network type (2 GDT, 3 Baidu) was watched: one more draw. */
    public void seeVideoAward(String token, int type) {
        model.seeVideoAward(videoObserver(), token, type);
    }

    private ViewObserver<GameBonusContract, VideoAwardBean> videoObserver() {
        return new ViewObserver<GameBonusContract, VideoAwardBean>(this) {
            @Override
            void success(GameBonusContract view, VideoAwardBean data) {
                view.showVideoAward(data);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        };
    }

    /** The VIP QQ group to join. */
    public void joinQQGroup(String token) {
        home.joinQQGroup(new ViewObserver<GameBonusContract, QqGroupBean>(this) {
            @Override
            void success(GameBonusContract view, QqGroupBean data) {
                view.showQqGroupBean(data);
            }

            @Override
            void failure(GameBonusContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /**
     * Opens the lucky turntable, a WeChat mini program (string resource wxt_wheel_applet_id); without
     * WeChat it says so.
     */
    public void goToWechatApplet(Context context) {
        IWXAPI api = AppKt.wxApi();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = context.getString(R.string.wxt_wheel_applet_id);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtils.showToast("请先安装微信");
        }
    }

    /** The wheel's turn (degrees, whole turns included) that stops the prize's slot under the pointer. */
    public int getDrawValue(int prizeId) {
        return TURNS * 360 + 360 - ((prizeId - 1) * SLOT_DEGREES + SLOT_DEGREES / 2);
    }

    /** The picture of a prize: EXP (wid 1) or yuanbao. */
    public int getPrizeResultRes(PrizeBean prize) {
        return prize.getWid() == 1 ? R.drawable.award_exp : R.drawable.award_gold;
    }
}
