package com.fenvanor.youqutao.net.model

/** A login's result (one-tap phone or WeChat): the session token and the game the player opens. */
data class ALiYunLoginBean(
    var token: String = "",
    var player_id: String = "",
    var nickname: String = "",
    var game_url: String = "",
    var ws_url: String = ""
)
