package com.sylenor.wxt.config;

import android.content.res.Resources;

/**
 * App-wide values of the wxt screens. RESOURCES is set when the app starts (BaseApplication.init).
 */
public class Constant {
    public static Resources RESOURCES;

    /** SharedPreferences file of the signed-in user's values (saveUserInfo / getUserInfo). */
    public static final String USER_INFO = "wxt_user_info";
    /** Key of the signed-in user's token in USER_INFO. */
    public static final String TOKEN = "token";
    /** Key of the signed-in user's id in USER_INFO. */
    public static final String USER_ID = "user_id";
}
