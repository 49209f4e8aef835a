/*
 * Stores the copy-mail toggle. NotifyToggleListener forces this state to false whenever notifying
 * is turned off.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState

class ShouldSendCopyMailListener(private val shouldSendCopyMail: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {


        shouldSendCopyMail.value = it


    }
}
