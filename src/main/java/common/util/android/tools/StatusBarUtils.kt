package common.util.android.tools

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {

    /** A transparent status bar over the screen, with dark or light icons. */
    fun setStatusBar(activity: Activity, darkFont: Boolean) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont).init()
    }
}
