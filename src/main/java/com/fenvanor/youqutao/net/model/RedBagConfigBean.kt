/*
 * Holds a red bag configuration that Gson decodes, with each property bound to its JSON key
 * through SerializedName; the outer class carries money, a list of RedBag entries and one
 * RandomRedBag.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these values; gameData is Any?, so Gson fills it with a generic map, list or
 * primitive, not a GameData.
 */
data class RedBagConfigBean(
    @SerializedName("game_data")
    var gameData: Any? = null,
    @SerializedName("money")
    var money: Double = 0.0,
    @SerializedName("red_bags")
    var redBags: List<RedBag> = arrayListOf(),
    @SerializedName("register_red_bag")
    var registerRedBag: String = "",
    @SerializedName("register_red_bag_money")
    var registerRedBagMoney: String = "",
    @SerializedName("random_red_bag")
    var randomRedBag: RandomRedBag = RandomRedBag()
) {
    /**
     * level is the only number; the other fields stay strings as received.
     */
    data class GameData(
        @SerializedName("game_id")
        var gameId: String = "",
        @SerializedName("role_id")
        var roleId: String = "",
        @SerializedName("role_name")
        var roleName: String = "",
        @SerializedName("server_id")
        var serverId: String = "",
        @SerializedName("server_name")
        var serverName: String = "",
        @SerializedName("level")
        var level: Int = 0,
        @SerializedName("power")
        var power: String = "",
        @SerializedName("create_time")
        var createTime: String = "",
        @SerializedName("update_time")
        var updateTime: String = ""
    )

    /**
     * level, money and status are strings here, unlike the Double money fields elsewhere, so
     * callers must parse them before doing arithmetic.
     */
    data class RedBag(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("level")
        var level: String = "",
        @SerializedName("money")
        var money: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("need_play_day")
        var needPlayDay: Int = 0,
        @SerializedName("type") var type: String = ""
    )

    /**
     * If the JSON has no random_red_bag object, the default instance gives zero counts and zero
     * money.
     */
    data class RandomRedBag(
        @SerializedName("every_level")
        var everyLevel: Int = 0,
        @SerializedName("money")
        var money: Double = 0.0,
        @SerializedName("total_can_get_num")
        var totalCanGetNum: Int = 0,
        @SerializedName("get_num")
        var getNum: Int = 0,
        @SerializedName("can_get_num")
        var canGetNum: Int = 0
    )
}
