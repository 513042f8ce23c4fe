/*
 * Posts the stored token as a form field to im/unreadCount under the server's base URL. It passes
 * the raw body, or a short Chinese error text, to a KF5 HttpRequestCallBack.
 */
package com.sylenor.wxt.utils;

import android.app.Activity;

import com.kf5.sdk.system.internet.HttpRequestCallBack;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.net.base.RetrofitManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The online service (KF5 chat): the signed-in user's unread messages, asked of the server (im/unreadCount).
 * The callback gets the answer's text ({"count": n}) or the failure, on a background thread.
 */
public class IMUtils {
    /**
     * One client is shared by every call, so the calls reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void getUnReadMessageCount(Activity activity, HttpRequestCallBack callBack) {
        Request request = new Request.Builder()
                .url(RetrofitManager.getBaseUrl() + "im/unreadCount")
                .post(new FormBody.Builder().add("token", BaseApplication.getUserInfo(Constant.TOKEN)).build())
                .build();
        // enqueue returns at once, so this method returns before either callback runs.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any I/O failure, such as no connection or a timeout, gives this same text.
                callBack.onFailure("网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check. For a non-2xx code it is dropped, and
                // the callback gets the code instead, as in 服务器错误404.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callBack.onSuccess(body);
                } else {
                    callBack.onFailure("服务器错误" + response.code());
                }
            }
        });
    }
}
