/*
 * Runs MainActivity with a game config that points at the test server, and plays the page's side
 * by calling the JsBridge that the game fragment's WebView registers as "AndroidJs". start stores
 * the Extra, builds the activity with the "gameInfo" extra, and returns it together with that
 * WebView. The controller is kept in running so close can tear the activity down after each test.
 * The tests cover the bridge calls (back, pay result, level, tab jumps, open URL, WeChat login,
 * poster sharing, ads, picture save, download, file chooser), script caching, the relogin prompt,
 * the floating menu and the drawer.
 */
package com.fenvanor.gamesdk.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.ui.view.SharePic2WxPop
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.json.JSONObject
import app.core.base.widget.LoadingDialog
import app.core.sdk.ui.bridge.JsBridge
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.Extra
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import com.fenvanor.youqutao.ui.act.login.LoginActivity
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.answerAsWeChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import common.core.game.store.LoginStore
import lib.app.config.remote.UrlConfig
import common.core.game.store.GameConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The game page's part is played by calling the "AndroidJs" object the fragment gives its WebView. */
@RunWith(RobolectricTestRunner::class)
class WebGameFragmentTest {
    @get:Rule
    val server = ServerRule()

    private var running: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // Tears the activity down in lifecycle order; the null checks skip this when a test never
        // called start.
        running?.pause()?.stop()?.destroy()
    }

    private fun start(extra: Extra = Extra(extraState = 1)): Pair<MainActivity, WebView> {
        // Both values are stored before the activity is built, so they are in place when setup
        // creates the fragments.
        GameConfigStore.setExtra(extra)
        App.setShowState(true)
        val info = WebGameConfigInfo().apply {
            // The game page is served by the test server, so its requests and reports can be
            // checked there.
            gameUrl = "${server.server.url()}/h5/game"
            // With needReference on, the referer here is what the dividends tab later sends as its
            // Referer header.
            needReference = true
            referer = "http://www.v3.sdk.game-portal.example"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("gameInfo", info)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
        // The game fragment is found by the "game" tag; !! fails the test if it is missing.
        return main to webOf(main.supportFragmentManager.findFragmentByTag("game")!!)
    }

    private fun webOf(fragment: Fragment) =
        fragment.requireView().findViewById<android.view.ViewGroup>(com.sylenor.wxt.R.id.web_container)!!.getChildAt(0) as WebView

    /**
     * Robolectric's WebView shadow records every object added through addJavascriptInterface, by
     * name.
     */
    private fun bridgeOf(fragment: Fragment) = shadowOf(webOf(fragment)).getJavascriptInterface("AndroidJs") as JsBridge

    @Test
    fun thePagesCallsReachTheAppBackPayLevelTabsOpenUrlWeChatAndRelogin() {
        val player = server.signIn()
        val (main, web) = start(Extra(extraState = 1, isShowPartner = true))
        val page = shadowOf(web).getJavascriptInterface("AndroidJs") as JsBridge
        // The same bridge type is also registered under the name "Android".
        assertTrue(shadowOf(web).getJavascriptInterface("Android") is JsBridge)

        // back: with no page history the page leaves it to the app, which asks for a second press
        page.callBackMethod()
        ShadowLooper.idleMainLooper()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        // The first press only shows the toast; the activity keeps running.
        assertFalse(main.isFinishing)

        // pay result: the order the page paid is queried and reported
        val paid = server.api.createOrder(player.id, "30.00", "300钻石")
        server.api.pay(paid)
        page.callUploadPayResultMethod(paid)
        // Ten seconds of looper time lets delayed queries run; waitUntil then allows up to 30 for
        // the report to arrive at the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil(30) { server.api.reports().any { it["type"] == "3" } }
        // Exactly one type-"3" report must exist, and it carries the paid order's number.
        assertEquals(paid, server.api.reports().single { it["type"] == "3" }["order_no"])

        // level report: level 40 is reported
        page.callStaticLevelNotifyMethod("40")
        waitUntil(30) { server.api.reports().any { it["type"] == "2" } }
        // The level passed by the page appears unchanged in the single type-"2" report.
        assertEquals("40", server.api.reports().single { it["type"] == "2" }["level"])

        // jump to a game: type 2 is the dividends tab, loaded with the referer; from the partner tab's
        // page, no type is the game tab, and the partner page is told it is hidden
        page.callStaticNavigationGameMethod("""{"type":2}""")
        ShadowLooper.idleMainLooper()
        val fh = main.supportFragmentManager.findFragmentByTag("fh")!!
        assertFalse(fh.isHidden)
        // The dividends tab loads UrlConfig.getFhUrl() with the Referer header taken from the game
        // info.
        assertEquals(UrlConfig.getFhUrl(), shadowOf(webOf(fh)).lastLoadedUrl)
        assertEquals("http://www.v3.sdk.game-portal.example", shadowOf(webOf(fh)).lastAdditionalHttpHeaders["Referer"])
        // Selecting the partner item in the bottom navigation shows the "hhr" fragment, whose own
        // bridge makes the next call.
        main.binding.bottomNav.selectedItemId = com.sylenor.wxt.R.id.nav_hhr
        ShadowLooper.idleMainLooper()
        val hhr = main.supportFragmentManager.findFragmentByTag("hhr")!!
        // Called with no argument, the jump goes to the game tab and hides both the dividends and
        // partner tabs.
        bridgeOf(hhr).callStaticNavigationGameMethod()
        ShadowLooper.idleMainLooper()
        assertTrue(fh.isHidden && hhr.isHidden)
        // The partner page is told through pageHideOrShow(false) that it has been hidden.
        assertEquals("javascript:pageHideOrShow(false)", shadowOf(webOf(hhr)).lastEvaluatedJavascript)
        assertFalse(main.supportFragmentManager.findFragmentByTag("game")!!.isHidden)

        // open URL: the page opens in CommonWebActivity
        page.openUrl("https://example.org/rules")
        ShadowLooper.idleMainLooper()
        // The activity is started from the application context, so it is read from the
        // application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/rules", opened.getStringExtra("url"))

        // WeChat sign-in: the code WeChat grants goes back to the page
        page.wxLoginCode()
        ShadowLooper.idleMainLooper()
        val auth = shadowOf(app).nextStartedActivity
        // The sign-in request is an intent aimed at the com.tencent.mm package.
        assertEquals("com.tencent.mm", auth.component!!.packageName)
        answerAsWeChat(auth, "page.c0de")
        ShadowLooper.idleMainLooper()
        // The granted code reaches the page wrapped as JSON in a callCocosMethod call.
        assertEquals("""javascript:callCocosMethod({"code":"page.c0de"})""", shadowOf(web).lastEvaluatedJavascript)
        // No player on the server received an openid, so the code went only to the page.
        assertTrue(server.api.players().all { it.openid.isEmpty() })

        // the page's scripts come from the cache once fetched
        var script = "var v = 1"
        server.server.route("/h5/main.js") { script.toByteArray() }
        // The first fetch goes through the route while it serves "var v = 1".
        val first = shadowOf(web).webViewClient.shouldInterceptRequest(web, request("/h5/main.js"))!!
        script = "var v = 2"
        // The route now serves "var v = 2", but the second response still holds "var v = 1", so it
        // came from the cache rather than the server.
        val again = shadowOf(web).webViewClient.shouldInterceptRequest(web, request("/h5/main.js"))!!
        assertEquals("application/javascript", again.mimeType)
        assertEquals("var v = 1", first.data.reader().readText())
        assertEquals("var v = 1", again.data.reader().readText())

        // an HTTP 400 of the channel sign-in asks to sign in again, once while the question is open
        repeat(2) {
            // The same 400 is reported twice for the channel sign-in path.
            shadowOf(web).webViewClient.onReceivedHttpError(web, request("/api/auth/channel"),
                WebResourceResponse("text/plain", "utf-8", 400, "Bad Request", emptyMap(), null))
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only one AlertDialog is shown despite the two errors.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })
        assertEquals("加载超时,请立即重新登录", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A login URL is stored before confirming, so the assertion below can show the confirm
        // click clears it.
        LoginStore.loginUrl = "${server.server.url()}/h5/game"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(LoginStore.loginUrl)
    }

    @Test
    fun thePagesPosterHoldsAQrCodeOfItsLinkIsSavedToTheAlbumAndSharedToWeChat() {
        val (main, web) = start()
        val page = shadowOf(web).getJavascriptInterface("AndroidJs") as JsBridge
        val link = "${server.server.url()}/invite?code=42"
        // The JSON gives the poster background, the QR code's position and width, and the link the
        // QR code holds.
        page.callNativeShareQc2Wx("""{"share_bg":"${server.server.url()}/img/poster_7.jpg","qc_point":[300,600],"qc_width":200,"share_url":"$link"}""")
        ShadowLooper.idleMainLooper()
        // The share popup is recorded on the application's shadow.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(pop is SharePic2WxPop && pop.isShowing)
        val content = pop.contentView
        // The QR image is read back from the popup's ImageView as a bitmap.
        val qr = (content.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable as BitmapDrawable).bitmap
        assertTrue(qr.sameAs(d.r.a.k.a.a(link, qr.width, qr.height, H5GameSdk.appLogoBitmap)))

        content.findViewById<View>(R.id.ll_save)!!.performClick()
        // Saving inserts a row into the external images collection, named after the last path
        // segment of share_bg.
        val saved = shadowOf(main.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("poster_7.jpg", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        content.findViewById<View>(R.id.ll_wx_timeline)!!.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", share.component!!.packageName)
        // The share request is rebuilt from the intent's extras so its scene and message can be
        // read.
        val sent = SendMessageToWX.Req(share.extras)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene)
        assertTrue(sent.message.mediaObject is WXImageObject)
        // The popup closes once the share has been sent.
        assertFalse(pop.isShowing)
    }

    @Test
    fun theFloatingMenuReloadsOrSignsInAgainAndTheOtherButtonOpensTheDrawerWithTheRedBagPanel() {
        server.signIn()
        // The SDK is marked ready before start, and is_show_native_slide_view puts main.slideView
        // into the fragment's slide container.
        H5GameSdk.setReady(true)
        val (main, web) = start(Extra(is_show_native_slide_view = true, extraState = 1))
        val game = main.supportFragmentManager.findFragmentByTag("game")!!.requireView()
        val buttons = game.findViewById<ViewGroup>(R.id.multiple_child_layout)!!
        val drawer = game.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        assertSame(main.slideView, game.findViewById<ViewGroup>(R.id.slide_view_container)!!.getChildAt(0))
        // The second floating button opens the drawer from the START edge.
        buttons.getChildAt(1).performClick()
        // settle steps the slide to its end so isDrawerOpen reports the final state.
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        game.findViewById<View>(R.id.close)!!.performClick()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // The reload count is taken first, so the check below proves exactly one reload.
        val reloads = shadowOf(web).reloadInvocations
        buttons.getChildAt(0).performClick()
        (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
        buttons.getChildAt(0).performClick()
        (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(1).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePagesInterstitialPictureDownloadAndFileChooserCalls() {
        val (main, web) = start()
        // the red-bag tab loads with delay: its own loading shows while the page loads, and goes a second after it is done
        shadowOf(web).webChromeClient.onProgressChanged(web, 50)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // A full second of looper time lets the delayed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(loading.isShowing)
        val page = shadowOf(web).getJavascriptInterface("AndroidJs") as JsBridge
        // Granting these ahead of time lets the ad, save and download paths pass their permission
        // checks without a prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE)

        // the interstitial on the ad stand-in: once it is closed, the page gets its call back with its mark and
        // result 1; one that fails to load (no ad id) answers result 0, and so does the other ad call's
        page.callNativeAdMethod("""{"mark":"m7"}""")
        // Runs the call, idles five times so chained posts finish, then parses the last script
        // sent to the page. For example, "javascript:callCocosMethod({...})" becomes the object
        // {...}.
        val answer = { call: () -> Unit ->
            call()
            repeat(5) { ShadowLooper.idleMainLooper() }
            JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix("javascript:callCocosMethod(").removeSuffix(")"))
        }
        val closed = answer { page.callNativeAdMethod("""{"type":"chapingguanggao"}""") }
        assertEquals("chapingguanggao", closed.getString("type"))
        // The mark from the earlier call, m7, comes back in the reply to the later interstitial.
        assertEquals("m7", closed.getString("mark"))
        assertEquals("android", closed.getString("os"))
        assertEquals("1" to "插屏广告关闭", closed.getJSONObject("data").run { getString("result") to getString("msg") })
        // The other ad call, callStaticMethod with type "cp", also answers result 1.
        assertEquals("1", answer { page.callStaticMethod("""{"type":"cp"}""") }.getJSONObject("data").getString("result"))
        val adId = H5GameSdk.csjAdInfo!!.cp_ad_id
        // Blanking cp_ad_id makes the interstitial fail to load. The id is restored afterwards,
        // because csjAdInfo is shared through H5GameSdk.
        H5GameSdk.csjAdInfo!!.cp_ad_id = ""
        val failed = answer { page.callNativeAdMethod("""{"type":"chapingguanggao"}""") }
        assertEquals("0" to "插屏打开失败", failed.getJSONObject("data").run { getString("result") to getString("msg") })
        assertEquals("0", answer { page.callStaticMethod("""{"type":"cp"}""") }.getJSONObject("data").getString("result"))
        H5GameSdk.csjAdInfo!!.cp_ad_id = adId

        // the page's picture is saved to the album; its download link opens in the browser
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.server.route("/img/reward_7.png") { png.toByteArray() }
        val album = ByteArrayOutputStream() // receives the album's first picture (the resolver numbers inserts from 1)
        // The bytes the save writes to the first inserted image URI are captured in album.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        page.callStaticSaveNetImageMethod("""{"url":"${server.server.url()}/img/reward_7.png"}""")
        waitUntil(30) { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        val saved = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("reward_7.png", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        // The decoded width of 8 shows the album received the served PNG.
        assertEquals(8, BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).width)
        page.callNativeDownd("""{"url":"${server.server.url()}/app.apk"}""")
        ShadowLooper.idleMainLooper()
        // The download link is opened as an intent whose data is the apk URL.
        assertEquals(Uri.parse("${server.server.url()}/app.apk"), shadowOf(main).nextStartedActivity.data)

        // a picked file goes to the page; a cancelled camera answers it with nothing
        val chrome = shadowOf(web).webChromeClient
        // Each value the page's callback receives is collected here, including a null if one
        // arrives.
        val picked = mutableListOf<Array<Uri>?>()
        chrome.onShowFileChooser(web, { picked += it }, accepting("image/*"))
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // Delivering RESULT_OK with the photo's Uri hands the page a one-element array holding
        // that Uri.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf(photo), picked.single()!!.toList())

        chrome.onShowFileChooser(web, { picked += it }, accepting("camera/*"))
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null)
        // A cancelled capture answers the page with an empty array rather than null.
        assertEquals(0, picked.last()!!.size)
    }

    /**
     * A plain GET request for a path on the test server, not for the main frame, used to call the
     * WebViewClient directly.
     */
    private fun request(path: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("${server.server.url()}$path")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Runs the drawer's slide to its end: nothing draws here, so nothing else steps it. */
    private fun settle(drawer: DrawerLayout) = repeat(50) {
        // Fifty steps of 20 ms give the slide one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // computeScroll advances the slide after each step, since no drawing pass calls it here.
        drawer.computeScroll()
    }

    /**
     * Chooser parameters with a single accept type, which the fragment uses to choose between the
     * chooser and the camera.
     */
    private fun accepting(type: String) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(type)
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        // The base intent is ACTION_GET_CONTENT; the test expects the fragment to start an
        // ACTION_CHOOSER intent for images.
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }
}
