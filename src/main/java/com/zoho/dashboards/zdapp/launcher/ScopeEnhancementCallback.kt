/*
 * Bridges an SSO scope-enhancement callback into a suspended coroutine: success resumes it with
 * Success, while an error is logged and resumes it with Failed.
 */
package com.zoho.dashboards.zdapp.launcher

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import unnamed.AppLog
import unnamed.SsoCallback
import unnamed.SsoError

internal class ScopeEnhancementCallback(
    private val continuation: CancellableContinuation<ZDScopeEnhancementResult>
) : SsoCallback<Boolean> {
    override fun onSuccess(data: Boolean) {
        // Guards against resuming a cancelled or already-completed continuation, so late or
        // repeated callbacks are ignored.
        if (continuation.isActive) {
            continuation.resume(ZDScopeEnhancementResult.Success)
        }
    }

    override fun onError(error: SsoError) {
        if (continuation.isActive) {
            val message = "scope enhancement failed: $error"
            val logger = AppLog.logger
            logger.tag("ZDLauncherActivity")
            logger.log(message)
            continuation.resume(ZDScopeEnhancementResult.Failed)
        }
    }
}
