/*
 * Renders the feedback buttons and the bad-feedback form with fixed inputs: no selected response,
 * a fresh form state, callbacks that do nothing and a form filling all space.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.FeedbackResponse

@Composable
fun InvokeFeedbackButtons() {
    ZDAskZiaFeedbackButtons(
        FeedbackResponse.None,
        {}
    )
}

@Composable
fun InvokeBadFeedbackForm() {
    ZDAskZiaFeedbackSurface(
        ZDAskZiaBadFeedbackFormState(),
        {},
        {},
        {},
        {},
        Modifier.fillMaxSize()
    )
}
