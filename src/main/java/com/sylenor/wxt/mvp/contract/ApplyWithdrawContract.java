package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.RedBagWithdrawInfoBean;
import com.sylenor.wxt.mvp.view.MvpView;

/**
 * 提现: the view gets what the user may withdraw, and the result of a withdrawal (the server's text).
 */
public interface ApplyWithdrawContract {

    interface IApplyView extends MvpView {
        void getWithdrawInfoSuccess(RedBagWithdrawInfoBean redBagWithdrawInfoBean);

        void getWithdrawInfoFailure(String message);

        void withdrawSuccess(String message);

        void withdrawFailure(String message);
    }
}
