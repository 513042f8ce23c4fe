/*
 * Gson model for one notice, with text, type and status codes, and a list of version strings.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

/**
 * createTime is typed Any?, so Gson fills it with whatever JSON type arrives, such as a string, a
 * number or a map.
 */
data class NoticeBean(
    @SerializedName("app")
    var app: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("version")
    var version: List<String> = listOf(),
    @SerializedName("create_time")
    var createTime: Any? = null
)
