package com.fenvanor.youqutao.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.BaseResponse
import com.fenvanor.youqutao.net.state.AppException
import com.fenvanor.youqutao.net.state.ResultState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app's key-value store. */
val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

/**
 * Runs the call in the view model's scope and posts its result: Success with the data for code 200,
 * Error with the server's code and message otherwise, or with -1 when the call itself failed.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    resultState.value = try {
        val response = block()
        if (response.isSuccess()) ResultState.Success(response.data)
        else ResultState.Error(AppException(response.code, response.msg))
    } catch (e: Exception) {
        ResultState.Error(AppException(-1, e.message ?: e.toString(), e))
    }
}

fun <T> requestWithLoading(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModel.request(block, resultState, isShowDialog, loadingMessage)

/** Hands a request's state to the screen's callbacks. */
fun <T> AppCompatActivity.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((String) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke(resultState.loadingMessage)
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}
