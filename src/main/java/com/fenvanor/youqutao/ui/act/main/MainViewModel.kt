package com.fenvanor.youqutao.ui.act.main

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.RechargeOrderBean
import com.fenvanor.youqutao.net.state.ResultState

/** The main screens' order check: the order the game page reported after a payment, and its state. */
class MainViewModel : BaseViewModel() {
    val orderNo = MutableLiveData<String>()

    val orderResult = MutableLiveData<ResultState<RechargeOrderBean>>()

    /** Asks the server once for the state of orderNo. */
    fun queryOrder() = request({ apiService.queryOrder(orderNo.value.orEmpty()) }, orderResult)
}
