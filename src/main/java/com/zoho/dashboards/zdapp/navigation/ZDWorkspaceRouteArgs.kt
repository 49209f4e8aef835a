/*
 * Carries a workspace id, an org id and an optional folder id through Intent extras. putExtras
 * writes them and fromIntent reads them back under the same key strings. A missing required id
 * returns null, and a missing or non-positive folder id becomes null.
 */
package com.zoho.dashboards.zdapp.navigation

import android.content.Intent

/**
 * Route args for a workspace screen, written to and read back from Intent extras.
 * workspaceId and orgId are mandatory, folderId is optional.
 */
data class ZDWorkspaceRouteArgs(
    val workspaceId: Long,
    val orgId: Long,
    val folderId: Long?,
) {
    companion object {
        /**
         * Default for missing longs; any value of zero or below is treated as missing.
         */
        private const val INVALID_ID = -1L

        fun putExtras(
            intent: Intent,
            workspaceId: Long,
            orgId: Long,
            folderId: Long? = null,
        ): Intent = intent.apply {
            putExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", workspaceId)
            putExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", orgId)
            // A null folderId writes no extra, so fromIntent reads it back as null.
            folderId?.let { putExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", it) }
        }

        fun fromIntent(intent: Intent): ZDWorkspaceRouteArgs? {
            val workspaceId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.WORKSPACE_ID", INVALID_ID)
            val orgId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.ORG_ID", INVALID_ID)
            // Example: workspaceId 5 with no ORG_ID extra reads orgId as -1 and returns null.
            if (workspaceId <= 0 || orgId <= 0) return null
            return ZDWorkspaceRouteArgs(
                workspaceId = workspaceId,
                orgId = orgId,
                folderId = intent.getLongExtra("com.zoho.dashboards.zdapp.extra.FOLDER_ID", INVALID_ID).takeIf { it > 0 },
            )
        }
    }
}
