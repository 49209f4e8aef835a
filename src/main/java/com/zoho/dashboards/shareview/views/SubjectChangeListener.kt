package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState as MutableState3

/**
 * Copies every subject edit into the state, including an empty string.
 */
class SubjectChangeListener(private val subject: MutableState3<String>): (String) -> Unit {
    override fun invoke(it: String) {

        subject.value = it


    }
}
