package com.sylenor.wxt.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.fenvanor.youqutao.AppKt;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an order the server created: type 1 through WeChat (a WeChatPayBean), type 2 through Alipay (the
 * order string). Alipay's answer reaches PayListener on the main thread: 9000 paid, 6001 left by the
 * user, anything else an error. WeChat answers its own entry screen; an order WeChat does not take
 * (WeChat absent, for one) is an error at once.
 */
public class PayManager {
    public static final int WECHAT = 1;
    public static final int ALIPAY = 2;
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PayManager(Activity activity) {
        this.activity = activity;
    }

    public static PayManager getInstance(Activity activity) {
        return new PayManager(activity);
    }

    public void pay(int type, Object order) {
        if (type == WECHAT) {
            payWeChat((WeChatPayBean) order);
        } else if (type == ALIPAY) {
            payAli((String) order);
        }
    }

    private void payWeChat(WeChatPayBean bean) {
        String appId = bean.getAppid() == null ? AppKt.WX_APP_ID : bean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        if (!api.sendReq(req)) {
            PayListener.getInstance().payError();
        }
    }

    private void payAli(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            main.post(() -> {
                if ("9000".equals(status)) {
                    PayListener.getInstance().paySuccess();
                } else if ("6001".equals(status)) {
                    PayListener.getInstance().payCancel();
                } else {
                    PayListener.getInstance().payError();
                }
            });
        }).start();
    }
}
