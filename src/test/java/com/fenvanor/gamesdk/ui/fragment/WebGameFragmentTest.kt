package com.fenvanor.gamesdk.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.ui.view.SharePic2WxPop
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.core.sdk.ui.bridge.JsBridge
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.Extra
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import common.base.game.callback.AdCallback
import common.core.game.store.GameConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The game page's part is played by calling the "AndroidJs" object the fragment gives its WebView. */
@RunWith(RobolectricTestRunner::class)
class WebGameFragmentTest {
    @get:Rule
    val server = ServerRule()

    private var running: ActivityController<MainActivity>? = null
    private val hostCalls = mutableListOf<String>()

    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
        App.setShowState(false)
        H5GameSdk.adCallback = null
    }

    private fun start(): Pair<MainActivity, WebView> {
        GameConfigStore.setExtra(Extra(extraState = 1))
        App.setShowState(true)
        H5GameSdk.registerAdCallback(object : AdCallback {
            override fun jumpToGameByType() { hostCalls += "jumpToGameByType" }
            override fun jumpToGame() { hostCalls += "jumpToGame" }
            override fun openUrl(url: String) { hostCalls += "openUrl $url" }
            override fun wxLogin() { hostCalls += "wxLogin" }
            override fun relogin() { hostCalls += "relogin" }
            override fun onShare(view: View, type: Int) { hostCalls += "share $type" }
        })
        val info = WebGameConfigInfo().apply { gameUrl = "${server.server.url()}/h5/game" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("gameInfo", info)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
        val fragment = main.supportFragmentManager.findFragmentByTag("game") as WebGameFragment
        val web = fragment.requireView().findViewById<android.view.ViewGroup>(com.sylenor.wxt.R.id.web_container)!!.getChildAt(0) as WebView
        return main to web
    }

    @Test
    fun thePagesCallsReachTheAppBackPayLevelOpenUrlAndRelogin() {
        val player = server.signIn()
        val (main, web) = start()
        val page = shadowOf(web).getJavascriptInterface("AndroidJs") as JsBridge
        assertTrue(shadowOf(web).getJavascriptInterface("Android") is JsBridge)

        // back: with no page history the page leaves it to the app, which asks for a second press
        page.callBackMethod()
        ShadowLooper.idleMainLooper()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // pay result: the order the page paid is queried and reported
        val paid = server.api.createOrder(player.id, "30.00", "300钻石")
        server.api.pay(paid)
        page.callUploadPayResultMethod(paid)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil(30) { server.api.reports().any { it["type"] == "3" } }
        assertEquals(paid, server.api.reports().single { it["type"] == "3" }["order_no"])

        // level report: level 40 is reported
        page.callStaticLevelNotifyMethod("40")
        waitUntil(30) { server.api.reports().any { it["type"] == "2" } }
        assertEquals("40", server.api.reports().single { it["type"] == "2" }["level"])

        // open URL and sign in again go to the host app
        page.openUrl("https://example.org/rules")
        page.wxLoginCode()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("openUrl https://example.org/rules", "wxLogin"), hostCalls)

        // an HTTP 400 of the channel sign-in asks to sign in again
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${server.server.url()}/api/auth/channel")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.onReceivedHttpError(web, request,
            WebResourceResponse("text/plain", "utf-8", 400, "Bad Request", emptyMap(), null))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("加载超时,请立即重新登录", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("relogin", hostCalls.last())
    }

    @Test
    fun thePagesPosterHoldsAQrCodeOfItsLinkIsSavedToTheAlbumAndSharedByTheHost() {
        val (main, web) = start()
        val page = shadowOf(web).getJavascriptInterface("AndroidJs") as JsBridge
        val link = "${server.server.url()}/invite?code=42"
        page.callNativeShareQc2Wx("""{"share_bg":"${server.server.url()}/img/poster_7.jpg","qc_point":[300,600],"qc_width":200,"share_url":"$link"}""")
        ShadowLooper.idleMainLooper()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(pop is SharePic2WxPop && pop.isShowing)
        val content = pop.contentView
        val qr = (content.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable as BitmapDrawable).bitmap
        assertTrue(qr.sameAs(d.r.a.k.a.a(link, qr.width, qr.height, H5GameSdk.appLogoBitmap)))

        content.findViewById<View>(R.id.ll_save)!!.performClick()
        val saved = shadowOf(main.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("poster_7.jpg", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        content.findViewById<View>(R.id.ll_wx_timeline)!!.performClick()
        assertEquals("share 1", hostCalls.last())
        assertFalse(pop.isShowing)
    }
}
