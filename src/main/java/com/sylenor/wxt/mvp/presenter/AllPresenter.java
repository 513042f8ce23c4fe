/*
 * Forwards a range of screen requests to AllModel and routes each result back to the single
 * AllView. Every public method follows the same shape: on first use it fetches the view from
 * getMvpView() and keeps it in the view field, builds a BaseObserver whose callbacks call that
 * view, and hands the observer plus the request arguments to one model method. Results that go
 * through view.data carry a string tag so one view callback can tell the responses apart, while
 * the other results use dedicated view methods.
 */
package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.adapter.bean.FenhongBean;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.bean.BlanceBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.model.AllModel;
import com.sylenor.wxt.net.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllPresenter extends BasePresenter<AllContract.AllView> {
    /**
     * Cached view, null until the first request; every callback below reads this field rather than
     * calling getMvpView() again.
     */
    private AllContract.AllView view;
    /**
     * One model instance per presenter, shared by all requests.
     */
    private AllModel model = new AllModel();

    /**
     * Sends the caller's map as the request body; the result reaches view.data with an empty tag,
     * so the view must treat an empty tag as this response.
     */
    public void testData(Map<String, Object> body) {
        if (view == null)
            view = getMvpView();
        BaseObserver<Object> observer = new BaseObserver<Object>(view) {

            @Override
            public void onSuccess(Object bean) {
                view.data(bean,"");
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.testData(observer,body);
    }

    /**
     * types: 0 loads the chief bonus list, 1 the power bonus list
     */
    public void getFenhongList(String auth_token,int types) {
        if (view == null)
            view = getMvpView();
        // Any types value other than 0 or 1 makes no model call, so neither view callback fires.
        if (types== 0){
            BaseObserver<ArrayList<FenhongBean>> observer = new BaseObserver<ArrayList<FenhongBean>>(view) {

                @Override
                public void onSuccess(ArrayList<FenhongBean> bean) {
                    // The chiefBonusList tag is what lets view.data tell this list apart from the
                    // power bonus list, which has the same element type.
                    view.data(bean,"chiefBonusList");
                }

                @Override
                public void onFailure(String msg) {
                    view.onFailure(msg);
                }
            };
            model.chiefBonusList(observer,auth_token);
        }else if (types ==1){
            BaseObserver<ArrayList<FenhongBean>> observer = new BaseObserver<ArrayList<FenhongBean>>(view) {

                @Override
                public void onSuccess(ArrayList<FenhongBean> bean) {
                    view.data(bean,"powerBonusList");
                }

                @Override
                public void onFailure(String msg) {
                    view.onFailure(msg);
                }
            };
            model.powerBonusList(observer,auth_token);
        }
    }

    /**
     * The urlMark argument is not sent to the model; it only becomes the tag passed with the
     * result to view.data, letting the caller name the response.
     */
    public void superActorsList(String auth_token,String urlMark){
        if (view == null)
            view = getMvpView();
        BaseObserver<SuperActorsListBean> observer = new BaseObserver<SuperActorsListBean>(view) {

            @Override
            public void onSuccess(SuperActorsListBean bean) {
                view.data(bean,urlMark);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.superActorsList(observer,auth_token);
    }


    /**
     * As with superActorsList, mark is echoed back as the view.data tag and only auth_token
     * reaches the model.
     */
    public void openPackageNew(String auth_token,String mark){
        if (view == null)
            view = getMvpView();
        BaseObserver<NewOpenRed> observer = new BaseObserver<NewOpenRed>(view) {

            @Override
            public void onSuccess(NewOpenRed bean) {
                view.data(bean,mark);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.openPackageNew(observer,auth_token);
    }

    /**
     * Calls the three-argument overload of model.gameList with isfirst, but delivers through
     * showGameList just like gameList, so the view receives both results through the same
     * callback.
     */
    public void gameListVersion(String auth_token, String isfirst) {
        if (view == null)
            view = getMvpView();
        BaseObserver<List<GameListBean>> observer = new BaseObserver<List<GameListBean>>(view) {

            @Override
            public void onSuccess(List<GameListBean> bean) {
                view.showGameList(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.gameList(observer, auth_token, isfirst);
    }

    public void gameList(String auth_token) {
        if (view == null)
            view = getMvpView();
        BaseObserver<List<GameListBean>> observer = new BaseObserver<List<GameListBean>>(view) {

            @Override
            public void onSuccess(List<GameListBean> bean) {
                view.showGameList(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.gameList(observer, auth_token);
    }

    public void getSelfEmployed() {
        if (view == null)
            view = getMvpView();
        // Unlike the view-taking observers used elsewhere here, this one is built with the
        // no-argument constructor, and both outcomes go to dedicated view methods instead of the
        // shared onFailure.
        BaseObserver<SelfEmployedBean> observer = new BaseObserver<SelfEmployedBean>() {

            @Override
            public void onSuccess(SelfEmployedBean response) {
                view.getSelfEmployedSuccess(response);
            }

            @Override
            public void onFailure(String msg) {
                view.getSelfEmployedFailure(msg);
            }
        };
        model.getSelfEmployed(observer);
    }

    public void getTaoBaoHome(int type) {
        if (view == null)
            view = getMvpView();
        // Same no-argument observer as getSelfEmployed; type is passed straight through to the
        // model unchecked.
        BaseObserver<TaoBaoHomeBean> observer = new BaseObserver<TaoBaoHomeBean>() {

            @Override
            public void onSuccess(TaoBaoHomeBean response) {
                view.getTaoBaoHomeSuccess(response);
            }

            @Override
            public void onFailure(String msg) {
                view.getTaoBaoHomeFailure(msg);
            }
        };
        model.getTaoBaoHome(observer, type);
    }


    public void gameTuijian(String auth_token) {
        if (view == null)
            view = getMvpView();
        // Built without the view like getSelfEmployed; failures go to gameTuijianFailure rather
        // than onFailure.
        BaseObserver<List<TuijianBean>> observer = new BaseObserver<List<TuijianBean>>() {

            @Override
            public void onSuccess(List<TuijianBean> bean) {
                view.gameTuijianSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.gameTuijianFailure(msg);
            }
        };
        model.game_tuijian(observer, auth_token);
    }

    public void myMoneyCash(String auth_token) {
        if (view == null)
            view = getMvpView();
        // Success goes to showMyMoneyCash, not data, so no tag is involved.
        BaseObserver<MyMoneyCashBean> observer = new BaseObserver<MyMoneyCashBean>(view) {

            @Override
            public void onSuccess(MyMoneyCashBean bean) {
                view.showMyMoneyCash(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.myMoneyCash(observer, auth_token);
    }


    /**
     * auth_token is passed to the model as the request argument; the result comes back tagged
     * "userBalance".
     */
    public void userBalance(String auth_token) {
        // Same lazy view lookup as the other methods, so the balance callback reuses the cached
        // view.
        if (view == null)
            view = getMvpView();
        BaseObserver<BlanceBean> observer = new BaseObserver<BlanceBean>(view) {

            @Override
            public void onSuccess(BlanceBean bean) {
                view.data(bean,"userBalance");
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.userBalance(observer, auth_token);
    }
}
