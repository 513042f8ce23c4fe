package com.fenvanor.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The app-wide event hub, created once by BaseApplication in its own ViewModelStore.
 *
 * The web game page and the native screens talk through it. Where screens of different versions
 * name one event differently, each name leads to the same LiveData.
 */
class EventViewModel : ViewModel() {

    /** Mini-game dialogs to their game screen: 20 close, 21 next game (coming soon). */
    private val gameEvent = EventLiveData<Int>()

    /** Xianxia result dialogs to their game screen: 20 exit, 21 retry, 22 exit. */
    private val dialogActionEvent = EventLiveData<Int>()

    /** Xianxia board swipes: -1 left, 1 right, 2 up, -2 down. */
    private val moveEvent = EventLiveData<Int>()

    /** An order number the web page reports after a payment, for the host to query. */
    val payResultEvent = EventLiveData<String>()

    /** The game level the web page reports. */
    val levelNotifyEvent = EventLiveData<Int>()

    /** The host's back key, for the web game page to handle. */
    val backPressEvent = EventLiveData<Boolean>()

    /** The web game page's answer to a back key: true when it went back itself. */
    val backHandledEvent = EventLiveData<Boolean>()

    /** A WeChat sign-in code, for the web game page. */
    val wxCodeEvent = EventLiveData<String>()

    /** The user's answer to the privacy terms. */
    val privacyAgreed = EventLiveData<Boolean>()

    fun gameEvent() = gameEvent

    fun dialogActionEvent() = dialogActionEvent

    fun moveEvent() = moveEvent

    fun orderQuery() = payResultEvent

    fun webUrlReceived() = payResultEvent

    fun gameLevel() = levelNotifyEvent

    fun gameLevelChanged() = levelNotifyEvent

    fun backPressed() = backPressEvent

    fun nativeBackEnabled() = backHandledEvent

    fun nativeBackResult() = backHandledEvent
}
