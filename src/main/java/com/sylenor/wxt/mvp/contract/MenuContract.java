package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.mvp.view.MvpView;

/**
 * The home screen's view (MenuPresenter): app start and stop, the profile, the reward-video counters,
 * the money page, tagged data (showdata), and the update download's progress.
 */
public interface MenuContract {

    interface IMenuView extends MvpView {
        void onStartAppSuccess(String msg);

        void onStartAppFailure(String msg);

        void onStopAppSuccess(String msg);

        void onStopAppFailure(String msg);

        void getPersonalInfoSuccess(PersonalInfoBean bean);

        void getPersonalInfoFailure(String msg);

        void gameVideoPopup(GameVideoPopupBean bean);

        void showMyMoneyCash(MyMoneyCashBean bean);

        void showdata(Object data, String tag);

        void showDownloadProrgessView(int progress);

        void downloadApkFinished();

        void downloadApkFailure();
    }
}
