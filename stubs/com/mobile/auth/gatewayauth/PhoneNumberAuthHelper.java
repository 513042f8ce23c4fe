/*
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth), which no
 * registry serves. The real SDK asks the carrier for a token that stands for the SIM's number once the user
 * confirms; this one reads the SIM's number from the device (TelephonyManager) and hands a token made from it
 * and the time: base64url("<number>:<millis>"), which the server replacement reads back. No number, no secret
 * or no permission to read the number: onTokenFailed. The listener is told on the main thread.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;

public class PhoneNumberAuthHelper {
    private final Context context;
    private final TokenResultListener listener;
    private String secret;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void getLoginToken(Context context, int timeout) {
        TokenRet ret;
        if (secret == null || secret.isEmpty()) {
            ret = new TokenRet(ResultCode.CODE_ERROR_INVALID_PARAM, "未设置认证密钥", null);
        } else {
            String number = null;
            try {
                TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                number = tm == null ? null : tm.getLine1Number();
            } catch (SecurityException e) {
                number = null;
            }
            if (number == null || number.isEmpty()) {
                ret = new TokenRet(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null);
            } else {
                String raw = number.replace("+86", "") + ":" + System.currentTimeMillis();
                String token = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
                ret = new TokenRet(ResultCode.CODE_SUCCESS, "获取token成功", token);
            }
        }
        String json = ret.toJsonString();
        boolean ok = ResultCode.CODE_SUCCESS.equals(ret.getCode());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) listener.onTokenSuccess(json);
            else listener.onTokenFailed(json);
        });
    }
}
