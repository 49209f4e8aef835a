/*
 * Records the notify switch, and when notifying is turned off, also clears the copy-mail flag.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState

class NotifyToggleListener(private val isNotify: MutableState<Boolean>, private val shouldSendCopyMail: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isNotify.value = it
        // A copy mail is only kept while notifying is on.
        if(!it) {
            shouldSendCopyMail.value = false
        }
    }
}
