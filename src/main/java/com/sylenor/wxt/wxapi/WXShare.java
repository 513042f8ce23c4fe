package com.sylenor.wxt.wxapi;

import android.graphics.Bitmap;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat through its SDK, with the app id of the string resource wxt_wechat_app_id.
 */
public class WXShare {
    private static WXShare instance;
    private final IWXAPI api;
    private SendMessageToWX.Req lastRequest;

    private WXShare() {
        String appId = BaseApplication.getAppContext().getString(R.string.wxt_wechat_app_id);
        api = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), appId, true);
        api.registerApp(appId);
    }

    public static synchronized WXShare getInstance() {
        if (instance == null) {
            instance = new WXShare();
        }
        return instance;
    }

    /**
     * Sends the picture to a chat, or to Moments when toTimeline; false when WeChat did not take it (it
     * is absent, for one).
     */
    public boolean shareImgMessage(boolean toTimeline, Bitmap bitmap) {
        lastRequest = imageRequest(toTimeline, bitmap);
        return api.sendReq(lastRequest);
    }

    /** The request that sends the picture, with its thumbnail, to a chat or to Moments. */
    public static SendMessageToWX.Req imageRequest(boolean toTimeline, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, Math.max(1, 100 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    /** The request the last share sent. */
    public SendMessageToWX.Req getLastRequest() {
        return lastRequest;
    }
}
