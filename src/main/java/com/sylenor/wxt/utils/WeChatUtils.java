package com.sylenor.wxt.utils;

import android.app.Activity;
import android.content.Intent;

import com.fenvanor.base.ext.ActivityExtKt;
import com.fenvanor.youqutao.AppKt;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.mvp.model.HomeModel;
import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.ui.activity.AllGameActivity;
import com.sylenor.wxt.ui.activity.WeChatLoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat sign-in of the wxt screens, through the app's WeChat request (sendWxAuth), and what becomes of
 * WeChat's answer: a binding code binds WeChat to the signed-in user, a login code signs the user in.
 */
public class WeChatUtils {
    public static final String BIND_STATE = "wxt_bind";
    public static final String LOGIN_STATE = "wxt_login";

    /**
     * Asks WeChat for a sign-in code; bind: the code is for binding WeChat to the signed-in user (the
     * request's state says so). False when WeChat did not take the request (it is absent, for one).
     */
    public static boolean sendWeChatLoginRequest(boolean bind) {
        return AppKt.sendWxAuth(bind ? BIND_STATE : LOGIN_STATE);
    }

    /**
     * Hands WeChat's code for a request of sendWeChatLoginRequest (its state) to the server: a bound WeChat
     * posts MessageEvent 4, for the withdraw screen to reload; a login stores the user's token, opens the
     * home (AllGameActivity) and closes the login screen. A refusal is shown.
     */
    public static void onWeChatCode(String state, String code) {
        HomeModel model = new HomeModel();
        if (BIND_STATE.equals(state)) {
            model.bindWeChat(new Answer() {
                @Override
                public void onSuccess(String data) {
                    EventBus.getDefault().post(new MessageEvent(4));
                }
            }, BaseApplication.getUserInfo(Constant.TOKEN), code);
        } else {
            model.weChatLogin(new Answer() {
                @Override
                public void onSuccess(String token) {
                    BaseApplication.saveUserInfo(Constant.TOKEN, token);
                    Activity top = ActivityExtKt.topActivity();
                    if (top instanceof WeChatLoginActivity) {
                        top.startActivity(new Intent(top, AllGameActivity.class));
                        top.finish();
                    }
                }
            }, code);
        }
    }

    private abstract static class Answer extends BaseObserver<String> {
        @Override
        public void onFailure(String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
