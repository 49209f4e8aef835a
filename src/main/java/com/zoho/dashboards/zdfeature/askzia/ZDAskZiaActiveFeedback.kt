package com.zoho.dashboards.zdfeature.askzia

/** Staged state for the single active negative-feedback composer. */
internal data class ZDAskZiaActiveFeedback(
    val entryId: String,
    val formState: ZDAskZiaBadFeedbackFormState = ZDAskZiaBadFeedbackFormState(),
)
