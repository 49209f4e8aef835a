package com.zoho.dashboards.common

import unnamed.ApiRequestType
import unnamed.AppConfig
import unnamed.AuthContext
import unnamed.EncryptedApiClient
import unnamed.TaggedHolder
import unnamed.ZDReportMeta

/**
 * The table API (the pivot requests NetworkHelperFunctions sends; logged under "ZDTableAPI") as the tree's
 * API holder of kind 21: the service in first, no org id, and its EncryptedApiClient in third.
 */
fun TaggedHolder(service: AppConfig): TaggedHolder = TaggedHolder(service, null)

/** The holder's request client (built with the service, unencrypted, by the kind-21 constructor). */
internal val TaggedHolder.apiClient: EncryptedApiClient
    get() = third as EncryptedApiClient

/**
 * The URL of a table request for the report in [meta]: the report-data URL the app builds for
 * the same view (NetworkHelperFunctions.retrieveReportData: its workspace's path when dashboardId is "0", else its
 * dashboard's; DASHCONFIGID and the filters go as query parameters).
 */
fun TaggedHolder.buildReportUrl(type: ApiRequestType, meta: ZDReportMeta): String {
    val hostName = (first as AuthContext).getHostName(false)
    // Both request types take this URL: the tree names no other path for a pivot's settings, so the save (a PUT) goes to
    // the same report URL.
    return if (meta.dashboardId == "0") {
        "$hostName/workspace/${meta.workspaceId}/reports/${meta.reportId}"
    } else {
        "$hostName/dashboards/${meta.dashboardId}/reports/${meta.reportId}"
    }
}
