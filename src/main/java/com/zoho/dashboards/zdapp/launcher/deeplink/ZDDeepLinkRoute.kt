package com.zoho.dashboards.zdapp.launcher.deeplink

/**
 * Routing decision for a parsed deep link.
 *
 * Pure data — no Android references, safe to unit-test on the JVM.
 */
sealed class ZDDeepLinkRoute {
    data object Home : ZDDeepLinkRoute()
    data class Workspace(val workspaceId: Long) : ZDDeepLinkRoute()
    /**
     * workspaceId is null when the path carried only a view id, as in the open-view form.
     */
    data class ViewLookup(
        val viewId: Long,
        val workspaceId: Long? = null,
    ) : ZDDeepLinkRoute()
    /** Fallback for paths that match no other route. */
    data object Browser : ZDDeepLinkRoute()
}
