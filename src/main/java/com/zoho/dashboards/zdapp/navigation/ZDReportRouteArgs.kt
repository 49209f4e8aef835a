/*
 * Carries the identifiers for opening a report through Intent extras, and reads them back. Three
 * ids are required and three are optional. putExtras writes the optional ids only when they are
 * non-null, and fromIntent turns any absent or non-positive optional id into null. Both methods
 * must use the same key strings. The workspace, org and folder keys are the same strings the
 * dashboard and workspace args use, while the config and dashboard ids have report-specific keys.
 */
package com.zoho.dashboards.zdapp.navigation

import android.content.Intent

/**
 * Route args for a report screen, written to and read back from Intent extras.
 *
 * [folderId], [configId] and [dashboardId] are optional.
 */
data class ZDReportRouteArgs(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long,
    val folderId: Long?,
    val configId: Long?,
    val dashboardId: Long?,
) {
    companion object {
        private const val INVALID_ID = -1L

        /**
         * An optional id passed as 0 is still written, but fromIntent reads it back as null
         * because it is not positive.
         */
        fun putExtras(
            intent: Intent,
            reportId: Long,
            workspaceId: Long,
            orgId: Long,
            folderId: Long? = null,
            configId: Long? = null,
            dashboardId: Long? = null,
        ): Intent = intent.apply {
            putExtra("com.zoho.dashboards.zdapp.extra.REPORT_ID", reportId)
            putExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", workspaceId)
            putExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", orgId)
            folderId?.let { putExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", it) }
            configId?.let { putExtra("com.zoho.dashboards.zdapp.extra.REPORT_CONFIG_ID", it) }
            // Stored under a report-specific key, so it cannot clash with the DASHBOARD_ID extra
            // written by the dashboard args.
            dashboardId?.let { putExtra("com.zoho.dashboards.zdapp.extra.REPORT_DASHBOARD_ID", it) }
        }

        fun fromIntent(intent: Intent): ZDReportRouteArgs? {
            val reportId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.REPORT_ID", INVALID_ID)
            val workspaceId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", INVALID_ID)
            val orgId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", INVALID_ID)
            // There is no gallery exception here: an orgId of 0 or a missing orgId makes the whole
            // result null.
            if (reportId <= 0 || workspaceId <= 0 || orgId <= 0) return null
            // Each optional id is checked on its own, so a missing configId still leaves folderId
            // and dashboardId intact.
            return ZDReportRouteArgs(
                reportId = reportId,
                workspaceId = workspaceId,
                orgId = orgId,
                folderId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", INVALID_ID).takeIf { it > 0 },
                configId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.REPORT_CONFIG_ID", INVALID_ID).takeIf { it > 0 },
                dashboardId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.REPORT_DASHBOARD_ID", INVALID_ID).takeIf { it > 0 },
            )
        }
    }
}
