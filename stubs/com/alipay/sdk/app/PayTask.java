/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves: it takes the app's
 * order string and answers as Alipay's cashier would. No payment can be made here, so the answer is
 * "not paid" (resultStatus 6001, the user left the cashier) unless a test has said the user pays
 * (setUserPays). A paid answer echoes the order's out_trade_no and total_amount from its biz_content.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean userPays;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the user completes the payments that follow. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || !orderInfo.contains("out_trade_no")) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
            result.put("result", "");
        } else if (userPays) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\""
                    + field(orderInfo, "out_trade_no") + "\",\"total_amount\":\"" + field(orderInfo, "total_amount") + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static String field(String orderInfo, String name) {
        Matcher m = Pattern.compile("\"?" + name + "\"?\\s*[:=]\\s*\"?([^\"&,}]*)").matcher(URLDecoder.decode(orderInfo, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : "";
    }
}
