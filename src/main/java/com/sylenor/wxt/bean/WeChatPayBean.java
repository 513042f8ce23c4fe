/*
 * Holds the fields of a WeChat payment order as the server sends them, which are then read through
 * getters to fill WeChat's pay request.
 */
package com.sylenor.wxt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat payment order of a purchase, as WeChat's pay request takes it.
 */
public class WeChatPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot name a field, so Gson maps the JSON key package onto
     * packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
