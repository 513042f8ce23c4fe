/*
 * Sends ContinuousSignService's onSignData request, which takes no token here, and delivers its
 * untyped Object list to the observer on the main thread.
 */
package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.net.base.BaseObserver;
import com.sylenor.wxt.net.service.ContinuousSignService;

import java.util.List;

/**
 * 连续签到的 model: the month's sign-in data.
 */
public class ContinuousSignModel extends BaseModel {

    public void onSignData(BaseObserver<List<Object>> observer) {
        request(service(ContinuousSignService.class).onSignData(), observer);
    }
}
