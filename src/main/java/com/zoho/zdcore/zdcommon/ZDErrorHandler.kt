/*
 * Receives hand-offs from NetworkHandler: error payloads to handle app-wide, and timeouts, whose
 * callback reports whether the host was not found.
 */
package com.zoho.zdcore.zdcommon

interface ZDErrorHandler {
    fun handleErrorGlobally(errorMessage: ErrorModal)
    fun handleTimeOutError(completion: (Boolean) -> Unit)
}
