package com.fenvanor.base.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import java.util.LinkedList

/**
 * The activities alive now, oldest first; BaseApplication registers it.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    internal val activities = LinkedList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The newest activity that is not finishing, or null. */
fun topActivity(): Activity? = ActivityStack.activities.lastOrNull { !it.isFinishing }

fun currentActivity(): Activity? = topActivity()

/** Closes every activity of the app, the newest first. */
fun exitApp() {
    ActivityStack.activities.toList().asReversed().forEach { it.finish() }
}

/**
 * What the app tells about the device: maker, model, Android version, the app's own version and
 * the Android id.
 */
fun getAppDeviceInfo(context: Context): Map<String, String> {
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
    return linkedMapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "os_version" to Build.VERSION.RELEASE,
        "sdk_int" to Build.VERSION.SDK_INT.toString(),
        "package" to context.packageName,
        "app_version" to versionName,
        "android_id" to (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    )
}
