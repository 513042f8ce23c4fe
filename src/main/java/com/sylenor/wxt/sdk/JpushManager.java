/*
 * Wraps JPush calls: setup with debug logging, alias and badge settings, and reporting opened
 * notifications once per message id, which is remembered in BaseApplication.
 */
package com.sylenor.wxt.sdk;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.sylenor.wxt.app.BaseApplication;

public class JpushManager {
    public static void inintJpush(Context c) {
        JPushInterface.setDebugMode(true);

        // Init Push SDK.
        JPushInterface.init(c);
    }

    //上报通知被打开,同一条消息只上报一次
    public static void reportNotificationOpened(Context c, String mesgid, byte romType) {
        // Only the last reported id is kept, so ids A, B, A report A twice. mesgid must not be
        // null, because equals is called on it.
        if (mesgid.equals(BaseApplication.getInstance().getMsgid())) {
        } else {
            JPushInterface.reportNotificationOpened(c, mesgid, romType);
            BaseApplication.getInstance().setMsgid(mesgid);
            Log.i("macaddres", "上报了");
        }

    }

    public static void setAliasAndTags(Context c,String alias){

        JPushInterface.setAlias(c, 0, alias);
    }

    public static void setBadgeNumber(Context c){

        JPushInterface.setBadgeNumber(c,-1);
    }
}
