/*
 * Gson model holding a money amount, a list of selectable withdrawal options, and two binding
 * flags kept as strings rather than booleans.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

/**
 * money    金额
withdraw_config    配置列表
id    配置id
money    金额
is_bind_wechat    是否绑定了微信
is_bind_alipay    是否绑定了支付宝
 * */
data class RandomWithDrawConfig(
    @SerializedName("money")
    var money: String = "",
    @SerializedName("withdraw_config")
    var withdrawConfig: MutableList<WithdrawConfig> = ArrayList(),
    @SerializedName("is_bind_wechat")
    var isBindWechat: String = "",
    @SerializedName("is_bind_alipay")
    var isBindAlipay: String = ""
) {
    /**
     * checked has no SerializedName, so Gson matches it by its own name and leaves it false when
     * absent.
     */
    data class WithdrawConfig(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("money")
        var money: String = "",
        var checked:Boolean=false
    )
}
