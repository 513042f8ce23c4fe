package com.sylenor.wxt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.net.base.RetrofitManager;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures from the server, to save (the VIP group's QR code).
 */
public class BitmapUtils {

    /**
     * Fetches the picture of the url (one relative to the server's address too) away from the main
     * thread and posts it as the MessageEvent "get_bitmap", which the promotion page saves; a picture
     * that cannot be had is told with a toast.
     */
    public static void getBitmap(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(new URL(RetrofitManager.getBaseUrl()), url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                LogUtils.loge("getBitmap=========>" + e);
            }
            Bitmap picture = bitmap;
            main.post(() -> {
                if (picture == null) {
                    ToastUtils.showToast("图片获取失败");
                    return;
                }
                MessageEvent event = new MessageEvent(0, "get_bitmap");
                event.setBitmap(picture);
                EventBus.getDefault().post(event);
            });
        }).start();
    }
}
