package com.fenvanor.youqutao.ui.slideview

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.BaseResponse
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.model.ReceiveRandomRedBagResult
import com.fenvanor.youqutao.net.model.RedBagConfigBean
import com.fenvanor.youqutao.net.state.ResultState
import com.google.gson.Gson
import kotlinx.coroutines.Job

/**
 * The red-bag panel's view model. slide_view_1 binds it as `vm` and shows these three values.
 */
class SlideViewViewModel : BaseViewModel() {
    /** The random red bag: money, counts and the levels between two receipts. */
    val randRedBag = MutableLiveData<RedBagConfigBean.RandomRedBag>()

    /** The red-bag config; its money is the amount shown on the receive button. */
    val redBagConfig = MutableLiveData<RedBagConfigBean>()

    /** The player's game role: server name, level and player id. */
    val gameData = MutableLiveData<PlayerInfoBean.GameData>()

    /** The red-bag config call; on success its level bags go to redBagConfigResult. */
    val levelRbInfoResult = MutableLiveData<ResultState<RedBagConfigBean>>()

    /** The level red bags of the last config (type "3": level bags). */
    val redBagConfigResult = MutableLiveData<ResultState<List<RedBagConfigBean.RedBag>>>()

    val playerInfoResult = MutableLiveData<ResultState<PlayerInfoBean>>()

    /** A level red bag received (true), or the server's refusal. */
    val receiveRedBagResult = MutableLiveData<ResultState<Boolean>>()

    /** A free level bag opened: its amount is in currLevelRandomRbMoney. */
    val freeLevelRbResult = MutableLiveData<ResultState<Boolean>>()

    val randomRbResult = MutableLiveData<ResultState<ReceiveRandomRedBagResult>>()

    /** The free level bag being opened: its config id, whether a video doubles it, and the amount drawn. */
    val currLevelRandomRbConfigId = MutableLiveData<String>()
    val currLevelRandomRbIsCanDouble = MutableLiveData<Boolean>()
    val currLevelRandomRbMoney = MutableLiveData<String>()

    /** The amount of the level red bag just received, until the reward dialog shows it (then null). */
    val receivedMoney = MutableLiveData<String?>()

    fun loadRedBagConfig() = request({
        apiService.redBagConfig().also {
            if (it.isSuccess()) {
                redBagConfig.value = it.data
                randRedBag.value = it.data.randomRedBag
                redBagConfigResult.value = ResultState.Success(it.data.redBags)
            }
        }
    }, levelRbInfoResult)

    fun loadPlayerInfo() = request({
        apiService.playerInfo().also {
            if (it.isSuccess() && it.data.gameData != null) {
                gameData.value = Gson().run { fromJson(toJsonTree(it.data.gameData), PlayerInfoBean.GameData::class.java) }
            }
        }
    }, playerInfoResult)

    /** Receives a level red bag; isVideo "1" after a rewarded video (the server doubles it). */
    fun receiveRedBag(id: String, isVideo: String) = request({
        apiService.receiveRedBag(id, isVideo).let {
            if (it.isSuccess()) {
                receivedMoney.value = it.data.addMoney
                loadRedBagConfig()
            }
            BaseResponse(it.code, it.msg, it.isSuccess())
        }
    }, receiveRedBagResult)

    /** Opens the free level bag of currLevelRandomRbConfigId and keeps its amount. */
    fun receiveFreeLevelRb() = request({
        apiService.openFreeRedBag(currLevelRandomRbConfigId.value.orEmpty()).let {
            if (it.isSuccess()) currLevelRandomRbMoney.value = it.data.addMoney
            BaseResponse(it.code, it.msg, it.isSuccess())
        }
    }, freeLevelRbResult)

    /** Receives a random red bag; the result is in randomRbResult when the job ends. */
    fun receiveRandomRedBag(): Job = request({
        apiService.receiveRandomRedBag().also { if (it.isSuccess()) loadRedBagConfig() }
    }, randomRbResult)
}
