package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.mvp.view.MvpView;

import java.util.List;

/**
 * The "mine" page's view (MinePresenter): the money and gold, the red envelope and timed reward, the
 * gold tasks, the game lists, and tagged data (data) for the rest.
 */
public interface MineContract {

    interface IMineView extends MvpView {
        void showMyMoneyCash(MyMoneyCashBean bean);

        void showOpenPackageSuccess(OpenPackageBean bean);

        void openTimeAwardSuccess(OpenTimeAwardBean bean);

        void showTaskList(List<TaskListBean> list);

        void checkInSuccess();

        void seeVideoAwardSuccess();

        void showQqGroupBean(QqGroupBean bean);

        void data(Object data, String tag);

        void showGameList(List<GameListBean> list);

        void onFailure(String msg);
    }
}
