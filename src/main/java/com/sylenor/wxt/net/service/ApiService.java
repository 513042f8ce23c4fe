/*
 * Declares Retrofit endpoints whose paths are resolved against the base URL. Each returns an
 * Observable of BaseResponse, which BaseObserver unwraps. The @FormUrlEncoded calls send their
 * @Field values as form fields, most only the user's token.
 */
package com.sylenor.wxt.net.service;

import com.sylenor.wxt.adapter.bean.FenhongBean;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.bean.BlanceBean;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.net.base.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server calls of AllModel and MainModel; the user is named by the form field token.
 */
public interface ApiService {

    @POST("test/data")
    Observable<BaseResponse<Object>> testData(@Body Map<String, Object> body);

    //首领分红榜
    @FormUrlEncoded
    @POST("bonus/chiefBonusList")
    Observable<BaseResponse<ArrayList<FenhongBean>>> chiefBonusList(@Field("token") String token);

    //战力分红榜
    @FormUrlEncoded
    @POST("bonus/powerBonusList")
    Observable<BaseResponse<ArrayList<FenhongBean>>> powerBonusList(@Field("token") String token);

    /**
     * Token-only form post answering one SuperActorsListBean, not a list.
     */
    @FormUrlEncoded
    @POST("bonus/superActorsList")
    Observable<BaseResponse<SuperActorsListBean>> superActorsList(@Field("token") String token);

    //开红包
    @FormUrlEncoded
    @POST("user/openPackageNew")
    Observable<BaseResponse<NewOpenRed>> openPackageNew(@Field("token") String token);

    /**
     * Same path as the overload below, without the isfirst field.
     */
    @FormUrlEncoded
    @POST("game/gameList")
    Observable<BaseResponse<List<GameListBean>>> gameList(@Field("token") String token);

    /**
     * Adds isfirst as a second form field; the answer type is the same list.
     */
    @FormUrlEncoded
    @POST("game/gameList")
    Observable<BaseResponse<List<GameListBean>>> gameList(@Field("token") String token, @Field("isfirst") String isfirst);

    @FormUrlEncoded
    @POST("user/myMoneyCash")
    Observable<BaseResponse<MyMoneyCashBean>> myMoneyCash(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/userBalance")
    Observable<BaseResponse<BlanceBean>> userBalance(@Field("token") String token);

    /**
     * Sent with an empty body and no token.
     */
    @POST("goods/selfEmployed")
    Observable<BaseResponse<SelfEmployedBean>> getSelfEmployed();

    /**
     * The int type is sent as a form field, and this call carries no token.
     */
    @FormUrlEncoded
    @POST("goods/taoBaoHome")
    Observable<BaseResponse<TaoBaoHomeBean>> getTaoBaoHome(@Field("type") int type);

    /**
     * The answer's data is a list of TuijianBean, which BaseObserver hands to onSuccess on code
     * 200.
     */
    @FormUrlEncoded
    @POST("game/tuijian")
    Observable<BaseResponse<List<TuijianBean>>> gameTuijian(@Field("token") String token);

    //合伙人
    @FormUrlEncoded
    @POST("partner/info")
    Observable<BaseResponse<PartnerInfoBean>> partnerInfo(@Field("token") String token);
}
