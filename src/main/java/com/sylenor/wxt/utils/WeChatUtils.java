package com.sylenor.wxt.utils;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through its SDK, with the app id of the string resource wxt_wechat_app_id.
 */
public class WeChatUtils {

    /**
     * Asks WeChat for a sign-in code; bind: the code is for binding WeChat to the signed-in user (the
     * request's state says so). False when WeChat did not take the request (it is absent, for one).
     */
    public static boolean sendWeChatLoginRequest(boolean bind) {
        String appId = BaseApplication.getAppContext().getString(R.string.wxt_wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = bind ? "wxt_bind" : "wxt_login";
        return api.sendReq(req);
    }
}
