package com.fenvanor.youqutao.ui

import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.apiService
import common.core.game.store.LoginStore
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import server.GameApi
import java.util.Base64

/** Signs a new player in on the server replacement (one-tap phone login) and stores its session; returns it. */
fun ServerRule.signIn(phone: String = "13800000001", level: Int = 1): GameApi.Player {
    val token = Base64.getUrlEncoder().encodeToString("$phone:1".toByteArray())
    val form = FormBody.Builder().add("access_token", token).add("sign_key", "key").build()
    val login = runBlocking { apiService.phoneLogin(form) }.data
    LoginStore.saveLoginInfo(login)
    return api.players().first { it.id == login.player_id }.also { it.level = level }
}
