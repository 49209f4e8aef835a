/*
 * Turns a feedback request for an entry into a result that carries the next state; the state is
 * immutable, so callers must keep the returned state for later requests.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.FeedbackResponse
import unnamed.SubmitFeedback

/** Tracks one submitted feedback per entry and the feedback currently being collected. */
data class ZDAskZiaFeedbackUiState(
    val submittedResponses: Map<String, FeedbackResponse> = emptyMap(),
    val activeFeedback: ZDAskZiaActiveFeedback? = null,
) {
    fun requestFeedback(entryId: String, responseType: FeedbackResponse): ZDAskZiaFeedbackRequestResult {
        // Any response type for an entry that is already recorded is ignored, and the state is
        // left unchanged.
        if (submittedResponses[entryId] != null) {
            return ZDAskZiaFeedbackRequestResult.Ignored(this)
        }
        return when (responseType) {
            FeedbackResponse.GoodResponse -> {
                // Good feedback is recorded right away and clears any active feedback, so entry
                // "a" on an empty map gives {a=GoodResponse}.
                val nextState = copy(
                    submittedResponses = submittedResponses + (entryId to FeedbackResponse.GoodResponse),
                    activeFeedback = null,
                )
                ZDAskZiaFeedbackRequestResult.SubmitGood(
                    state = nextState,
                    action = SubmitFeedback(FeedbackResponse.GoodResponse, null, null),
                )
            }

            FeedbackResponse.BadResponse -> {
                // Bad feedback is not recorded here; it only opens collection for this entry, so a
                // later request for the same entry is still accepted.
                ZDAskZiaFeedbackRequestResult.OpenBadFeedback(
                    copy(activeFeedback = ZDAskZiaActiveFeedback(entryId = entryId)),
                )
            }

            FeedbackResponse.None -> ZDAskZiaFeedbackRequestResult.Ignored(this)
        }
    }

    fun submittedResponseFor(entryId: String, initialResponse: FeedbackResponse): FeedbackResponse =
        submittedResponses[entryId] ?: initialResponse
}
