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
 * The random red bag's withdrawals: the amounts the server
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
    fun isShowLoading() = showLoading

    /** Loads the amounts and the balance into withdrawConfigResult(). */
    fun loadWithdrawConfig() = request({ apiService.randomWithdrawConfig() }, withdrawConfigResult, showLoading.value == true)

    /** Loads the player (its bindings) into playerInfoResult(). */
    fun loadPlayerInfo() = request({ apiService.playerInfo() }, playerInfoResult)

    fun withdrawConfigResult() = withdrawConfigResult

    /** The last config the screen took, with the balance. */
    fun withdrawConfig() = withdrawConfig

    fun applyWithdrawResult() = applyWithdrawResult

    /** Withdraws the amount withdrawId() to withdrawType() ("1" WeChat, "2" Alipay). */
    fun applyWithdraw() = request(
        { apiService.applyRandomWithdraw(withdrawId.value.orEmpty(), withdrawType.value.orEmpty()) }, applyWithdrawResult
    )

    fun playerInfoResult() = playerInfoResult

    /** The player the screen took. */
    fun playerInfo() = playerInfo

    fun wxLoginResult() = wxLoginResult

    /** Binds the WeChat account of the auth code to the logged-in player. */
    fun wxLogin(code: String) = request({ apiService.wxLogin(wxBindForm(code)) }, wxLoginResult)

    /** The chosen amount's config id. */
    fun withdrawId() = withdrawId

    /** The chosen way: "1" WeChat, "2" Alipay. */
    fun withdrawType() = withdrawType
}
