package com.zoho.dashboards.zdapp.launcher.deeplink

/** Resolves a workspace's owning org id, or null when it is unknown. */
fun interface ZDWorkspaceOrgResolver {
    /**
     * This suspends, so call it from a coroutine. Null means no usable org id.
     */
    suspend fun resolveOrgId(workspaceId: Long): Long?
}
