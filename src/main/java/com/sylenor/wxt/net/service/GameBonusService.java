package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.Level60WardBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.net.base.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The bonus page's own calls (GameBonusPresenter): the level tiers and level bonuses, the waiting bonus,
 * and the lucky wheel. The role comes from GameApiVersionService; the limited purchase, the first-charge
 * gifts, the QQ group and the new-player dividend are the play and promotion pages' calls.
 */
public interface GameBonusService {

    //是否有待领取的分红
    @FormUrlEncoded
    @POST("bonus/isBonus")
    Observable<BaseResponse<IsBonusBean>> isBonus(@Field("token") String token);

    //领取分红
    @FormUrlEncoded
    @POST("bonus/getBonus")
    Observable<BaseResponse<String>> getBonus(@Field("token") String token);

    //领取60级分红
    @FormUrlEncoded
    @POST("bonus/getShortBonus")
    Observable<BaseResponse<Level60WardBean>> getShortBonus(@Field("token") String token);

    //领取120级永久分红
    @FormUrlEncoded
    @POST("bonus/getNewBonus")
    Observable<BaseResponse<Level60WardBean>> getNewBonus(@Field("token") String token);

    //领取等级红包
    @FormUrlEncoded
    @POST("game/newStartTiyan")
    Observable<BaseResponse<NewStartTiyanBean>> newStartTiyan(@Field("token") String token, @Field("level") String level);

    //转盘次数
    @FormUrlEncoded
    @POST("wheel/wheelList")
    Observable<BaseResponse<WheelListBean>> wheelList(@Field("token") String token);

    //抽奖
    @FormUrlEncoded
    @POST("wheel/startPrize")
    Observable<BaseResponse<PrizeBean>> startPrize(@Field("token") String token);

    //看视频加次数
    @FormUrlEncoded
    @POST("wheel/videoAward")
    Observable<BaseResponse<VideoAwardBean>> videoAward(@Field("token") String token);

    //看视频加次数(广点通、百度)
    @FormUrlEncoded
    @POST("wheel/seeVideoAward")
    Observable<BaseResponse<VideoAwardBean>> seeVideoAward(@Field("token") String token, @Field("type") int type);
}
