package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property except gameData has a non-null default, so the class can be built with no
 * arguments and readers need no null checks. Flags and amounts are held as String, so compare
 * their text rather than treating them as booleans or numbers.
 */
data class PlayerInfoBean(
    @c_2("id") var id: String = "",
    @c_2("username") var username: String = "",
    @c_2("nickname") var nickname: String = "",
    @c_2("head_img") var headImg: String = "",
    @c_2("phone") var phone: String = "",
    @c_2("real_name") var realName: String = "",
    @c_2("id_card_no") var idCardNo: String = "",
    @c_2("is_real_name_authentication") var isRealNameAuthentication: String = "",
    @c_2("share_code") var shareCode: String = "",
    @c_2("partner_lv") var partnerLv: String = "",
    @c_2("partner_no") var partnerNo: String = "",
    @c_2("partner_money") var partnerMoney: String = "",
    @c_2("platform_coin_num") var platformCoinNum: String = "",
    @c_2("level_red_bag_money") var levelRedBagMoney: String = "",
    @c_2("is_bind_wechat") var isBindWechat: String = "",
    @c_2("is_bind_alipay") var isBindAliPay: String = "",
    @c_2("game") var game: Game = Game(),
    @c_2("game_data") var gameData: Any? = null,
    @c_2("player_id") var playerId: String = "",
    @c_2("token") var token: String = "",
    @c_2("game_player_id") var gamePlayerId: String = "",
    @c_2("is_bind_anchor") var isBindAnchor: String = "",
) {

    /**
     * The outer game property defaults to an empty instance, so it is never null.
     */
    data class Game(
        @c_2("name")
        var name: String = "",
        @c_2("short_name")
        var shortName: String = "",
        @c_2("icon_img")
        var iconImg: String = "",
        @c_2("is_pay")
        var isPay: String = "",
        @c_2("is_audit")
        var isAudit: String = "",
        @c_2("authentication_lv")
        var authenticationLv: String = ""
    )

    /**
     * No property has this type, since gameData is Any?. playerId is a Long here but a String in
     * the outer class. serverName defaults to non-empty text, so an emptiness check cannot detect
     * a missing role.
     */
    data class GameData(
        @c_2("player_id") var playerId: Long = 0L,
        @c_2("role_id") var roleId: String = "",
        @c_2("role_name") var roleName: String = "",
        @c_2("server_id") var serverId: String = "",
        @c_2("server_name") var serverName: String = "未创建角色",
        @c_2("level") var level: Int = 0,
        @c_2("power") var power: String = "",
        @c_2("create_time") var createTime: String = "",
        @c_2("update_time") var updateTime: String = "",
    )
}
