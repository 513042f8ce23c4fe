/*
 * Follows the launch from SplashActivity2 through SplashActivity to WelcomeActivity with the
 * loopback server. It checks the values SplashActivity puts into App, that nothing is uploaded
 * before the privacy popup is agreed to, and that agreeing sends the device's OAID to the server
 * and leads to a type 1 report. The other tests cover the popup's two links, a refusal that closes
 * the splash without starting anything, CommonWebActivity2 showing the same popup, and activities
 * destroyed without finishing that must leave the default EventBus.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.oaid
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launch from config.json through the privacy popup, OAID, upload and report. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The most recently shown dialog; each test reads the popup through it right after building
     * the activity.
     */
    private fun popup() = ShadowDialog.getLatestDialog()

    @Test
    fun launcherReadsTheConfigAsksForConsentUploadsTheDeviceReportsAndOpensWelcome() {
        // SplashActivity2 starts SplashActivity and finishes during setup.
        val launcher = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        assertEquals("wxt", App.channel)
        // hostUrl must still be the loopback server's after the config is read, or later calls
        // would not reach the test server.
        assertEquals(server.server.url(), App.hostUrl)
        assertEquals(0, App.isReplaceGameUrl)
        assertEquals(0, App.dyGs)
        assertEquals(1, App.dlType)
        assertTrue(popup().isShowing)
        // Nothing is uploaded before consent.
        assertTrue(server.api.devices().isEmpty())

        popup().findViewById<View>(R.id.agree_click)!!.performClick()
        // The upload and the next screen follow the agreement and are answered on other threads,
        // hence the wait.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The OAID from the library must be non-empty, equal oaid() and be the value the server
        // received.
        val deviceOaid = DeviceIdentifier.getOAID(RuntimeEnvironment.getApplication())
        assertTrue(deviceOaid.isNotEmpty())
        assertEquals(deviceOaid, oaid())
        assertEquals(deviceOaid, server.api.devices().single()["oaid"])
        // The report is sent separately and may arrive after WelcomeActivity has been started.
        waitUntil { server.api.reports().isNotEmpty() }
        assertEquals("1", server.api.reports().single()["type"])
    }

    @Test
    fun thePopupsLinksOpenTheTermsAndDisagreeingClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val urlText = popup().findViewById<TextView>(R.id.url_txt)!!
        // Both clickable spans in the link text are clicked; the intents below show that the terms
        // link is handled first.
        val links = (urlText.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links.forEach { it.onClick(urlText) }
        // Robolectric hands the started activities back newest first.
        val privacy = shadowOf(splash).nextStartedActivity
        val terms = shadowOf(splash).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, terms.component!!.className)
        assertEquals("http://terms.example/user_protocol.html", terms.getStringExtra("url"))
        assertEquals("用户协议", terms.getStringExtra("title"))
        assertEquals("http://terms.example/secret_protocol.html", privacy.getStringExtra("url"))
        assertEquals("隐私协议", privacy.getStringExtra("title"))

        // The terms intent is replayed to check the page itself and that its back control finishes
        // with result 1.
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, terms).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("http://terms.example/user_protocol.html", shadowOf(web.mBind.webView).lastLoadedUrl)
        web.findViewById<View>(R.id.tv_back)!!.performClick()
        assertEquals(1, shadowOf(web).resultCode)
        assertTrue(web.isFinishing)

        // Refusing finishes the splash, starts nothing and uploads nothing.
        popup().findViewById<View>(R.id.noagree_click)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(server.api.devices().isEmpty())
    }

    @Test
    fun commonWebActivity2GatesTheStartOnTheSamePopup() {
        val agreed = Robolectric.buildActivity(CommonWebActivity2::class.java).setup().get()
        // Agreeing moves on to SplashActivity and finishes this screen.
        popup().findViewById<View>(R.id.agree_click)!!.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)
        assertTrue(agreed.isFinishing)

        val refused = Robolectric.buildActivity(CommonWebActivity2::class.java).setup().get()
        popup().findViewById<View>(R.id.noagree_click)!!.performClick()
        assertNull(shadowOf(refused).nextStartedActivity)
        assertTrue(refused.isFinishing)

        // torn down by the system without finishing (e.g. a configuration change): no longer subscribed
        val torn = listOf(Robolectric.buildActivity(CommonWebActivity2::class.java).setup(),
            Robolectric.buildActivity(SplashActivity::class.java).setup())
        // Destroyed without finish(): each one must have left EventBus while being taken down.
        torn.forEach { it.pause().stop().destroy() }
        assertFalse(torn.any { EventBus.getDefault().isRegistered(it.get()) })
    }
}
