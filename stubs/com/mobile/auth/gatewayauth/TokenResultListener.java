/*
 * Stand-in for the Aliyun number-auth SDK's result listener (com.mobile.auth.gatewayauth), which no registry
 * serves: told the JSON of a TokenRet when a token is ready or could not be had.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
