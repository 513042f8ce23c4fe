package com.fenvanor.youqutao

import com.fenvanor.base.BaseApplication

/**
 * The Application that the manifest names: BaseApplication's app-wide setup, and the app's own state.
 */
class App : BaseApplication() {

    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        com.sylenor.wxt.app.BaseApplication.init(this)
    }
}
