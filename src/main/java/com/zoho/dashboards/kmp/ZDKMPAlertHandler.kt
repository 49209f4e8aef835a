/*
 * Shows messages from the shared layer on Android: alerts go through the app's root view state and
 * success notices appear as a snackbar.
 */
package com.zoho.dashboards.kmp

import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.SimpleCustomSnackbar

import unnamed.AlertData
import unnamed.AnnotatedTextSource
import unnamed.MessageView

class ZDKMPAlertHandler : MessageView {

    override fun showAlertMessage(data: AlertData) {
        val baseRootView = ZDAppSetup.zdAppBaseRootViewState
        // The message is stored before visibility is set, so the alert already holds the new data
        // when it becomes visible.
        baseRootView.messageState.value = data
        baseRootView.visibleState.value = true
    }


    override fun showSuccessNotification(text: AnnotatedTextSource) {
        // The text is resolved to a string first and true marks it as a success; if make returns
        // null, nothing is shown.
        SimpleCustomSnackbar.make(AnnotatedTextSource.resolve(text), true)?.show()
    }
}
