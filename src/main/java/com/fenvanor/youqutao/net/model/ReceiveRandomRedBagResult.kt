package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

/**
 * 领取随机红包
 */
data class ReceiveRandomRedBagResult(
    @SerializedName("add_money")
    var addMoney : String = "",
    @SerializedName("money")
    var money : String = "",
)
