/*
 * Holds the negative-feedback form as an immutable value. Each edit returns a copy, and the caller
 * must keep that copy because the receiver never changes. validateAndBuildAction either returns a
 * copy with error flags set, or builds a bad-response SubmitFeedback.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.FeedbackResponse
import unnamed.SubmitFeedback

data class ZDAskZiaBadFeedbackFormState(
    val selectedReason: ZDAskZiaFeedbackReason? = null,
    val comments: String = "",
    val showReasonError: Boolean = false,
    val showCommentsError: Boolean = false
) {
    /**
     * Choosing any reason clears a reason error that is already showing.
     */
    fun selectReason(reason: ZDAskZiaFeedbackReason): ZDAskZiaBadFeedbackFormState {
        return copy(
            selectedReason = reason,
            showReasonError = false
        )
    }

    /**
     * The comments error follows the raw length as the user types: 101 characters sets it, and
     * cutting back to 100 clears it.
     */
    fun updateComments(updatedComments: String): ZDAskZiaBadFeedbackFormState {
        return copy(
            comments = updatedComments,
            showCommentsError = updatedComments.length > ZD_ASK_ZIA_MAX_FEEDBACK_COMMENTS
        )
    }

    fun validateAndBuildAction(
        reasonLabel: String? = null
    ): ZDAskZiaBadFeedbackSubmitResult {
        // Comments that are empty or only whitespace become null rather than an empty string.
        val trimmedComments = comments
            .trim()
            .takeIf { value -> value.isNotEmpty() }

        // A selected reason is not enough on its own; a null or blank reasonLabel also fails.
        val shouldShowReasonError = selectedReason == null || reasonLabel.isNullOrBlank()
        // Length is checked on the untrimmed text, so 98 letters plus 3 trailing spaces fails even
        // though only 98 characters would be sent.
        val shouldShowCommentsError =
            comments.length > ZD_ASK_ZIA_MAX_FEEDBACK_COMMENTS

        if (shouldShowReasonError || shouldShowCommentsError) {
            return ZDAskZiaBadFeedbackSubmitResult.Invalid(
                state = copy(
                    showReasonError = shouldShowReasonError,
                    showCommentsError = shouldShowCommentsError
                )
            )
        }

        return ZDAskZiaBadFeedbackSubmitResult.Valid(
            action = SubmitFeedback(
                action = FeedbackResponse.BadResponse,
                reason = reasonLabel,
                comments = trimmedComments
            )
        )
    }
}
