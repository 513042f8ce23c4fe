package com.sylenor.wxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenvanor.base.AppEventsKt;
import com.fenvanor.youqutao.AppAdCallback;
import com.fenvanor.youqutao.AppKt;
import com.fenvanor.youqutao.net.base.MyEventViewModel;
import com.sylenor.wxt.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's entry into the app (the SDK calls <package>.wxapi.WXEntryActivity): it reads WeChat's answer to an
 * authorisation and hands the code to the screen that asked for it: a game page through wxCodeEvent, the wxt
 * screens' login or binding through WeChatUtils, login or binding through the app event wxLoginResultEvent.
 * Then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!AppKt.wxApi().handleIntent(intent, this)) {
            Log.w("wechat", "not an answer from WeChat");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        MyEventViewModel events = AppKt.getAppViewModel();
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            if (AppAdCallback.GAME_AUTH_STATE.equals(auth.state)) {
                AppEventsKt.getEventViewModel().getWxCodeEvent().setValue(auth.code);
            } else if (WeChatUtils.BIND_STATE.equals(auth.state) || WeChatUtils.LOGIN_STATE.equals(auth.state)) {
                WeChatUtils.onWeChatCode(auth.state, auth.code);
            } else {
                events.wxLoginLoadStatusEvent.setValue(true);
                events.wxLoginResultEvent.setValue(auth.code);
            }
        } else {
            Log.i("wechat", "authorisation ended: " + resp.errCode + " " + resp.errStr);
            events.wxLoginLoadStatusEvent.setValue(false);
        }
        finish();
    }
}
