package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

data class LevelWithDrawConfig (
    @c_2("money")
    var money : String = "",
    @c_2("withdraw_config")
    var withdrawConfig : MutableList<WithdrawConfig> = ArrayList()
) {
    /**
     * checked has no c_2 key annotation, unlike id and money, and it starts false.
     */
    data class WithdrawConfig (
        @c_2("id")
        var id : String = "",
        @c_2("money")
        var money : String = "",
        var checked : Boolean = false,
    )
}
