package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and an instance
 * can be built with nothing supplied.
 */
data class RedBagConfigBean(
    @c_2("game_data")
    var gameData: Any? = null,
    @c_2("money")
    var money: Double = 0.0,
    @c_2("red_bags")
    var redBags: List<RedBag> = arrayListOf(),
    @c_2("register_red_bag")
    var registerRedBag: String = "",
    @c_2("register_red_bag_money")
    var registerRedBagMoney: String = "",
    @c_2("random_red_bag")
    var randomRedBag: RandomRedBag = RandomRedBag()
) {
    data class GameData(
        @c_2("game_id")
        var gameId: String = "",
        @c_2("role_id")
        var roleId: String = "",
        @c_2("role_name")
        var roleName: String = "",
        @c_2("server_id")
        var serverId: String = "",
        @c_2("server_name")
        var serverName: String = "",
        @c_2("level")
        var level: Int = 0,
        @c_2("power")
        var power: String = "",
        @c_2("create_time")
        var createTime: String = "",
        @c_2("update_time")
        var updateTime: String = ""
    )

    /**
     * Here level and money are Strings, unlike the Int and Double fields elsewhere, so parse them
     * before comparing or adding.
     */
    data class RedBag(
        @c_2("id")
        var id: String = "",
        @c_2("level")
        var level: String = "",
        @c_2("money")
        var money: String = "",
        @c_2("status")
        var status: String = "",
        @c_2("need_play_day")
        var needPlayDay: Int = 0,
        @c_2("type") var type: String = ""
    )

    /**
     * The three counts are stored separately; nothing here keeps canGetNum equal to totalCanGetNum
     * minus getNum.
     */
    data class RandomRedBag(
        @c_2("every_level")
        var everyLevel: Int = 0,
        @c_2("money")
        var money: Double = 0.0,
        @c_2("total_can_get_num")
        var totalCanGetNum: Int = 0,
        @c_2("get_num")
        var getNum: Int = 0,
        @c_2("can_get_num")
        var canGetNum: Int = 0
    )
}
