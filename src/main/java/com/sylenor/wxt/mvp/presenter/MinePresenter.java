package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.GameNewBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.mvp.contract.MineContract;
import com.sylenor.wxt.mvp.model.HomeModel;

import java.util.List;

/**
 * The "mine" page's presenter: the money and gold, the recently played games and the game lists, the
 * red envelope opened with gold (a refusal for want of gold is "金币不足"), the timed reward, the gold
 * tasks (sign-in, reward video) and the QQ group. The recent games come to data tagged
 * "newest_myGame", the casual games tagged "gameListVersion2".
 */
public class MinePresenter extends BasePresenter<MineContract.IMineView> {
    private final HomeModel model = new HomeModel();

    private abstract class MineObserver<T> extends ViewObserver<MineContract.IMineView, T> {
        MineObserver(boolean loading) {
            super(MinePresenter.this, loading);
        }

        @Override
        void failure(MineContract.IMineView view, String msg) {
            view.onFailure(msg);
        }
    }

    public void myMoneyCash(String token) {
        model.myMoneyCash(new MineObserver<MyMoneyCashBean>(false) {
            @Override
            void success(MineContract.IMineView view, MyMoneyCashBean data) {
                view.showMyMoneyCash(data);
            }
        }, token);
    }

    public void newest_myGame(String token) {
        model.newestMyGame(new MineObserver<GameNewBean>(false) {
            @Override
            void success(MineContract.IMineView view, GameNewBean data) {
                view.data(data, "newest_myGame");
            }
        }, token);
    }

    /** The games of a type (2 real-person games) to showGameList. */
    public void gameListVersion(String token, String type) {
        model.gameListVersion(new MineObserver<List<GameListBean>>(false) {
            @Override
            void success(MineContract.IMineView view, List<GameListBean> data) {
                view.showGameList(data);
            }
        }, token, type);
    }

    /** The games of a type (3 casual games) to data, tagged "gameListVersion2". */
    public void gameListVersion2(String token, String type) {
        model.gameListVersion(new MineObserver<List<GameListBean>>(false) {
            @Override
            void success(MineContract.IMineView view, List<GameListBean> data) {
                view.data(data, "gameListVersion2");
            }
        }, token, type);
    }

    public void openPackage(String token) {
        model.openPackage(new MineObserver<OpenPackageBean>(true) {
            @Override
            void success(MineContract.IMineView view, OpenPackageBean data) {
                view.showOpenPackageSuccess(data);
            }
        }, token);
    }

    public void openTimeAward(String token) {
        model.openTimeAward(new MineObserver<OpenTimeAwardBean>(true) {
            @Override
            void success(MineContract.IMineView view, OpenTimeAwardBean data) {
                view.openTimeAwardSuccess(data);
            }
        }, token);
    }

    public void taskList(String token) {
        model.taskList(new MineObserver<List<TaskListBean>>(true) {
            @Override
            void success(MineContract.IMineView view, List<TaskListBean> data) {
                view.showTaskList(data);
            }
        }, token);
    }

    public void checkIn(String token) {
        model.checkIn(new MineObserver<Object>(true) {
            @Override
            void success(MineContract.IMineView view, Object data) {
                view.checkInSuccess();
            }
        }, token);
    }

    /** The reward of a watched video; type names the ad network that played it. */
    public void seeVideoAward(String token, int type) {
        model.seeVideoAward(new MineObserver<Object>(false) {
            @Override
            void success(MineContract.IMineView view, Object data) {
                view.seeVideoAwardSuccess();
            }
        }, token, type);
    }

    public void joinQQGroup(String token) {
        model.joinQQGroup(new MineObserver<QqGroupBean>(true) {
            @Override
            void success(MineContract.IMineView view, QqGroupBean data) {
                view.showQqGroupBean(data);
            }
        }, token);
    }
}
