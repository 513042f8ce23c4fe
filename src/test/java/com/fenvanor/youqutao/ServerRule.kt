package com.fenvanor.youqutao

import android.os.Looper
import com.fenvanor.gamesdk.H5GameSdk
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.GameApi
import java.time.Duration

/** The server replacement with the game API on loopback for one test, and the app pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: AppServer
    lateinit var api: GameApi

    override fun before() {
        server = AppServer(0)
        api = GameApi().addTo(server)
        server.start()
        System.setProperty("hosturl", server.url())
        App.hostUrl = server.url()
    }

    override fun after() {
        server.stop()
        System.clearProperty("hosturl")
        // The switches that the version info (WelcomeActivity) or a test set go back to a fresh start's.
        App.setShowState(false)
        H5GameSdk.setReady(false)
    }
}

/** Runs the main looper (its clock too) until the condition holds; the server answers on its own threads. */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.nanoTime() + seconds * 1_000_000_000
    while (!condition()) {
        check(System.nanoTime() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}
