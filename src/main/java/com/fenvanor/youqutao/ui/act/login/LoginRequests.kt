/*
 * Each function builds the caller's form and sends it through apiService, suspending until the
 * answer.
 */
package com.fenvanor.youqutao.ui.act.login

import com.fenvanor.youqutao.net.apiService
import okhttp3.FormBody

suspend fun phoneLoginRequest(builder: FormBody.Builder) = apiService.phoneLogin(builder.build())

suspend fun wxLoginRequest(builder: FormBody.Builder) = apiService.wxLogin(builder.build())
