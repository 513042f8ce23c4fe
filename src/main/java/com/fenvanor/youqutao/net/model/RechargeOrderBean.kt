package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so an instance can be built with no arguments. paymentNo defaults to
 * a new plain object, not null, so a null check cannot show it was set.
 */
data class RechargeOrderBean(
    var id: Int? = 0,
    @c_2("order_no")
    var orderNo: String? = "",
    @c_2("player_id")
    var playerId: Int? = 0,
    @c_2("date_day")
    var dateDay: Int? = 0,
    var price: String? = "",
    var status: Int? = 0,
    @c_2("pay_type")
    var payType: Int? = 0,
    var title: String? = "",
    @c_2("game_id")
    var gameId: Int? = 0,
    @c_2("game_sid")
    var gameSid: Int? = 0,
    var type: String? = "",
    var extra: String? = "",
    @c_2("payment_no")
    var paymentNo: Any? = Any(),
    @c_2("is_send")
    var isSend: Int? = 0,
    @c_2("create_time")
    var createTime: String? = "",
    @c_2("update_time")
    var updateTime: String? = "",
    @c_2("task_id")
    var taskId: Int? = 0,
    @c_2("anchor_identity")
    var anchorIdentity: String? = "",
    @c_2("user_date")
    var userDate: Int? = 0,
    var sex: Int? = 0,
)
