package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * 领取随机红包
 */
data class ReceiveRandomRedBagResult(
    @c_2("add_money")
    var addMoney : String = "",
    @c_2("money")
    var money : String = "",
)
