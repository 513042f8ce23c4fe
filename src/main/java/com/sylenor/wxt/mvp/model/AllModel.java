/*
 * Wraps ApiService calls for AllPresenter. Each method builds the service through
 * BaseModel.service and takes the Observable of one endpoint. It hands that, with the caller's
 * observer, to request, which subscribes at once: the call runs on the IO thread and the answer
 * arrives on the main thread. Nothing is returned, so results and errors reach the caller only
 * through the observer.
 */
package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.adapter.bean.FenhongBean;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.bean.BlanceBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.service.ApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AllPresenter's requests.
 */
public class AllModel extends BaseModel {

    /**
     * Called on every request and never stored in a field, so each method goes through
     * RetrofitManager.create.
     */
    private ApiService api() {
        return service(ApiService.class);
    }

    /**
     * The body map goes to ApiService.testData as given, and the answer is typed only as Object.
     */
    public void testData(BaseObserver<Object> observer, Map<String, Object> body) {
        request(api().testData(body), observer);
    }

    public void chiefBonusList(BaseObserver<ArrayList<FenhongBean>> observer, String token) {
        request(api().chiefBonusList(token), observer);
    }

    public void powerBonusList(BaseObserver<ArrayList<FenhongBean>> observer, String token) {
        request(api().powerBonusList(token), observer);
    }

    public void superActorsList(BaseObserver<SuperActorsListBean> observer, String token) {
        request(api().superActorsList(token), observer);
    }

    public void openPackageNew(BaseObserver<NewOpenRed> observer, String token) {
        request(api().openPackageNew(token), observer);
    }

    public void gameList(BaseObserver<List<GameListBean>> observer, String token) {
        request(api().gameList(token), observer);
    }

    /**
     * An overload of gameList that also sends isfirst; the argument count picks which service
     * method is called.
     */
    public void gameList(BaseObserver<List<GameListBean>> observer, String token, String isfirst) {
        request(api().gameList(token, isfirst), observer);
    }

    public void myMoneyCash(BaseObserver<MyMoneyCashBean> observer, String token) {
        request(api().myMoneyCash(token), observer);
    }

    public void userBalance(BaseObserver<BlanceBean> observer, String token) {
        request(api().userBalance(token), observer);
    }

    /**
     * Sends no token, like getTaoBaoHome, which sends only its int type.
     */
    public void getSelfEmployed(BaseObserver<SelfEmployedBean> observer) {
        request(api().getSelfEmployed(), observer);
    }

    public void getTaoBaoHome(BaseObserver<TaoBaoHomeBean> observer, int type) {
        request(api().getTaoBaoHome(type), observer);
    }

    /**
     * Uses ApiService.gameTuijian with the token, whereas HomeModel.gameTuijian asks PromService
     * with a type string.
     */
    public void game_tuijian(BaseObserver<List<TuijianBean>> observer, String token) {
        request(api().gameTuijian(token), observer);
    }
}
