/*
 * Builds form requests for two login routes: a one-click phone login from an access token, and a
 * WeChat login from an authorization code. Each route fills a HashMap with channel, market,
 * android_id and oaid, logs it with the secret fields removed, and copies every entry into an
 * OkHttp FormBody.Builder. requestWithLoading then receives that builder inside the request
 * lambda. Both routes pass aliYunLoginResult as the result target, so one observer of it sees
 * either login.
 */
package com.fenvanor.youqutao.ui.act.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.androidId
import com.fenvanor.youqutao.ext.requestWithLoading
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.net.model.PhonePassLoginBean
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.oaid
import com.google.gson.Gson
import com.fenvanor.base.util.Logger
import d.b.c.l.OaidManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.FormBody
import java.util.HashMap

class LoginViewModel : BaseViewModel() {

    /**
     * Holds the channel read once when the view model is created; the requests read
     * App.info.currentChannel() again instead, and wxLogin only logs this value.
     */
    val channel = MutableLiveData(App.info.currentChannel())

    //阿里云登录结果
    var aliYunLoginResult: MutableLiveData<ResultState<ALiYunLoginBean>> = MutableLiveData()

    //手机号密码登录结果
    var phonePassLoginResult: MutableLiveData<ResultState<PhonePassLoginBean>> = MutableLiveData()


    /**
     * 阿里云根据一键登录凭证、授权码获取手机号登录
     */
    fun phoneLogin(access_token: String) {
        "登录成功->" + RetrofitUrlManager.getInstance().baseUrl
        val paramsMap = HashMap<String, String>()
        paramsMap["anchor_identity"] = "dawbox-android"
        paramsMap["access_token"] = access_token
        paramsMap["app_type"] = ""
        paramsMap["channel"] = App.info.currentChannel()
        paramsMap["sign_key"] = "YOUR_SIGN_KEY"
        paramsMap["market"] = "ks"
        paramsMap["android_id"] = androidId()
        if (oaid().isNotEmpty()) {
            paramsMap["oaid"] = oaid()
        }
        // The OaidManager value is written last, so it is what goes into "oaid" whatever the check
        // above put there.
        paramsMap["oaid"] = OaidManager.get_instnace().oaid
        Log.i("androidId", androidId())
        Log.i("rinimadouyinsdk", paramsMap["channel"].orEmpty())
        // Kotlin's Map minus returns a new map, so the token and sign key are left out of the log
        // but are still sent in the form.
        Logger.debug(Gson().toJson(paramsMap - "access_token" - "sign_key"))
        val builder = FormBody.Builder()
        // HashMap iteration order is not insertion order, so the form fields are added in no fixed
        // order.
        for ((key, value) in paramsMap.entries) {
            builder.add(key, value)
        }
        Logger.debug("去登录->token=***")
        requestWithLoading(
            this,
            {
                phoneLoginRequest(builder)
            },
            aliYunLoginResult,
            false,
            "登录中..."
        )
    }

    /**
     * 微信登录
     */
    fun wxLogin(code: String) {
        Logger.info("channel->" + channel.value)
        val paramsMap = HashMap<String, String>()
        paramsMap["is_bind_wechat"] = "0"
        paramsMap["channel"] = App.info.currentChannel()
        paramsMap["code"] = code
        paramsMap["android_id"] = androidId()
        paramsMap["market"] = "ks"
        paramsMap["oaid"] = oaid()
        if (oaid().isNotEmpty()) {
            paramsMap["oaid"] = oaid()
        }
        // As in phoneLogin, this last write decides the oaid that is sent, so the two writes above
        // have no effect on the request.
        paramsMap["oaid"] = OaidManager.get_instnace().oaid
        Log.i("rinimadouyinsdk", paramsMap["channel"].orEmpty())
        // Only the code is left out of the log; every other field, oaid and android_id included,
        // is logged.
        Logger.debug(Gson().toJson(paramsMap - "code"))
        val builder = FormBody.Builder()
        for ((key, value) in paramsMap.entries) {
            builder.add(key, value)
        }
        requestWithLoading(
            this,
            {
                wxLoginRequest(builder)
            },
            aliYunLoginResult,
            false,
            "登录中..."
        )
    }
}
