package com.sylenor.wxt.net.service;

import com.sylenor.wxt.net.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

/**
 * 连续签到的 service
 */
public interface ContinuousSignService {

    //连续签到 每个月类型的数据
    @POST("sign/data")
    Observable<BaseResponse<List<Object>>> onSignData();

}
