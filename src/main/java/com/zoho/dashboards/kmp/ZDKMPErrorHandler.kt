/*
 * Handles errors from the shared layer. Codes 6028 and 7545 open a dialog showing the raw message
 * with semicolons removed. Other codes are cleaned of HTML and URL encoding and then shown in a
 * snackbar. Timeouts report whether the network is currently available.
 */
package com.zoho.dashboards.kmp

import android.text.Html

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar

import java.net.URLDecoder

import unnamed.ErrorHandler2
import unnamed.ErrorModal

class ZDKMPErrorHandler: ErrorHandler2 {
    override fun handleErrorGlobally(errorMessage: ErrorModal) {
        val code = errorMessage.errorCode
        var errorMsg = errorMessage.errorMessage
        // Codes 6028 and 7545 skip the HTML and URL decoding below.
        if (code.toInt() !in listOf(6028, 7545)) {
            // Converts HTML tags and entities to plain text, then removes all newlines.
            errorMsg = Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_COMPACT).toString().replace("\n", "")
            try {
                // A stray "%" not followed by two hex digits makes decode throw, in which case the
                // message is kept undecoded.
                errorMsg = URLDecoder.decode(errorMsg, "UTF-8")
            } catch (e: IllegalArgumentException) {
                // keep the message undecoded
            }
            SimpleCustomSnackbar.make(errorMsg, false)?.show()
        } else {
            // Without an app instance no dialog is shown.
            AppDelegate.instance?.applicationContext?.let {
                DialogUtils.showShareAlertDialog(
                    context = it,
                    title = null,
                    message = errorMsg.replace(";", ""),
                    onConfirmClick = {}
                )
            }
        }
    }

    override fun handleTimeOutError(completion: (Boolean) -> Unit) {
        // completion receives true when the network is available and false otherwise.
        completion(DashboardUtils.isNetworkAvailable())
    }
}
