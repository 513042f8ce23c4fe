/*
 * Keeps one Retrofit, built lazily, with 15-second connect and read timeouts and Gson and RxJava2
 * adapters, for every service; setBaseUrl discards it so the next create rebuilds it.
 */
package com.sylenor.wxt.net.base;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the wxt models against the server's address: the setting given with
 * setBaseUrl, else the string resource wxt_server_url.
 */
public class RetrofitManager {
    private static String baseUrl;
    private static Retrofit retrofit;

    public static synchronized void setBaseUrl(String url) {
        // An address without a trailing slash gets one, since Retrofit's baseUrl rejects a path
        // not ending in "/"; a null url throws.
        baseUrl = url.endsWith("/") ? url : url + "/";
        // Services created earlier keep the old address; only later create calls use the new one.
        retrofit = null;
    }

    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            // The resource is read only on first use, unless setBaseUrl came first.
            setBaseUrl(BaseApplication.getAppContext().getString(R.string.wxt_server_url));
        }
        return baseUrl;
    }

    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
