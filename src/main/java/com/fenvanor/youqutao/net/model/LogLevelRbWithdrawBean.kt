package com.fenvanor.youqutao.net.model

import com.google.gson.annotations.SerializedName as c_2

// 提现记录
data class LogLevelRbWithdrawBean (
    @c_2("page")
    var page : String = "",
    @c_2("page_count")
    var pageCount : String = "",
    @c_2("data")
    var `data` : MutableList<Data> = ArrayList(),
    @c_2("total_count")
    var totalCount : String = "",
    @c_2("total_page")
    var totalPage : String = ""
) {
    /**
     * Each entry keeps its before, change and after amounts as Strings, so any arithmetic needs
     * parsing first; fields left unset stay empty strings.
     */
    data class Data (
        @c_2("date_day")
        var dateDay : String = "",
        @c_2("before_money")
        var beforeMoney : String = "",
        @c_2("change_money")
        var changeMoney : String = "",
        @c_2("after_money")
        var afterMoney : String = "",
        @c_2("description")
        var description : String = "",
        @c_2("create_time")
        var createTime : String = "",
        @c_2("type")
        var type : String = ""
    )
}
