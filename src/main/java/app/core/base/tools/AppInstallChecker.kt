package app.core.base.tools

import android.content.Context
import android.content.pm.PackageManager

/** Whether the WeChat or Alipay app is installed on the device. */
object AppInstallChecker {
    fun isWeChatInstalled(context: Context) = isInstalled(context, "com.tencent.mm")

    fun isAlipayInstalled(context: Context) = isInstalled(context, "com.eg.android.AlipayGphone")

    private fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
