package com.zoho.dashboards.zdfeature.askzia

/**
 * Payload needed to open Ask Zia insights.
 */
data class ZDAskZiaInsightsLaunchRequest(
    val objKey: String,
    val workspaceId: Long,
    val orgId: Long,
    val savedReportId: Long? = null,
)
