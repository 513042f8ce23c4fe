package com.fenvanor.base.util

import android.util.Log
import android.widget.Toast
import com.fenvanor.base.BaseApplication

/**
 * The app's log: debug, info and log write to logcat; warn and error also tell the user, and show,
 * showMessage and toast only tell the user (a toast).
 */
object Logger {
    private const val TAG = "wxt"

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun warn(msg: String?) {
        Log.w(TAG, msg.toString())
        toast(msg)
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
        toast(msg)
    }

    @JvmStatic
    fun show(msg: String?) = toast(msg)

    @JvmStatic
    fun showMessage(msg: String?) = toast(msg)

    @JvmStatic
    fun toast(msg: String?) {
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
