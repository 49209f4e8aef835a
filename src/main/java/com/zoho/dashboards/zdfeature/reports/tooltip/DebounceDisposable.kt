/*
 * Cancels the held coroutine Job when Compose disposes the effect that returned this object.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class DebounceDisposable(private val job: Job) : DisposableEffectResult {
    override fun dispose() = job.cancel()
}
