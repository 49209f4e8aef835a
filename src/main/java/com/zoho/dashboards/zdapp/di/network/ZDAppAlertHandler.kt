/*
 * Sends alert and success messages to the shared logger instead of showing them on screen. Each
 * method resolves the annotated text, adds a prefix, sets the tag and logs at warn or info level.
 */
package com.zoho.dashboards.zdapp.di.network

import unnamed.AlertData
import unnamed.AlertHandler
import unnamed.AnnotatedTextSource
import unnamed.Logs
import unnamed.TextAlertData

class ZDAppAlertHandler : AlertHandler {

    override fun showAlertMessage(data: AlertData) {
        // The cast throws ClassCastException for any AlertData that is not a TextAlertData.
        val msg = "Alert: ${AnnotatedTextSource.resolveText((data as TextAlertData).message)}"
        Logs.logger.tag(LOG_TAG)
        Logs.logger.warn(msg)
    }

    override fun showSuccessNotification(text: AnnotatedTextSource) {
        val msg = "Success: ${AnnotatedTextSource.resolveText(text)}"
        Logs.logger.tag(LOG_TAG)
        Logs.logger.info(msg)
    }

    companion object {
        private const val LOG_TAG = "ZDAppAlertHandler"
    }
}
