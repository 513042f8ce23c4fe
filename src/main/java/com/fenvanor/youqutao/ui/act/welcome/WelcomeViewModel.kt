/*
 * Holds the welcome screen's network results. Each load method starts one API call through the
 * shared request helper, which posts a ResultState into a private LiveData that the matching
 * getter exposes. The loads share no state and need no set order.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.VersionInfoBean
import com.fenvanor.youqutao.net.model.WebConfigBean
import com.fenvanor.youqutao.net.state.ResultState

import com.blankj.utilcode.util.GsonUtils

class WelcomeViewModel : BaseViewModel() {

    /**
     * Each field carries one endpoint's ResultState. The getters return the same mutable instance,
     * so observers see every update from later loads.
     */
    private val versionInfoResult = MutableLiveData<ResultState<VersionInfoBean>>()
    private val sysNoticeResult = MutableLiveData<ResultState<Any>>()
    private val webConfigResult = MutableLiveData<ResultState<WebConfigBean>>()

    fun getSysNoticeResult(): MutableLiveData<ResultState<Any>> {
        return sysNoticeResult
    }

    fun getVersionInfoResult(): MutableLiveData<ResultState<VersionInfoBean>> {
        return versionInfoResult
    }
    fun loadWebConfig() {
        request({ apiService.getWebConfig() }, webConfigResult, false, "加载中...")
    }

    fun getWebConfigResult(): MutableLiveData<ResultState<WebConfigBean>> {
        return webConfigResult
    }

    fun loadSysNotice() {
        // The query map is rebuilt on each call, so the current version name is read fresh every
        // time.
        val map = hashMapOf<String, Any>()
        map["app"] = 1
        map["version"] = App.instance.versionName()
        map["game"] = "wxt"
        request({ apiService.sysNotice(map) }, sysNoticeResult, false, "加载中...")
    }

    fun loadVersionInfo() {
        val map = hashMapOf<String, Any>()
        map["device"] = 2
        map["version"] = App.instance.versionName()
        map["app"] = "wxt"
        // Logs the serialized query map before the request is sent.
        Log.i("versiontag", GsonUtils.toJson(map) + " ---> buildversionbug --> 40.0.2")
        request({ apiService.versionInfo(map) }, versionInfoResult, false, "加载中...")
    }
}
