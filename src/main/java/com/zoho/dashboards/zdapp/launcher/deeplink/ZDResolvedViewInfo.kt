package com.zoho.dashboards.zdapp.launcher.deeplink

/** Resolved view metadata for a view id. */
data class ZDResolvedViewInfo(
    val viewId: Long,
    val viewType: String,
    val workspaceId: Long,
    val orgId: Long,
    val parentViewId: Long?,
)
