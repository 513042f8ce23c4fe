/*
 * Checks the exception types in order and returns the first matching message.
 */
package com.sylenor.wxt.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's exception into the text shown to the user.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请检查您的网络后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查您的网络后重试";
        } else if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // 502 gives 服务器发生错误(502)，请稍后再试, and 404 gives 请求失败(404).
            if (code >= 500) {
                return "服务器发生错误(" + code + ")，请稍后再试";
            }
            return "请求失败(" + code + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Any other exception shows its own message, or 未知错误 when it has none.
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
