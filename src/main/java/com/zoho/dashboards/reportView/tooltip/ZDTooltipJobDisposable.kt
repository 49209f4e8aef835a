/*
 * Adapts a coroutine job to DisposableHandle, so disposing the handle cancels the job with a null
 * cause.
 */
package com.zoho.dashboards.reportView.tooltip

import unnamed.CoroutineJob
import kotlinx.coroutines.DisposableHandle

class ZDTooltipJobDisposable(private val job: CoroutineJob) : DisposableHandle {

    override fun dispose() {
        job.cancel(null)
    }
}
