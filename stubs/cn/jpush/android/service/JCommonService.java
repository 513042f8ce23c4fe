/*
 * Stand-in for JCore's service (cn.jpush.android.service.JCommonService), which no registry serves: a
 * service that nothing binds to, as no push connection is made here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
