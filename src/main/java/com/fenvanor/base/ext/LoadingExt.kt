package com.fenvanor.base.ext

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.core.base.widget.LoadingDialog

/** The loading dialog on screen, if any; one at a time for the whole app. */
private var loadingDialog: LoadingDialog? = null

/** Shows the loading dialog over this activity with the message, replacing one shown elsewhere. */
fun Activity.showLoading(msg: String = "请求网络中...") {
    if (isFinishing) return
    val shown = loadingDialog
    if (shown == null || shown.ownerActivity !== this) {
        shown?.dismiss()
        loadingDialog = LoadingDialog(this).also { it.setOwnerActivity(this) }
    }
    loadingDialog!!.showLoading(msg)
}

fun Activity.dismissLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.showLoading(msg: String = "请求网络中...") {
    activity?.showLoading(msg)
}

fun Fragment.dismissLoading() {
    activity?.dismissLoading()
}

fun Activity.showLoadingExt(msg: String = "请求网络中...") = showLoading(msg)

fun Activity.showLoadingDialog(msg: String = "请求网络中...") = showLoading(msg)

fun Activity.dismissDialog() = dismissLoading()

/**
 * Asks the user to retry: onRetry runs on the confirm button, onCancel on the other one (or when a
 * cancelable dialog is dismissed).
 */
fun Fragment.showRetryDialog(msg: String, cancelable: Boolean = true, onRetry: () -> Unit = {}, onCancel: () -> Unit = {}) {
    val ctx = context ?: return
    AlertDialog.Builder(ctx)
        .setTitle("提示")
        .setMessage(msg)
        .setCancelable(cancelable)
        .setPositiveButton("重试") { _, _ -> onRetry() }
        .setNegativeButton("取消") { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}
