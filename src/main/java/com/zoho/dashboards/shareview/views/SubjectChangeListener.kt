/*
 * Writes each new subject text the field reports into the shared subject state.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState

class SubjectChangeListener(private val subject: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {

        subject.value = it


    }
}
