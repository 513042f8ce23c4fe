/*
 * Gathers observable events in one ViewModel: the WeChat login result and progress, the WeChat
 * binding result, the network connection state, and the game and dividends fragments returning to
 * the foreground.
 */
package com.fenvanor.youqutao.net.base

import androidx.lifecycle.ViewModel
import shared.livedata.core.ui.value.MutableValue

class MyEventViewModel : ViewModel() {

    /**
     * 微信登录状态结果
     */
    @JvmField val wxLoginResultEvent = MutableValue<String>()

    /**
     * 微信登录过程中状态 通知ui处理
     */
    @JvmField val wxLoginLoadStatusEvent = MutableValue<Boolean>()

    /**
     * 微信绑定结果
     */
    @JvmField val wxBindEvent = MutableValue<Boolean>()

    /**
     * 网络连接状态
     */
    @JvmField val netConnectStatus = MutableValue<Boolean>()

    /**
     * 游戏fragment回到前台
     */
    @JvmField val gameFragmentResume = MutableValue<Boolean>()

    /**
     * 分红 fragment回到前台
     */
    @JvmField val dividendsFragmentResume = MutableValue<Boolean>()

    /**
     * JvmField gives the property no generated getter, so this explicit method does not clash with
     * it. It returns the same object, so observers reached through either see the same values.
     */
    fun getWxLoginResultEvent(): MutableValue<String> {
        return wxLoginResultEvent
    }

    /**
     * Returns the same shared object as wxLoginLoadStatusEvent.
     */
    fun getWxLoginLoadStatusEvent(): MutableValue<Boolean> {
        return wxLoginLoadStatusEvent
    }

    fun getWxBindEvent(): MutableValue<Boolean> {
        return wxBindEvent
    }

    fun getNetConnectStatus(): MutableValue<Boolean> {
        return netConnectStatus
    }

    fun getGameFragmentResume(): MutableValue<Boolean> {
        return gameFragmentResume
    }

    fun getDividendsFragmentResume(): MutableValue<Boolean> {
        return dividendsFragmentResume
    }
}
