package com.fenvanor.youqutao.ui.slideview.widthdraw.random

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.model.RandomWithDrawConfig
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.ui.slideview.widthdraw.level.wxBindForm

/**
 * The random red bag's withdrawals, under the short names its screen calls: the amounts the server
 * offers with the balance, the player's bindings, a withdrawal and binding WeChat.
 */
class RandomViewModel : BaseViewModel() {
    private val showLoading = MutableLiveData(false)
    private val withdrawConfigResult = MutableLiveData<ResultState<RandomWithDrawConfig>>()
    private val withdrawConfig = MutableLiveData<RandomWithDrawConfig>()
    private val applyWithdrawResult = MutableLiveData<ResultState<Any>>()
    private val playerInfoResult = MutableLiveData<ResultState<PlayerInfoBean>>()
    private val playerInfo = MutableLiveData<PlayerInfoBean>()
    private val wxLoginResult = MutableLiveData<ResultState<ALiYunLoginBean>>()
    private val withdrawId = MutableLiveData<String>()
    private val withdrawType = MutableLiveData<String>()

    /** Whether the next config load shows loading. */
    fun m() = showLoading

    /** Loads the amounts and the balance into l(). */
    fun k() = request({ apiService.randomWithdrawConfig() }, withdrawConfigResult, showLoading.value == true)

    /** Loads the player (its bindings) into i(). */
    fun h() = request({ apiService.playerInfo() }, playerInfoResult)

    fun l() = withdrawConfigResult

    /** The last config the screen took, with the balance. */
    fun j() = withdrawConfig

    fun c() = applyWithdrawResult

    /** Withdraws the amount d() to e() ("1" WeChat, "2" Alipay). */
    fun b() = request(
        { apiService.applyRandomWithdraw(withdrawId.value.orEmpty(), withdrawType.value.orEmpty()) }, applyWithdrawResult
    )

    fun i() = playerInfoResult

    /** The player the screen took. */
    fun g() = playerInfo

    fun f() = wxLoginResult

    /** Binds the WeChat account of the auth code to the logged-in player. */
    fun n(code: String) = request({ apiService.wxLogin(wxBindForm(code)) }, wxLoginResult)

    /** The chosen amount's config id. */
    fun d() = withdrawId

    /** The chosen way: "1" WeChat, "2" Alipay. */
    fun e() = withdrawType
}
