/*
 * Groups one view interface, AllView, which extends MvpView, so a screen that implements it must
 * also provide MvpView's methods besides these callbacks.
 */
package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.view.MvpView;

import java.util.List;

/**
 * AllPresenter's view: most answers come to data with the tag of the request, the others to their own
 * callbacks.
 */
public interface AllContract {

    interface AllView extends MvpView {
        /**
         * tag tells which request answered, so the implementer must switch on it and cast data to
         * the type that request returns.
         */
        void data(Object data, String tag);

        void onFailure(String msg);

        void showGameList(List<GameListBean> list);

        void getSelfEmployedSuccess(SelfEmployedBean bean);

        void getSelfEmployedFailure(String msg);

        void getTaoBaoHomeSuccess(TaoBaoHomeBean bean);

        void getTaoBaoHomeFailure(String msg);

        void gameTuijianSuccess(List<TuijianBean> list);

        void gameTuijianFailure(String msg);

        void showMyMoneyCash(MyMoneyCashBean bean);

        /**
         * The list holds plain Object, so the implementer casts each element.
         */
        void showDataList(List<Object> list);
    }
}
