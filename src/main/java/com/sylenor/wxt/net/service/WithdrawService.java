package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.RedBagWithdrawInfoBean;
import com.sylenor.wxt.net.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 提现: what the user may withdraw of a kind (type 1 gold earnings, 2 game red packets, 3 promotion
 * earnings), and the withdrawal of each kind (fields token, money, type: 1 Alipay, 2 WeChat); a
 * withdrawal answers the server's text.
 */
public interface WithdrawService {

    @FormUrlEncoded
    @POST("withdraw/info")
    Observable<BaseResponse<RedBagWithdrawInfoBean>> getWithdrawInfo(@Field("token") String token, @Field("type") String type);

    //推广收益提现
    @FormUrlEncoded
    @POST("withdraw/share")
    Observable<BaseResponse<String>> withdrawShare(@FieldMap Map<String, Object> map);

    //游戏红包提现
    @FormUrlEncoded
    @POST("withdraw/game")
    Observable<BaseResponse<String>> withdrawGame(@FieldMap Map<String, Object> map);

    //金币收益提现
    @FormUrlEncoded
    @POST("withdraw/gold")
    Observable<BaseResponse<String>> withdraw(@FieldMap Map<String, Object> map);
}
