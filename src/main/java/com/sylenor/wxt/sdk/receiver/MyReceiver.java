package com.sylenor.wxt.sdk.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 推送消息接收器
 */
public class MyReceiver extends JPushMessageReceiver {
}
