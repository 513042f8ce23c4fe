package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.bean.RedBagWithdrawInfoBean;
import com.sylenor.wxt.mvp.contract.ApplyWithdrawContract;
import com.sylenor.wxt.mvp.model.ApplyWithdrawModel;
import com.sylenor.wxt.net.base.BaseObserver;

import java.util.Map;

/**
 * 提现的 presenter: the withdraw info goes to getWithdrawInfoSuccess / getWithdrawInfoFailure, a
 * withdrawal of any kind to withdrawSuccess / withdrawFailure.
 */
public class ApplyWithdrawPresenter extends BasePresenter<ApplyWithdrawContract.IApplyView> {
    private ApplyWithdrawModel model = new ApplyWithdrawModel();

    public void getWithdrawInfo(String token, String type) {
        ApplyWithdrawContract.IApplyView view = getMvpView();
        model.getWithdrawInfo(new BaseObserver<RedBagWithdrawInfoBean>(view) {
            @Override
            public void onSuccess(RedBagWithdrawInfoBean data) {
                view.getWithdrawInfoSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                view.getWithdrawInfoFailure(msg);
            }
        }, token, type);
    }

    public void withdrawShare(Map<String, Object> map) {
        model.withdrawShare(withdrawObserver(), map);
    }

    public void withdrawGame(Map<String, Object> map) {
        model.withdrawGame(withdrawObserver(), map);
    }

    public void withdraw(Map<String, Object> map) {
        model.withdraw(withdrawObserver(), map);
    }

    private BaseObserver<String> withdrawObserver() {
        ApplyWithdrawContract.IApplyView view = getMvpView();
        return new BaseObserver<String>(view) {
            @Override
            public void onSuccess(String message) {
                view.withdrawSuccess(message);
            }

            @Override
            public void onFailure(String msg) {
                view.withdrawFailure(msg);
            }
        };
    }
}
