/*
 * Result of validating the bad-feedback form. Both variants carry a form state, so the caller
 * always has one to render.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.SubmitFeedback

sealed interface ZDAskZiaBadFeedbackSubmitResult {
    val state: ZDAskZiaBadFeedbackFormState

    /**
     * On success the state defaults to a fresh empty form, which clears every field and error.
     */
    data class Valid(
        val action: SubmitFeedback,
        override val state: ZDAskZiaBadFeedbackFormState = ZDAskZiaBadFeedbackFormState()
    ) : ZDAskZiaBadFeedbackSubmitResult

    data class Invalid(
        override val state: ZDAskZiaBadFeedbackFormState
    ) : ZDAskZiaBadFeedbackSubmitResult
}
