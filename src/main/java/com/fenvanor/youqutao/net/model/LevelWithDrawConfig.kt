package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

data class LevelWithDrawConfig (
    @SerializedName("money")
    var money : String = "",
    @SerializedName("withdraw_config")
    var withdrawConfig : MutableList<WithdrawConfig> = ArrayList()
) {
    /**
     * checked has no SerializedName key annotation, unlike id and money, and it starts false.
     */
    data class WithdrawConfig (
        @SerializedName("id")
        var id : String = "",
        @SerializedName("money")
        var money : String = "",
        var checked : Boolean = false,
    )
}
