package com.sylenor.wxt.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.Gson;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.sdk.JpushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide state of the wxt screens. It is no Application itself: the manifest's Application
 * (com.fenvanor.youqutao.App) hands it the context with init when the app starts. It keeps the open
 * activities (the current one, exit), the pushed message id reported last, the notification-settings
 * state, and the signed-in user's values.
 */
public class BaseApplication {
    /** The level below which the level-10 bonus is refused, and the one of the permanent bonus. */
    public static int level_xianzhi_1 = 10;
    public static int level_xianzhi_2 = 120;

    private static final Gson GSON = new Gson();
    private static final String PREFS = "wxt_app";
    private static BaseApplication instance;
    private static Context appContext;

    private final List<Activity> activities = new ArrayList<>();
    private int gosetState;

    private BaseApplication() {
    }

    public static void init(Application app) {
        instance = new BaseApplication();
        appContext = app.getApplicationContext();
        Constant.RESOURCES = app.getResources();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                instance.activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                instance.activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        JpushManager.inintJpush(appContext);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String jsonObject(Object object) {
        return GSON.toJson(object);
    }

    private static SharedPreferences prefs(String name) {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The signed-in user's value under key, or "" when none is stored. */
    public static String getUserInfo(String key) {
        Object value = prefs(Constant.USER_INFO).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static void saveUserInfo(String key, Object value) {
        SharedPreferences.Editor editor = prefs(Constant.USER_INFO).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /** The id of the pushed message whose opening was reported last. */
    public String getMsgid() {
        return prefs(PREFS).getString("msgid", "");
    }

    public void setMsgid(String msgid) {
        prefs(PREFS).edit().putString("msgid", msgid).apply();
    }

    /** 1 while the user is away in the notification settings the app sent them to, else 0. */
    public void setGosetState(int state) {
        gosetState = state;
    }

    public int getGosetstate() {
        return gosetState;
    }

    /** The activity opened last that is still alive, or null. */
    public Context get_curentContent() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** The device's id (ANDROID_ID). */
    public String getMini() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
