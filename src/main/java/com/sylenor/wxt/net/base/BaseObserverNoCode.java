/*
 * RxJava observer that logs each lifecycle event and hands results straight to onSuccess without
 * inspecting any response code. On error it saves the message to a file and logs it, then either
 * broadcasts a re-login intent when the message matches the login-expired or invalid-token
 * strings, or passes a converted message to onFailure; the two outcomes are exclusive, so
 * subclasses get no onFailure call for a login error.
 */
package com.sylenor.wxt.net.base;

import android.content.Intent;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.net.exception.RxExceptionUtil;
import com.sylenor.wxt.utils.FileUtils;
import com.sylenor.wxt.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserverNoCode<T> implements Observer<T> {
    private int serversuccesscode = 200;

    public BaseObserverNoCode() {

    }

    public BaseObserverNoCode(int serversuccesscode) {
        this.serversuccesscode = serversuccesscode;
    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.loge("onSubscribe=========>");
    }

    @Override
    public void onNext(T response) {
        LogUtils.loge("onNext=========>");
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        String msgMessage = e.getMessage();
        FileUtils.saveHttpErrorInfoToFile(msgMessage);
        LogUtils.loge("onError=========>");
        LogUtils.loge("getMessage=========>" + msgMessage);

        if (renewLogin(msgMessage)) {
            // The broadcast carries no extras, only the action string, so any receiver registered
            // for that action is told to handle the login.
            Intent intent = new Intent();
            intent.setAction("com.sylenor.receiver.login");
            BaseApplication.getAppContext().sendBroadcast(intent);
        } else {
            onFailure(RxExceptionUtil.exceptionHandler(e));
        }
    }

    /**
     * Whether the error message says the login has expired or the token is invalid.
     */
    private boolean renewLogin(String message) {
        // A null message, as when the exception carries none, returns false and falls through to
        // onFailure.
        return message != null
                && (message.contains(Constant.RESOURCES.getString(R.string.login_out))
                || message.contains(Constant.RESOURCES.getString(R.string.invalid_token)));
    }


    @Override
    public void onComplete() {
        LogUtils.loge("onComplete=========>");
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);
}
