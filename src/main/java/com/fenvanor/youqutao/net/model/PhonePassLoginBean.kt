package com.fenvanor.youqutao.net.model

/** The result of a phone-and-password login. */
data class PhonePassLoginBean(
    var token: String = "",
    var game_url: String = ""
)
