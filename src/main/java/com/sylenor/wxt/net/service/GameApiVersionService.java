/*
 * Retrofit interface with one form-encoded POST to game/gameTiyanInfo, sending the token as a form
 * field and emitting the parsed GameTiyanInfoBean directly, not a BaseResponse wrapper.
 */
package com.sylenor.wxt.net.service;

import com.sylenor.wxt.bean.GameTiyanInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GameApiVersionService {

    @FormUrlEncoded
    @POST("game/gameTiyanInfo")
    Observable<GameTiyanInfoBean> gameTiyanInfo_new(@Field("token") String token);
}
