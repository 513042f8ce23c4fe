/*
 * Holds one page of a paged list response that Gson fills by the SerializedName keys, with page
 * counters and a list of Data rows. Each field defaults to an empty String or an empty ArrayList
 * when its key is absent.
 */
package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName

// 提现记录
data class LogLevelRbWithdrawBean (
    @SerializedName("page")
    var page : String = "",
    @SerializedName("page_count")
    var pageCount : String = "",
    @SerializedName("data")
    var `data` : MutableList<Data> = ArrayList(),
    @SerializedName("total_count")
    var totalCount : String = "",
    @SerializedName("total_page")
    var totalPage : String = ""
) {
    /**
     * One balance change per row. The before, change and after amounts are plain strings, so any
     * arithmetic on them must parse them first.
     */
    data class Data (
        @SerializedName("date_day")
        var dateDay : String = "",
        @SerializedName("before_money")
        var beforeMoney : String = "",
        @SerializedName("change_money")
        var changeMoney : String = "",
        @SerializedName("after_money")
        var afterMoney : String = "",
        @SerializedName("description")
        var description : String = "",
        @SerializedName("create_time")
        var createTime : String = "",
        @SerializedName("type")
        var type : String = ""
    )
}
