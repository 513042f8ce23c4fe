/*
 * Opens CommonWebActivity with url and title extras and checks the shown title and the loaded URL.
 * Back first steps back through the WebView history and then finishes the screen with result code
 * 1.
 */
package com.fenvanor.youqutao.ui.act.web

import android.content.Intent
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {
    @Test
    fun showsTheUrlUnderItsTitleGoesBackThroughTheHistoryFirstAndClosesWithResultOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("url", "http://127.0.0.1/rules").putExtra("title", "用户协议")
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.mBind.title.text.toString())
        val page = shadowOf(web.mBind.webView)
        assertEquals("http://127.0.0.1/rules", page.lastLoadedUrl)

        // With two entries in the history, the first back key must call goBack instead of
        // finishing.
        page.pushEntryToHistory("http://127.0.0.1/rules")
        page.pushEntryToHistory("http://127.0.0.1/rules#2")
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)

        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(web.isFinishing)
        // The result is 1, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(web).resultCode)
    }
}
