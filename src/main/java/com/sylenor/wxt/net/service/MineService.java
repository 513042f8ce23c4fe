package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.GameNewBean;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.bean.OpenTimeAwardBean;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.net.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The "mine" page's calls (MinePresenter); the money is AllModel's myMoneyCash and the QQ group
 * PromService's.
 */
public interface MineService {

    //我最近玩过的游戏
    @FormUrlEncoded
    @POST("game/newestMyGame")
    Observable<BaseResponse<GameNewBean>> newestMyGame(@Field("token") String token);

    //游戏列表(2 真人游戏, 3 休闲游戏)
    @FormUrlEncoded
    @POST("game/gameListVersion")
    Observable<BaseResponse<List<GameListBean>>> gameListVersion(@Field("token") String token, @Field("type") String type);

    //金币开红包
    @FormUrlEncoded
    @POST("user/openPackage")
    Observable<BaseResponse<OpenPackageBean>> openPackage(@Field("token") String token);

    //定时奖励
    @FormUrlEncoded
    @POST("user/openTimeAward")
    Observable<BaseResponse<OpenTimeAwardBean>> openTimeAward(@Field("token") String token);

    //金币任务
    @FormUrlEncoded
    @POST("task/taskList")
    Observable<BaseResponse<List<TaskListBean>>> taskList(@Field("token") String token);

    //签到
    @FormUrlEncoded
    @POST("task/checkIn")
    Observable<BaseResponse<Object>> checkIn(@Field("token") String token);

    //看视频奖励(type: 广告平台)
    @FormUrlEncoded
    @POST("task/seeVideoAward")
    Observable<BaseResponse<Object>> seeVideoAward(@Field("token") String token, @Field("type") int type);
}
