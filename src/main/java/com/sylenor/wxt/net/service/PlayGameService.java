package com.sylenor.wxt.net.service;

import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.GetnewRole;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.net.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The play page's calls (PlayGamePresenter): the limited EXP bottles and their orders, the operation
 * popups, the new-player dividend. The role itself comes from GameApiVersionService.
 */
public interface PlayGameService {

    //限时购买经验瓶
    @FormUrlEncoded
    @POST("game/limitBuy")
    Observable<BaseResponse<LimitBuyBean>> limitBuy(@Field("token") String token);

    //运营弹窗
    @FormUrlEncoded
    @POST("game/popup")
    Observable<BaseResponse<List<PopupBean>>> popup(@Field("token") String token);

    //新人分红状态
    @FormUrlEncoded
    @POST("game/isNewRole")
    Observable<BaseResponse<NewRoleFhBean>> isNewRole(@Field("token") String token);

    //开始新人分红
    @FormUrlEncoded
    @POST("game/getNewRole")
    Observable<BaseResponse<GetnewRole>> getNewRole(@Field("token") String token);

    //领取新人分红
    @FormUrlEncoded
    @POST("game/getNewRoleAward")
    Observable<BaseResponse<GetnewRole>> getNewRoleAward(@Field("token") String token);

    //经验瓶支付宝下单: order_no, order_info
    @FormUrlEncoded
    @POST("pay/chargeJingyan")
    Observable<BaseResponse<Map<String, String>>> chargeJingyanAlipay(@Field("token") String token, @Field("pay_type") int payType, @Field("product_id") int productId);

    //经验瓶微信下单
    @FormUrlEncoded
    @POST("pay/chargeJingyan")
    Observable<BaseResponse<WeChatPayBean>> chargeJingyanWx(@Field("token") String token, @Field("pay_type") int payType, @Field("product_id") int productId);
}
