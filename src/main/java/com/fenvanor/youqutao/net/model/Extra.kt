/*
 * Holds a set of flags, identifiers and integer states in one mutable data class; every property
 * has a default, so it can be built with no arguments.
 */
package com.fenvanor.youqutao.net.model

/**
 * Every Int property defaults to -1 and lastForcedReLoginTime to 0; the generated equals, hashCode
 * and copy cover all twelve properties.
 */
data class Extra(
    var big_game_id: String = "",
    var is_show_native_slide_view: Boolean = false,
    var is_show_nav_level_fh: Boolean = false,
    var isShowPartner: Boolean = false,
    var needReLogin: Boolean = false,
    var forcedReLogin:Boolean = false,
    var lastForcedReLoginTime:Long = 0,
    var extraState: Int = -1,
    var sh_xyxstate: Int = -1,
    var xyx_game_id: String = "",
    var wsh_xyxstate: Int = -1,
    var isApproved: Int = -1
)
