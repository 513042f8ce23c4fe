package com.fenvanor.youqutao.net.model

/** The server's answer around every result: code 200 is success, msg tells what went wrong. */
data class BaseResponse<T>(
    var code: Int = 0,
    var msg: String = "",
    var data: T
) {
    fun isSuccess() = code == 200
}
