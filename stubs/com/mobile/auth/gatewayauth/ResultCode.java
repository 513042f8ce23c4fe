/*
 * Stand-in for the Aliyun number-auth SDK's result codes (com.mobile.auth.gatewayauth), which no registry serves.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    /** The device has no SIM number to sign in with. */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    /** The app has not set its auth secret. */
    public static final String CODE_ERROR_INVALID_PARAM = "600013";

    private ResultCode() {
    }
}
