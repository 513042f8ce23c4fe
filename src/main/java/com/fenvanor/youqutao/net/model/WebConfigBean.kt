package com.fenvanor.youqutao.net.model

/** The web game's config: the version of the H5 SDK pages. */
data class WebConfigBean(
    var sdk_web_version: String = ""
)
