/*
 * Writes each new message text the field reports into the shared message state.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState

class MessageChangeListener(private val message: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {


        message.value = it


    }
}
