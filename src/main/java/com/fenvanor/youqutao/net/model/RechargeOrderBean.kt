/*
 * Holds one recharge order record as Gson reads it from JSON, mapping snake_case keys such as
 * order_no onto camelCase properties. Every property is nullable with a default, so a missing key
 * keeps its default while an explicit JSON null sets null.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

/**
 * paymentNo is typed Any?, so Gson fills it with whatever JSON shape arrives: a string, number,
 * map or list.
 */
data class RechargeOrderBean(
    var id: Int? = 0,
    @SerializedName("order_no")
    var orderNo: String? = "",
    @SerializedName("player_id")
    var playerId: Int? = 0,
    @SerializedName("date_day")
    var dateDay: Int? = 0,
    var price: String? = "",
    var status: Int? = 0,
    @SerializedName("pay_type")
    var payType: Int? = 0,
    var title: String? = "",
    @SerializedName("game_id")
    var gameId: Int? = 0,
    @SerializedName("game_sid")
    var gameSid: Int? = 0,
    var type: String? = "",
    var extra: String? = "",
    @SerializedName("payment_no")
    var paymentNo: Any? = Any(),
    @SerializedName("is_send")
    var isSend: Int? = 0,
    @SerializedName("create_time")
    var createTime: String? = "",
    @SerializedName("update_time")
    var updateTime: String? = "",
    @SerializedName("task_id")
    var taskId: Int? = 0,
    @SerializedName("anchor_identity")
    var anchorIdentity: String? = "",
    @SerializedName("user_date")
    var userDate: Int? = 0,
    var sex: Int? = 0,
)
