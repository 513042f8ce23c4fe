package com.fenvanor.youqutao.ui.slideview.widthdraw.level

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.androidId
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.net.model.LevelWithDrawConfig
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.oaid
import okhttp3.FormBody

/**
 * The level red bag's withdrawals: the amounts the server offers with the balance, the player's
 * bindings, a withdrawal of withdrawId to withdrawType ("1" WeChat, "2" Alipay), and binding WeChat
 * with an auth code.
 */
class LevelViewModel : BaseViewModel() {
    private val showLoading = MutableLiveData(false)
    private val withdrawConfigResult = MutableLiveData<ResultState<LevelWithDrawConfig>>()
    private val withdrawConfig = MutableLiveData<LevelWithDrawConfig>()
    private val applyWithdrawResult = MutableLiveData<ResultState<Any>>()
    private val playerInfoResult = MutableLiveData<ResultState<PlayerInfoBean>>()
    private val playerInfo = MutableLiveData<PlayerInfoBean>()
    private val wxLoginResult = MutableLiveData<ResultState<ALiYunLoginBean>>()
    private val withdrawId = MutableLiveData<String>()
    private val withdrawType = MutableLiveData<String>()

    fun isShowLoading() = showLoading
    fun withdrawConfigResult() = withdrawConfigResult
    fun withdrawConfig() = withdrawConfig
    fun applyWithdrawResult() = applyWithdrawResult
    fun playerInfoResult() = playerInfoResult
    fun playerInfo() = playerInfo
    fun wxLoginResult() = wxLoginResult
    fun withdrawId() = withdrawId
    fun withdrawType() = withdrawType

    fun loadWithdrawConfig() =
        request({ apiService.levelWithdrawConfig() }, withdrawConfigResult, showLoading.value == true)

    fun loadPlayerInfo() = request({ apiService.playerInfo() }, playerInfoResult)

    fun applyWithdraw() = request(
        { apiService.applyLevelWithdraw(withdrawId.value.orEmpty(), withdrawType.value.orEmpty()) }, applyWithdrawResult
    )

    /** Binds the WeChat account of the auth code to the logged-in player. */
    fun wxLogin(code: String) = request({ apiService.wxLogin(wxBindForm(code)) }, wxLoginResult)
}

/** The form that binds the WeChat account of an auth code to the logged-in player. */
fun wxBindForm(code: String): FormBody = FormBody.Builder()
    .add("is_bind_wechat", "1")
    .add("channel", App.channel)
    .add("code", code)
    .add("android_id", androidId())
    .add("market", "ks")
    .add("oaid", oaid())
    .build()
