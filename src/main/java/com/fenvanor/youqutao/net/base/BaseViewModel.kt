/*
 * Gives every subclass ViewModel one UiLoadingChange holder of observable values for loading,
 * empty, error and success states, and for showing or dismissing a dialog.
 */
package com.fenvanor.youqutao.net.base

import androidx.lifecycle.ViewModel
import com.fenvanor.youqutao.net.model.LoadStatusEntity
import com.fenvanor.youqutao.net.model.LoadingDialogEntity
import shared.livedata.core.ui.value.MutableValue

/**
 *  最大的 与ui 有关的观察者变量封装类
 */
open class BaseViewModel : ViewModel() {
    /**
     * Built on first access, and each of its values is also created lazily, so unused signals are
     * never allocated.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 封装UI操作的可观察值
     * 方便对 加载，显示空页面，显示错误提示，显示成功，显示及关闭弹窗等ui操作
     */
    inner class UiLoadingChange {
        val loading by lazy { MutableValue<LoadingDialogEntity>() }
        val showEmpty by lazy { MutableValue<LoadStatusEntity>() }
        val showError by lazy { MutableValue<LoadStatusEntity>() }
        val showSuccess by lazy { MutableValue<Boolean>() }
        val showDialog by lazy { MutableValue<String>() }
        val dismissDialog by lazy { MutableValue<Boolean>() }
    }

}
