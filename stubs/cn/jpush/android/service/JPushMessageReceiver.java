/*
 * Stand-in for JPush's message receiver (cn.jpush.android.service.JPushMessageReceiver), which no
 * registry serves: a receiver that takes the broadcast and does nothing with it, as no push arrives here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
