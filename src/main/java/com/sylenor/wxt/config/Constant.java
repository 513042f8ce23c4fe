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

    /** The texts of the withdraw button (BalanceWithdrawActivity2): its click does what its text says. */
    public static final String BALANCE_SCARCITY = "余额不足";
    public static final String CONFIRM_WITHDRAW = "确认提现";
    public static final String BINDIND_ALIPAY = "绑定支付宝";
    public static final String BINDIND_WECHAT = "绑定微信";
    public static final String MORE_THAN_THE_INPUT = "超出可提现余额";
}
