/*
 * Maps a player's account JSON onto mutable Kotlin properties through Gson, with each
 * @SerializedName giving the snake_case key for its camelCase property. Every parameter has a
 * default, so Kotlin also generates a no-argument constructor, and keys missing from the JSON keep
 * these defaults. Flags, levels and money amounts are all held as strings, so callers must parse
 * them before using them as numbers or booleans. Game is nested as a typed object, but gameData is
 * declared Any? and so holds whatever generic value Gson builds from that key.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

data class PlayerInfoBean(
    @SerializedName("id") var id: String = "",
    @SerializedName("username") var username: String = "",
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("head_img") var headImg: String = "",
    @SerializedName("phone") var phone: String = "",
    @SerializedName("real_name") var realName: String = "",
    @SerializedName("id_card_no") var idCardNo: String = "",
    @SerializedName("is_real_name_authentication") var isRealNameAuthentication: String = "",
    @SerializedName("share_code") var shareCode: String = "",
    @SerializedName("partner_lv") var partnerLv: String = "",
    @SerializedName("partner_no") var partnerNo: String = "",
    @SerializedName("partner_money") var partnerMoney: String = "",
    @SerializedName("platform_coin_num") var platformCoinNum: String = "",
    @SerializedName("level_red_bag_money") var levelRedBagMoney: String = "",
    @SerializedName("is_bind_wechat") var isBindWechat: String = "",
    @SerializedName("is_bind_alipay") var isBindAliPay: String = "",
    @SerializedName("game") var game: Game = Game(),
    @SerializedName("game_data") var gameData: Any? = null,
    @SerializedName("player_id") var playerId: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("game_player_id") var gamePlayerId: String = "",
    @SerializedName("is_bind_anchor") var isBindAnchor: String = "",
) {

    /**
     * The player's game descriptor; isPay, isAudit and authenticationLv stay as raw strings, like
     * the parent's flags.
     */
    data class Game(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("short_name")
        var shortName: String = "",
        @SerializedName("icon_img")
        var iconImg: String = "",
        @SerializedName("is_pay")
        var isPay: String = "",
        @SerializedName("is_audit")
        var isAudit: String = "",
        @SerializedName("authentication_lv")
        var authenticationLv: String = ""
    )

    /**
     * Unlike the string ids above, playerId is a Long and level an Int, and serverName defaults to
     * placeholder text rather than an empty string.
     */
    data class GameData(
        @SerializedName("player_id") var playerId: Long = 0L,
        @SerializedName("role_id") var roleId: String = "",
        @SerializedName("role_name") var roleName: String = "",
        @SerializedName("server_id") var serverId: String = "",
        @SerializedName("server_name") var serverName: String = "未创建角色",
        @SerializedName("level") var level: Int = 0,
        @SerializedName("power") var power: String = "",
        @SerializedName("create_time") var createTime: String = "",
        @SerializedName("update_time") var updateTime: String = "",
    )
}
