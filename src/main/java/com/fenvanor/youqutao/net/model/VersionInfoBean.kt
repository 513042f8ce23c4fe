package com.fenvanor.youqutao.net.model

/** Version info: is_show 1 means the app passed audit; extra holds the remote switches. */
data class VersionInfoBean(
    var is_show: Int = 0,
    var extra: Extra? = null
)
