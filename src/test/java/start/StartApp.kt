package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import com.fenvanor.gamesdk.service.WsService
import com.fenvanor.youqutao.ui.act.login.LoginActivity
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.io.File
import java.time.Duration

/**
 * The start command: `mvn -B -o test -Dtest=StartApp` (one run: `-Dtest=StartApp#freshInstall`).
 *
 * It starts the server replacement (AppServer.startAll) on a free loopback port, points the app at it (the
 * system property hosturl, which overrides config.json's), and runs the app from its launcher the way Android
 * would: the launcher activity first, then each activity the app itself starts. It prints every screen it
 * reaches and saves a picture of the last one under target/. Where the app waits for the user, it answers as
 * the user would and says so: it agrees to the privacy popup, and in the second run it logs in once with the
 * one-tap phone login (the SIM's number is set on the device) before starting the app again, then starts the
 * service the app started (WsService) and waits for its long connection to the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AppServer.startAll(0)
        System.setProperty("hosturl", server.url())
        println("server at ${server.url()}")
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("hosturl")
    }

    @Test
    fun freshInstall() {
        println("== a fresh install")
        val last = run(launcher())
        picture(last, "target/start-fresh-install.png")
        assertEquals(LoginActivity::class.java, last.javaClass)
    }

    @Test
    fun withALoginStoredLessThanADayAgo() {
        println("== logging in once, then starting again")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
        val login = run(launcher())
        println("  the user ticks the agreement and taps the one-tap phone login")
        login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = true
        login.findViewById<View>(R.id.btn_phone_login)!!.performClick()
        run(next(login)!!)
        println("  the user closes the app")
        started.reversed().forEach { it.pause().stop().destroy() }
        println("== the app started again from its launcher")
        val last = run(launcher())
        picture(last, "target/start-stored-login.png")
        assertEquals(MainActivity::class.java, last.javaClass)
        val service = shadowOf(app).nextStartedService!!
        println("service: ${service.component!!.shortClassName}")
        Robolectric.buildService(WsService::class.java, service).create().startCommand(0, 1)
        waitUntil { server.ws.connections == 1 }
        println("  the long connection is open at ${server.ws.url()}")
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity, then each one the app starts after it; returns the last. */
    private fun run(first: Intent): Activity {
        var activity = start(first)
        while (true) activity = start(next(activity) ?: return activity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        println("screen: ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    /** Runs the app until the activity starts another (null: none within a few seconds). */
    private fun next(activity: Activity): Intent? {
        val end = System.nanoTime() + 8_000_000_000
        while (System.nanoTime() < end) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            val dialog = ShadowDialog.getLatestDialog()
            val agree = dialog?.findViewById<View>(R.id.agree_click)
            if (dialog != null && dialog.isShowing && agree != null) {
                println("  privacy popup: the user agrees")
                agree.performClick()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return null
    }

    private fun picture(activity: Activity, path: String) {
        val view = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of ${activity.javaClass.simpleName}: $path")
    }
}
