package com.sylenor.wxt.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.ui.activity.WeChatLoginActivity;
import com.sylenor.wxt.utils.ToastUtils;

/**
 * Hears "com.sylenor.receiver.login", which the observers send when the server says the login has
 * expired or the token is invalid: the token is forgotten and the login screen replaces every screen.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication.saveUserInfo(Constant.TOKEN, "");
        ToastUtils.showToast("登录已过期，请重新登录");
        Intent login = new Intent(context, WeChatLoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
