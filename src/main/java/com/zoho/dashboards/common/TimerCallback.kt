package com.zoho.dashboards.common

import android.os.Handler
import android.os.Looper

/**
 * Polls isActionNeedToPerformed on the main looper every checkInterval ms until it returns true,
 * then runs action once.
 */
class TimerCallback(
    private val checkInterval: Long = 500,
    private val action: () -> Unit,
    private val isActionNeedToPerformed: () -> Boolean,
) {

    private val handler = Handler(Looper.getMainLooper())
    private val checkStateRunnable = object : Runnable {
        override fun run() {
            if (checkState()) {
                action()
            } else {
                // Re-posts itself, so polling continues until the state holds or cancel() removes
                // the pending post.
                handler.postDelayed(this, checkInterval)
            }
        }
    }

    // Function to check if the desired state has been reached
    private fun checkState(): Boolean {
        // Return true when the desired state is reached
        return isActionNeedToPerformed.invoke()
    }

    fun cancel() {
        handler.removeCallbacks(checkStateRunnable)
    }

    fun start() {
        // The first check runs on a later main-loop turn, never synchronously inside start().
        handler.post(checkStateRunnable)
    }
}
