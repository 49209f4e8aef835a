package com.zoho.dashboards.zdfeature.askzia

import unnamed.SubmitFeedback

/**
 * Result of requesting feedback for a response.
 */
sealed interface ZDAskZiaFeedbackRequestResult {
    /**
     * Each result carries the state to keep, whether or not anything changed.
     */
    val state: ZDAskZiaFeedbackUiState

    /** Returned when feedback was already submitted for the entry or no response was chosen. */
    data class Ignored(override val state: ZDAskZiaFeedbackUiState) : ZDAskZiaFeedbackRequestResult
    /**
     * The state already records this entry as good; the action is what to send.
     */
    data class SubmitGood(
        override val state: ZDAskZiaFeedbackUiState,
        val action: SubmitFeedback,
    ) : ZDAskZiaFeedbackRequestResult
    /**
     * The entry is only marked active here, not yet submitted.
     */
    data class OpenBadFeedback(override val state: ZDAskZiaFeedbackUiState) : ZDAskZiaFeedbackRequestResult
}
