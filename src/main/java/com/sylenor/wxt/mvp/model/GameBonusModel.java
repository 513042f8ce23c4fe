/*
 * Wraps GameBonusService for the bonus page. Each method forwards the token, plus any level or
 * type, to one endpoint. It subscribes the caller's observer through BaseModel.request, so answers
 * arrive on the main thread.
 */
package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.Level60WardBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.service.GameBonusService;

/**
 * The bonus page's own requests (GameBonusPresenter); the ones it shares with the home screen's tabs
 * are HomeModel's, the super-actors list AllModel's.
 */
public class GameBonusModel extends BaseModel {

    private GameBonusService api() {
        return service(GameBonusService.class);
    }

    public void isBonus(BaseObserver<IsBonusBean> observer, String token) {
        request(api().isBonus(token), observer);
    }

    /**
     * The answer is only a String, unlike isBonus, whose answer is parsed into IsBonusBean.
     */
    public void getBonus(BaseObserver<String> observer, String token) {
        request(api().getBonus(token), observer);
    }

    /**
     * getShortBonus and getNewBonus call different endpoints but parse into the same
     * Level60WardBean.
     */
    public void getShortBonus(BaseObserver<Level60WardBean> observer, String token) {
        request(api().getShortBonus(token), observer);
    }

    public void getNewBonus(BaseObserver<Level60WardBean> observer, String token) {
        request(api().getNewBonus(token), observer);
    }

    public void newStartTiyan(BaseObserver<NewStartTiyanBean> observer, String token, String level) {
        request(api().newStartTiyan(token, level), observer);
    }

    public void wheelList(BaseObserver<WheelListBean> observer, String token) {
        request(api().wheelList(token), observer);
    }

    /**
     * Each call sends its own draw request; this method neither merges nor queues calls.
     */
    public void startPrize(BaseObserver<PrizeBean> observer, String token) {
        request(api().startPrize(token), observer);
    }

    public void videoAward(BaseObserver<VideoAwardBean> observer, String token) {
        request(api().videoAward(token), observer);
    }

    /**
     * Shares its name with HomeModel.seeVideoAward but uses a different service: this one parses a
     * VideoAwardBean, that one a plain Object.
     */
    public void seeVideoAward(BaseObserver<VideoAwardBean> observer, String token, int type) {
        request(api().seeVideoAward(token, type), observer);
    }
}
