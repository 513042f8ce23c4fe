/*
 * Tests the SDK's game-box fragments under Robolectric, each hosted in a bare AppCompatActivity.
 * The cases cover the permission check that opens a loading dialog and ends it either when the
 * interstitial loads or when the rationale is cancelled, the drag panel's movement, and the disc
 * tab's start button and sound toggle.
 */
package com.fenvanor.gamesdk

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.core.base.widget.LoadingDialog
import com.fenvanor.base.view.CustomDialogFragment
import com.fenvanor.gamesdk.ad.csj.CSJAdInfo
import com.fenvanor.gamesdk.ad.csj.TTAdManagerHolder
import com.fenvanor.gamesdk.ui.activity.MqtCenGameActivity
import com.fenvanor.gamesdk.ui.fragment.DtcfGameFragment
import com.fenvanor.gamesdk.ui.fragment.MqtGameFragment
import com.fenvanor.gamesdk.ui.view.DragView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GameLandingFragmentsTest {
    /**
     * The first test grants all of these up front, and the second grants all but READ_PHONE_STATE.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE
    )

    private fun host(fragment: Fragment, tag: String): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views and any dialog it opens exist when
        // this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commitNow()
        return activity
    }

    /**
     * The newest dialog shown is taken as the loading dialog, so it must be read before any other
     * dialog appears.
     */
    private fun loading() = ShadowDialog.getLatestDialog() as LoadingDialog

    @Test
    fun withEveryPermissionTheInterstitialLoadsAndEndsTheLoading() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*permissions)
        // The ad ids and the ad manager must be set before hosting, because the loading already
        // shows once the fragment is added.
        H5GameSdk.csjAdInfo = CSJAdInfo().apply { appCode = "5001"; cp_ad_id = "9001" }
        TTAdManagerHolder.init(app)

        host(DtcfGameFragment.factory.newInstance(), "gameBox")
        assertTrue(loading().isShowing)
        // Running the queued main-thread tasks lets the ad load finish and close the loading.
        ShadowLooper.idleMainLooper()
        assertFalse(loading().isShowing)
    }

    @Test
    fun aDeniedPermissionShowsTheRationaleAndCancellingItEndsTheLoading() {
        val app = RuntimeEnvironment.getApplication()
        // Marking READ_PHONE_STATE as needing a rationale sends a denial of it down the rationale
        // path.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val activity = host(DtcfGameFragment.factory.newInstance(), "gameBox")
        val loading = loading()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is granted except READ_PHONE_STATE, and the app's grants are
        // set to match so that a later check agrees.
        val results = request.requestedPermissions.map {
            if (it == Manifest.permission.READ_PHONE_STATE) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        }.toIntArray()
        shadowOf(app).grantPermissions(*permissions.filter { it != Manifest.permission.READ_PHONE_STATE }.toTypedArray())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        ShadowLooper.idleMainLooper()

        // The rationale may be under the activity or in a fragment's child manager, so both levels
        // are searched and exactly one must be found.
        val rationale = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<CustomDialogFragment>().single()
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), rationale.getPermissionsToRequest())
        assertTrue((rationale.view as android.view.ViewGroup).let { (it.getChildAt(0) as TextView).text.toString() }
            .endsWith("需要您授予以下权限才能正常使用"))
        // The loading stays up while the rationale shows and closes only after its negative button
        // is clicked.
        assertTrue(loading.isShowing)
        rationale.getNegativeButton().performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(loading.isShowing)
    }

    @Test
    fun theDragPanelMeasuresAndFollowsASlowDragOnceItHasStarted() {
        val panel = DragView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null)
        val size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        panel.measure(size, size)
        panel.layout(0, 0, 100, 100)
        val t = SystemClock.uptimeMillis()
        val touch = { action: Int, x: Float -> panel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0)) }
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_MOVE, 80f) // past the 10dp threshold
        // Each move is measured from the down x of 50 in the panel's own frame: 80 − 50 = 30 gives
        // left 30, then 55 − 50 = 5 moves it to 35.
        assertEquals(30, panel.left)
        touch(MotionEvent.ACTION_MOVE, 55f) // then 5 px more
        assertEquals(35, panel.left)
    }

    @Test
    fun theDiscTabStartsTheGameAndTogglesItsSoundIcon() {
        val fragment = MqtGameFragment.factory.newInstance()
        val activity = host(fragment, "gameBox")
        // The start button must launch the game activity, which is checked by the class name of
        // the next started intent.
        fragment.getBinding().startClick.performClick()
        assertEquals(MqtCenGameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val icon = fragment.getBinding().vedioAction
        // The first click gives 0 with the off icon and the second gives 1 with the on icon, so
        // each click flips the state and its drawable together.
        icon.performClick()
        assertEquals(0, fragment.videoState)
        assertEquals(R.drawable.video_action_off, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        assertEquals(1, fragment.videoState)
        assertEquals(R.drawable.video_action_on, shadowOf(icon.drawable).createdFromResId)
    }
}
