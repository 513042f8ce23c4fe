/*
 * Holds the page and loading flag the records screen sets, and loads that page into logResult.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.levellog

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.LogLevelRbWithdrawBean
import com.fenvanor.youqutao.net.state.ResultState

/** The level red bag's records, a page (from 1) at a time. */
class LogLevelViewModel : BaseViewModel() {
    /**
     * Starts at 1; loadLogs also uses 1 if it is null.
     */
    private val page = MutableLiveData(1)
    private val showLoading = MutableLiveData(false)
    private val logResult = MutableLiveData<ResultState<LogLevelRbWithdrawBean>>()

    fun page() = page
    fun showLoading() = showLoading
    fun logResult() = logResult

    /**
     * Reads page and showLoading at call time, so set them first; a null flag counts as false.
     */
    fun loadLogs() =
        request({ apiService.levelWithdrawLogs(page.value ?: 1) }, logResult, showLoading.value == true)
}
