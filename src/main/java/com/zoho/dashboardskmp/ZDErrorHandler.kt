/*
 * Callbacks for reporting error messages globally and for handling timeouts.
 */
package com.zoho.dashboardskmp

interface ZDErrorHandler  {

    fun handleErrorGlobally(errorMessage: String)
    fun handleTimeOutError(completion: (Boolean) -> Unit)
}
