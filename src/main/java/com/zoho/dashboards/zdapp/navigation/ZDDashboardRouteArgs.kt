/*
 * Carries the identifiers needed to open a dashboard through an Intent. putExtras writes them
 * under fixed string keys, and fromIntent reads the same keys back, returning null when a required
 * id is missing or out of range. The two methods must use matching key strings, or parsing fails
 * or drops a value. Missing longs come back as -1, which the range checks treat as absent.
 */
package com.zoho.dashboards.zdapp.navigation

import android.content.Intent

/**
 * Route args for a dashboard screen, written to and read back from Intent extras.
 */
data class ZDDashboardRouteArgs(
    val dashboardId: Long,
    val workspaceId: Long,
    val orgId: Long,
    val folderId: Long?,
    val isGallery: Boolean = false,
) {
    companion object {
        /**
         * Default for getLongExtra when a key is missing; the checks below reject it along with
         * every other non-positive value.
         */
        private const val INVALID_ID = -1L

        /**
         * The required values and the gallery flag are always written; folderId is written only
         * when it is non-null. The same Intent is returned so calls can be chained.
         */
        fun putExtras(
            intent: Intent,
            dashboardId: Long,
            workspaceId: Long,
            orgId: Long,
            folderId: Long? = null,
            isGallery: Boolean = false,
        ): Intent = intent.apply {
            putExtra("com.zoho.dashboards.zdapp.extra.DASHBOARD_ID", dashboardId)
            putExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", workspaceId)
            putExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", orgId)
            putExtra("com.zoho.dashboards.zdapp.extra.IS_GALLERY", isGallery)
            folderId?.let { putExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", it) }
        }

        fun fromIntent(intent: Intent): ZDDashboardRouteArgs? {
            val dashboardId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.DASHBOARD_ID", INVALID_ID)
            val workspaceId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", INVALID_ID)
            val orgId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", INVALID_ID)
            // If the flag is missing it reads as false, so an Intent without it needs a positive
            // orgId.
            val isGallery = intent.getBooleanExtra("com.zoho.dashboards.zdapp.extra.IS_GALLERY", false)
            // Gallery dashboards accept an orgId of 0; others need a positive one.
            if (dashboardId <= 0 || workspaceId <= 0) return null
            // Example: isGallery true with orgId 0 passes, isGallery false with orgId 0 returns
            // null, and orgId -1 (missing) returns null either way.
            if (orgId < 0 || (!isGallery && orgId <= 0)) return null
            // A folderId that is absent, zero or negative becomes null rather than rejecting the
            // Intent.
            return ZDDashboardRouteArgs(
                dashboardId = dashboardId,
                workspaceId = workspaceId,
                orgId = orgId,
                folderId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", INVALID_ID)
                    .takeIf { it > 0 },
                isGallery = isGallery,
            )
        }
    }
}
