/*
 * Stand-in for JPush's message receiver (cn.jpush.android.service.JPushMessageReceiver), which no
 * registry serves: it takes JPush's broadcast and hands it to the callback it stands for, an opened
 * notification (ACTION_NOTIFICATION_OPENED, its extras as JSON in EXTRA_EXTRA) to onNotifyMessageOpened
 * and the device's registration (ACTION_REGISTRATION_ID, EXTRA_REGISTRATION_ID) to onRegister.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
