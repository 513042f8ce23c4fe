package com.sylenor.wxt.wxapi;

import android.graphics.Bitmap;

import com.fenvanor.youqutao.AppKt;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares to WeChat through the app's WeChat API (wxApi).
 */
public class WXShare {
    private static WXShare instance;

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
        return AppKt.wxApi().sendReq(imageRequest(toTimeline, bitmap));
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
}
