/*
 * Gathers the requests of the home screen and its tabs. It has one private accessor per service
 * interface (MenuService, PlayGameService, PromService, MineService) and calls ApiService and
 * GameApiVersionService directly. Every public method forwards its arguments to one endpoint and
 * subscribes the caller's observer through BaseModel.request. The call therefore starts at once on
 * the IO thread, and its answer or error reaches only that observer, on the main thread. The class
 * has no fields, so its methods may be called in any order.
 */
package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.GameNewBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.GetnewRole;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.ShouyiListBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.mvp.presenter.MenuPresenter;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.base.BaseObserverNoCode;
import com.sylenor.wxt.net.service.ApiService;
import com.sylenor.wxt.net.service.GameApiVersionService;
import com.sylenor.wxt.net.service.MenuService;
import com.sylenor.wxt.net.service.MineService;
import com.sylenor.wxt.net.service.PlayGameService;
import com.sylenor.wxt.net.service.PromService;

import java.util.List;
import java.util.Map;

/**
 * The requests of the home screen and its tabs (MenuPresenter, PlayGamePresenter, PromPresenter,
 * MinePresenter).
 */
public class HomeModel extends BaseModel {

    /**
     * All four accessors build their service on each use through BaseModel.service; none is kept
     * in a field.
     */
    private MenuService menu() {
        return service(MenuService.class);
    }

    private PlayGameService play() {
        return service(PlayGameService.class);
    }

    private PromService prom() {
        return service(PromService.class);
    }

    private MineService mine() {
        return service(MineService.class);
    }

    // 首页

    public void startApp(BaseObserver<String> observer, String token) {
        // startApp and stopApp send only the token and expect a String message back.
        request(menu().startApp(token), observer);
    }

    public void stopApp(BaseObserver<String> observer, String token) {
        request(menu().stopApp(token), observer);
    }

    public void personalInfo(BaseObserver<PersonalInfoBean> observer, String token) {
        request(menu().personalInfo(token), observer);
    }

    /**
     * The answer is parsed into MenuPresenter.GetOneMoney, a type nested in the presenter rather
     * than in the bean package, so this model depends on MenuPresenter.
     */
    public void getOneMoney(BaseObserver<MenuPresenter.GetOneMoney> observer, String token) {
        request(menu().getOneMoney(token), observer);
    }

    public void notice(BaseObserver<String> observer, String token) {
        request(menu().notice(token), observer);
    }

    public void gameVideoPopup(BaseObserver<GameVideoPopupBean> observer, String token) {
        request(menu().gameVideoPopup(token), observer);
    }

    /**
     * Sends the user token and pushToken together in one request.
     */
    public void storeToken(BaseObserver<String> observer, String token, String pushToken) {
        request(menu().storeToken(token, pushToken), observer);
    }

    /**
     * Takes only the WeChat code and no user token, so it needs no stored token; bindWeChat below
     * sends both.
     */
    public void weChatLogin(BaseObserver<String> observer, String code) {
        request(menu().weChatLogin(code), observer);
    }

    public void bindWeChat(BaseObserver<String> observer, String token, String code) {
        request(menu().bindWeChat(token, code), observer);
    }

    /**
     * Sends the int versionCode and no token; the answer is parsed into MenuPresenter.VersionBean.
     */
    public void checkVersion(BaseObserver<MenuPresenter.VersionBean> observer, int versionCode) {
        request(menu().checkVersion(versionCode), observer);
    }

    // 游戏页

    public void limitBuy(BaseObserver<LimitBuyBean> observer, String token) {
        request(play().limitBuy(token), observer);
    }

    /**
     * The popups come back as a list of PopupBean, the type PlayGameContract's showOpratePop
     * takes.
     */
    public void popup(BaseObserver<List<PopupBean>> observer, String token) {
        request(play().popup(token), observer);
    }

    public void isNewRole(BaseObserver<NewRoleFhBean> observer, String token) {
        request(play().isNewRole(token), observer);
    }

    /**
     * getNewRole and getNewRoleAward both parse into GetnewRole.
     */
    public void getNewRole(BaseObserver<GetnewRole> observer, String token) {
        request(play().getNewRole(token), observer);
    }

    public void getNewRoleAward(BaseObserver<GetnewRole> observer, String token) {
        request(play().getNewRoleAward(token), observer);
    }

    /**
     * The only method here that takes a BaseObserverNoCode instead of a BaseObserver; it calls
     * GameApiVersionService's gameTiyanInfo_new endpoint.
     */
    public void gameTiyanInfo(BaseObserverNoCode<GameTiyanInfoBean> observer, String token) {
        request(service(GameApiVersionService.class).gameTiyanInfo_new(token), observer);
    }

    /**
     * The Alipay charge answers with a plain String map and the WeChat charge below with a
     * WeChatPayBean. Both send the token, payType and productId.
     */
    public void chargeJingyanAlipay(BaseObserver<Map<String, String>> observer, String token, int payType, int productId) {
        request(play().chargeJingyanAlipay(token, payType, productId), observer);
    }

    public void chargeJingyanWx(BaseObserver<WeChatPayBean> observer, String token, int payType, int productId) {
        request(play().chargeJingyanWx(token, payType, productId), observer);
    }

    // 推广页

    public void tuiInfo(BaseObserver<TuiInfoBean> observer, String token) {
        request(prom().tuiInfo(token), observer);
    }

    /**
     * Sends a type string instead of a token, unlike AllModel.game_tuijian, which sends the token
     * to ApiService.
     */
    public void gameTuijian(BaseObserver<List<TuijianBean>> observer, String type) {
        request(prom().gameTuijian(type), observer);
    }

    public void chargeGift(BaseObserver<ChargeGiftBean> observer, String token) {
        request(prom().chargeGift(token), observer);
    }

    /**
     * Sends no token and no other argument.
     */
    public void shouyiList(BaseObserver<List<ShouyiListBean>> observer) {
        request(prom().shouyiList(), observer);
    }

    public void joinQQGroup(BaseObserver<QqGroupBean> observer, String token) {
        request(prom().joinQQGroup(token), observer);
    }

    // 我的

    public void myMoneyCash(BaseObserver<MyMoneyCashBean> observer, String token) {
        // Calls ApiService directly, the same endpoint AllModel.myMoneyCash uses, so both models
        // parse one MyMoneyCashBean shape.
        request(service(ApiService.class).myMoneyCash(token), observer);
    }

    public void newestMyGame(BaseObserver<GameNewBean> observer, String token) {
        request(mine().newestMyGame(token), observer);
    }

    /**
     * type goes as a String to MineService.gameListVersion, while AllModel's gameList variants use
     * ApiService.
     */
    public void gameListVersion(BaseObserver<List<GameListBean>> observer, String token, String type) {
        request(mine().gameListVersion(token, type), observer);
    }

    public void openPackage(BaseObserver<OpenPackageBean> observer, String token) {
        request(mine().openPackage(token), observer);
    }

    public void openTimeAward(BaseObserver<OpenTimeAwardBean> observer, String token) {
        request(mine().openTimeAward(token), observer);
    }

    public void taskList(BaseObserver<List<TaskListBean>> observer, String token) {
        request(mine().taskList(token), observer);
    }

    /**
     * checkIn and seeVideoAward parse into plain Object, so no field of their answer is typed.
     */
    public void checkIn(BaseObserver<Object> observer, String token) {
        request(mine().checkIn(token), observer);
    }

    /**
     * type is sent unchanged along with the token.
     */
    public void seeVideoAward(BaseObserver<Object> observer, String token, int type) {
        request(mine().seeVideoAward(token, type), observer);
    }
}
