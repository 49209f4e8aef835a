/*
 * Adapts a two-argument feedback callback to one argument by passing the fixed entry's entryId
 * with each feedback response.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ChitChatBase
import unnamed.FeedbackResponse

private class ConversationListFeedbackRequest(
    private val onFeedbackRequest: (String, FeedbackResponse) -> Unit,
    private val entry: ChitChatBase
) : Function1<FeedbackResponse, Unit> {
    override fun invoke(response: FeedbackResponse) {
        onFeedbackRequest.invoke(entry.entryId, response)
    }
}
