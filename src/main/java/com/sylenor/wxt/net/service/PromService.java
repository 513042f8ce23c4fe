package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.ShouyiListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.net.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The promotion page's calls (PromPresenter); the limited purchase is PlayGameService's.
 */
public interface PromService {

    //推广收益
    @FormUrlEncoded
    @POST("prom/tuiInfo")
    Observable<BaseResponse<TuiInfoBean>> tuiInfo(@Field("token") String token);

    //推荐游戏(按游戏类型)
    @FormUrlEncoded
    @POST("game/tuijianType")
    Observable<BaseResponse<List<TuijianBean>>> gameTuijian(@Field("type") String type);

    //首充和新人礼包
    @FormUrlEncoded
    @POST("prom/chargeGift")
    Observable<BaseResponse<ChargeGiftBean>> chargeGift(@Field("token") String token);

    //收益播报
    @POST("prom/shouyiList")
    Observable<BaseResponse<List<ShouyiListBean>>> shouyiList();

    //加QQ群
    @FormUrlEncoded
    @POST("user/joinQQGroup")
    Observable<BaseResponse<QqGroupBean>> joinQQGroup(@Field("token") String token);
}
