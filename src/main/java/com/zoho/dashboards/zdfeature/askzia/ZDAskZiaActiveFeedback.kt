package com.zoho.dashboards.zdfeature.askzia

/** Staged state for the single active negative-feedback composer. */
data class ZDAskZiaActiveFeedback(
    val entryId: String,
    val formState: ZDAskZiaBadFeedbackFormState = ZDAskZiaBadFeedbackFormState(),
)
