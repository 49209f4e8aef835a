package com.zoho.dashboards.zdfeature.dashboard.navigation

public fun cardOpenFullViewRoute(
    reportId: Long,
    workspaceId: Long,
    orgId: Long,
): ZDCardOpenFullViewRoute =
    ZDCardOpenFullViewRoute(
        reportId = reportId,
        workspaceId = workspaceId,
        orgId = orgId,
    )

/** Parses a report id; null if not numeric or <= 0. */
public fun parseCardReportId(reportId: String): Long? {
    // "12" gives 12, while "", "abc" and values beyond the Long range give null; "0" is rejected
    // below.
    val id = reportId.toLongOrNull()
    return id?.takeIf { it > 0 }
}
