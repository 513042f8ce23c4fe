/*
 * Stand-in for the KF5 customer-service SDK's HttpRequestCallBack, which no registry serves: the answer of
 * one of its requests, as text.
 */
package com.kf5.sdk.system.internet;

public interface HttpRequestCallBack {
    void onSuccess(String result);

    void onFailure(String result);
}
