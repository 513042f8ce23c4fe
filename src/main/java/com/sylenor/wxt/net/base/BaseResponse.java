package com.sylenor.wxt.net.base;

/**
 * The server's envelope: code 200 is success, msg the server's text, data the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
