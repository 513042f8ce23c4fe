/*
 * Each call is a POST form except download. Most send the user's token; weChatLogin sends only the
 * WeChat code and answers the token as a string, and checkVersion sends only the version code. All
 * answers but download's come wrapped in BaseResponse, for BaseObserver to unwrap.
 */
package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.mvp.presenter.MenuPresenter;
import com.sylenor.wxt.net.base.BaseResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The home screen's calls (MenuPresenter); the user is named by the form field token.
 */
public interface MenuService {

    //启动APP
    @FormUrlEncoded
    @POST("user/startApp")
    Observable<BaseResponse<String>> startApp(@Field("token") String token);

    //关闭APP
    @FormUrlEncoded
    @POST("user/stopApp")
    Observable<BaseResponse<String>> stopApp(@Field("token") String token);

    //个人信息
    @FormUrlEncoded
    @POST("user/personalInfo")
    Observable<BaseResponse<PersonalInfoBean>> personalInfo(@Field("token") String token);

    //开启通知的奖励
    @FormUrlEncoded
    @POST("user/getOneMoney")
    Observable<BaseResponse<MenuPresenter.GetOneMoney>> getOneMoney(@Field("token") String token);

    //公告
    @FormUrlEncoded
    @POST("user/notice")
    Observable<BaseResponse<String>> notice(@Field("token") String token);

    //看视频后的弹窗
    @FormUrlEncoded
    @POST("game/videoPopup")
    Observable<BaseResponse<GameVideoPopupBean>> gameVideoPopup(@Field("token") String token);

    //推送的token
    @FormUrlEncoded
    @POST("user/storeToken")
    Observable<BaseResponse<String>> storeToken(@Field("token") String token, @Field("push_token") String pushToken);

    //微信登录: the user's token
    @FormUrlEncoded
    @POST("user/weChatLogin")
    Observable<BaseResponse<String>> weChatLogin(@Field("code") String code);

    //绑定微信
    @FormUrlEncoded
    @POST("user/bindWeChat")
    Observable<BaseResponse<String>> bindWeChat(@Field("token") String token, @Field("code") String code);

    //版本更新
    @FormUrlEncoded
    @POST("app/checkVersion")
    Observable<BaseResponse<MenuPresenter.VersionBean>> checkVersion(@Field("version_code") int versionCode);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
