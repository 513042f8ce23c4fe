package com.sylenor.wxt.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylenor.wxt.ui.dialog.NetWorkErrorDiglog;

/**
 * Hears the network change: when the screen that registered it is left without a connection, the
 * network error dialog is shown on it (once until the network comes back).
 */
public class NetWorkTimeOutReceiver extends BroadcastReceiver {
    private boolean shown;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            shown = false;
            return;
        }
        if (!shown && context instanceof Activity && !((Activity) context).isFinishing()) {
            shown = true;
            new NetWorkErrorDiglog(context).show();
        }
    }
}
