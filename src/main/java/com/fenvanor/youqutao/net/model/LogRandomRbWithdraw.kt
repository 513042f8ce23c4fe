/*
 * Gson maps a paged JSON response into this model: page counters and totals sit beside a list of
 * nested Data records. Each record is one withdrawal order, with requested and actual amounts, a
 * status code and a message. All parameters have defaults, so keys missing from the JSON keep
 * those defaults.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

data class LogRandomRbWithdraw(
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("page_count")
    var pageCount: Int = 0,
    @SerializedName("data")
    var `data`: MutableList<Data> = ArrayList(),
    @SerializedName("total_count")
    var totalCount: Int = 0,
    @SerializedName("total_page")
    var totalPage: Int = 0
) {
    /**
     * Amounts here are Ints and dateDay is an Int, while createTime is kept as a raw string, so it
     * is not parsed into a date.
     */
    data class Data(
        @SerializedName("date_day")
        var dateDay: Int = 0,
        @SerializedName("order_no")
        var orderNo: String = "",
        @SerializedName("pay_type")
        var payType: Int = 0,
        @SerializedName("withdraw_money")
        var withdrawMoney: Int = 0,
        @SerializedName("actual_withdraw_money")
        var actualWithdrawMoney: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("create_time")
        var createTime: String = ""
    )
}
