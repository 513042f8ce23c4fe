package com.fenvanor.gamesdk.utils.coroutines

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Tickers and hand-offs on the main thread. */
object Run {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val main = Handler(Looper.getMainLooper())

    /**
     * Runs block on the main thread every intervalMs, the first time one interval from now, for as
     * long as condition holds and the job is not cancelled.
     */
    fun loop(condition: () -> Boolean, intervalMs: Long, block: () -> Unit): Job = scope.launch {
        while (isActive && condition()) {
            delay(intervalMs)
            if (isActive) block()
        }
    }

    /** Runs block on the main thread after what is queued there now. */
    fun onUi(block: () -> Unit) {
        main.post(block)
    }
}
