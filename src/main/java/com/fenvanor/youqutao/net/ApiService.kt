package com.fenvanor.youqutao.net

import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.net.model.BaseResponse
import com.fenvanor.youqutao.net.model.LevelWithDrawConfig
import com.fenvanor.youqutao.net.model.LogLevelRbWithdrawBean
import com.fenvanor.youqutao.net.model.LogRandomRbWithdraw
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.model.RandomWithDrawConfig
import com.fenvanor.youqutao.net.model.ReceiveLevelRbResult
import com.fenvanor.youqutao.net.model.ReceiveRandomRedBagResult
import com.fenvanor.youqutao.net.model.RechargeOrderBean
import com.fenvanor.youqutao.net.model.RedBagConfigBean
import com.fenvanor.youqutao.net.model.VersionInfoBean
import com.fenvanor.youqutao.net.model.WebConfigBean
import common.core.game.store.LoginStore
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.concurrent.TimeUnit

/**
 * The app's server API. Every call answers {"code": 200, "msg": ..., "data": ...}; after a login every
 * call carries the login's token as the parameter "token".
 */
interface ApiService {

    @GET("api/app/version")
    suspend fun versionInfo(@QueryMap map: HashMap<String, Any>): BaseResponse<VersionInfoBean>

    /** data is the notice object, or an empty list when there is none. */
    @GET("api/app/notice")
    suspend fun sysNotice(@QueryMap map: HashMap<String, Any>): BaseResponse<Any>

    @GET("api/app/web_config")
    suspend fun getWebConfig(): BaseResponse<WebConfigBean>

    @POST("api/app/device")
    fun uploadDevice(@Body info: Map<String, @JvmSuppressWildcards Any?>): Call<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/app/report")
    fun report(
        @Field("type") type: Int,
        @Field("oaid") oaid: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String
    ): Call<BaseResponse<Any>>

    /** An attribution event with its own fields: type 2 a game level reached, 3 a paid order. */
    @FormUrlEncoded
    @POST("api/app/report")
    fun reportEvent(@FieldMap fields: Map<String, String>): Call<BaseResponse<Any>>

    /** One-tap phone login: the form carries the number-auth access_token. */
    @POST("api/login/phone")
    suspend fun phoneLogin(@Body form: FormBody): BaseResponse<ALiYunLoginBean>

    /** WeChat login, or binding WeChat to the logged-in player when is_bind_wechat is "1". */
    @POST("api/login/wechat")
    suspend fun wxLogin(@Body form: FormBody): BaseResponse<ALiYunLoginBean>

    @GET("api/player/info")
    suspend fun playerInfo(): BaseResponse<PlayerInfoBean>

    @GET("api/red_bag/config")
    suspend fun redBagConfig(): BaseResponse<RedBagConfigBean>

    /** A level red bag; is_video "1" doubles it after a rewarded video. */
    @FormUrlEncoded
    @POST("api/red_bag/receive")
    suspend fun receiveRedBag(@Field("id") id: String, @Field("is_video") isVideo: String): BaseResponse<ReceiveLevelRbResult>

    /** Opens a free level red bag (money "0"): add_money is the amount drawn for it, received later. */
    @FormUrlEncoded
    @POST("api/red_bag/free")
    suspend fun openFreeRedBag(@Field("id") id: String): BaseResponse<ReceiveLevelRbResult>

    @POST("api/red_bag/random/receive")
    suspend fun receiveRandomRedBag(): BaseResponse<ReceiveRandomRedBagResult>

    @GET("api/withdraw/level/config")
    suspend fun levelWithdrawConfig(): BaseResponse<LevelWithDrawConfig>

    @GET("api/withdraw/random/config")
    suspend fun randomWithdrawConfig(): BaseResponse<RandomWithDrawConfig>

    /** type "1" WeChat, "2" Alipay. */
    @FormUrlEncoded
    @POST("api/withdraw/level/apply")
    suspend fun applyLevelWithdraw(@Field("id") id: String, @Field("type") type: String): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/withdraw/random/apply")
    suspend fun applyRandomWithdraw(@Field("id") id: String, @Field("type") type: String): BaseResponse<Any>

    @GET("api/withdraw/level/logs")
    suspend fun levelWithdrawLogs(@Query("page") page: Int): BaseResponse<LogLevelRbWithdrawBean>

    @GET("api/withdraw/random/logs")
    suspend fun randomWithdrawLogs(@Query("page") page: Int): BaseResponse<LogRandomRbWithdraw>

    @GET("api/order/query")
    suspend fun queryOrder(@Query("order_no") orderNo: String): BaseResponse<RechargeOrderBean>
}

/** The service; RetrofitUrlManager points its requests at the current App.hostUrl. */
val apiService: ApiService by lazy {
    val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        .addInterceptor { chain ->
            val token = LoginStore.token
            val request = chain.request()
            chain.proceed(if (token.isEmpty()) request
            else request.newBuilder().url(request.url().newBuilder().addQueryParameter("token", token).build()).build())
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    Retrofit.Builder()
        .baseUrl(RetrofitUrlManager.PLACEHOLDER_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
