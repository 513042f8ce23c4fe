package com.sylenor.wxt.sdk.receiver;

import android.content.Context;

import com.sylenor.wxt.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 推送消息接收器: an opened notification (the type "1", "2" or "3" of its extras) and the push registration id
 * go to the home screens as the sticky MessageEvent 2000 and 3000.
 */
public class MyReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String type = "";
        try {
            if (message.notificationExtras != null) type = new JSONObject(message.notificationExtras).optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().postSticky(new MessageEvent(2000, type));
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        EventBus.getDefault().postSticky(new MessageEvent(3000, registrationId));
    }
}
