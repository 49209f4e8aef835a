package com.zoho.dashboards.zdfeature.askzia

import unnamed.ApiResult
import unnamed.NlpRequest

/**
 * One turn of the Ask Zia conversation: the [query] sent and Zia's [answer] to it. The answer is
 * null while it is on its way; an ApiSuccess holds the NlpReportResponse, an ApiFailure the error.
 */
data class ZDAskZiaConversationEntry(
    val id: String,
    val query: NlpRequest,
    val answer: ApiResult? = null,
)
