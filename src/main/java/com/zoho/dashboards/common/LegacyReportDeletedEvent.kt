/*
 * Identifies a deleted report and its workspace for the bridge's deletion listener.
 */
package com.zoho.dashboards.common

internal data class LegacyReportDeletedEvent(
    val reportId: Long,
    val workspaceId: Long,
)
