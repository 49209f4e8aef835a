/*
 * Logs every global error with its code and message and does nothing else; a network timeout is
 * logged and then reported to the caller as a host-not-found condition.
 */
package com.zoho.dashboards.zdapp.di.network

import unnamed.AppLogger
import unnamed.ErrorHandler2
import unnamed.ErrorModal

class ZDAppErrorHandler : ErrorHandler2 {

    override fun handleErrorGlobally(errorMessage: ErrorModal) {
        AppLogger.tag(LOG_TAG).i("Global error [${errorMessage.errorCode}]: ${errorMessage.errorMessage}")
    }

    override fun handleTimeOutError(completion: (Boolean) -> Unit) {
        AppLogger.tag(LOG_TAG).i("Network timeout — treating as host-not-found")
        // The callback runs right away on the caller's thread, with true.
        completion(true)
    }

    companion object {
        private const val LOG_TAG = "ZDAppErrorHandler"
    }
}
