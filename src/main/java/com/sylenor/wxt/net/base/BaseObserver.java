package com.sylenor.wxt.net.base;

import android.content.Intent;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.mvp.view.MvpView;
import com.sylenor.wxt.net.exception.RxExceptionUtil;
import com.sylenor.wxt.utils.FileUtils;
import com.sylenor.wxt.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a wrapped answer (BaseResponse). Code 200 hands the data to onSuccess; any other code hands
 * the server's text to onFailure. A text saying the login has expired or the token is invalid is broadcast
 * as "com.sylenor.receiver.login" for the login receiver instead, as BaseObserverNoCode does. Transport
 * errors reach onFailure as RxExceptionUtil's text. Built with a view, it shows the loading state while
 * the request runs.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    public static final int SUCCESS_CODE = 200;
    private MvpView view;

    public BaseObserver() {
    }

    public BaseObserver(MvpView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) view.showLoading();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == SUCCESS_CODE) {
            onSuccess(response.getData());
        } else if (!renewLogin(response.getMsg())) {
            onFailure(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) view.dismissLoading();
        FileUtils.saveHttpErrorInfoToFile(e.getMessage());
        LogUtils.loge("onError=========>" + e);
        if (!renewLogin(e.getMessage())) {
            onFailure(RxExceptionUtil.exceptionHandler(e));
        }
    }

    @Override
    public void onComplete() {
        if (view != null) view.dismissLoading();
    }

    /**
     * Broadcasts the login receiver's action when the message says the login has expired or the token
     * is invalid, and tells whether it did.
     */
    private boolean renewLogin(String message) {
        if (message == null
                || !(message.contains(Constant.RESOURCES.getString(R.string.login_out))
                || message.contains(Constant.RESOURCES.getString(R.string.invalid_token)))) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction("com.sylenor.receiver.login");
        BaseApplication.getAppContext().sendBroadcast(intent);
        return true;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);
}
