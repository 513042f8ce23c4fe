/*
 * Holds the page and loading flag the screen sets, and loads that page of records into result.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw.randomlog

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.ext.request
import com.fenvanor.youqutao.net.apiService
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.LogRandomRbWithdraw
import com.fenvanor.youqutao.net.state.ResultState

/** The random red bag's withdraw records, a page (from 1) at a time. */
class LogRandomViewModel : BaseViewModel() {
    val page = MutableLiveData(1)
    val showLoading = MutableLiveData(false)
    val result = MutableLiveData<ResultState<LogRandomRbWithdraw>>()

    /**
     * Page and flag are read when called; a null page becomes 1 and a null flag false.
     */
    fun loadLog() = request({ apiService.randomWithdrawLogs(page.value ?: 1) }, result, showLoading.value == true)
}
