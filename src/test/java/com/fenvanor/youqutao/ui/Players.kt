package com.fenvanor.youqutao.ui

import android.content.Intent
import android.os.Bundle
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.WX_APP_ID
import com.fenvanor.youqutao.net.apiService
import com.sylenor.wxt.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import common.core.game.store.LoginStore
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameApi
import java.util.Base64

/** Signs a new player in on the server replacement (one-tap phone login) and stores its session; returns it. */
fun ServerRule.signIn(phone: String = "13800000001", level: Int = 1): GameApi.Player {
    val token = Base64.getUrlEncoder().encodeToString("$phone:1".toByteArray())
    val form = FormBody.Builder().add("access_token", token).add("sign_key", "key").build()
    val login = runBlocking { apiService.phoneLogin(form) }.data
    LoginStore.saveLoginInfo(login)
    return api.players().first { it.id == login.player_id }.also { it.level = level }
}

/**
 * WeChat is not installed here: this plays its part and grants the authorisation that the app started with
 * [request], handing [code] back through WXEntryActivity.
 */
fun answerAsWeChat(request: Intent, code: String) {
    val app = RuntimeEnvironment.getApplication()
    val resp = SendAuth.Resp()
    resp.errCode = BaseResp.ErrCode.ERR_OK
    resp.code = code
    resp.state = SendAuth.Req(request.extras).state
    val args = MMessageActV2.Args()
    args.targetPkgName = app.packageName
    args.content = "weixin://sendresp?appid=$WX_APP_ID"
    args.bundle = Bundle().apply {
        resp.toBundle(this)
        putString("wx_token_key", "com.tencent.mm.openapi.token")
    }
    MMessageActV2.send(app, args)
    val intent: Intent = shadowOf(app).nextStartedActivity
    assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
    assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
}
