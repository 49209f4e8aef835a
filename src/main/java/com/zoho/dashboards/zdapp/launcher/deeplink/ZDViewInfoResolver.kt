package com.zoho.dashboards.zdapp.launcher.deeplink

import unnamed.ZDViewInfoModal

/** Resolves a view id to [ZDResolvedViewInfo], or null when it can't be resolved. */
fun interface ZDViewInfoResolver {
    suspend fun resolve(viewId: Long): ZDResolvedViewInfo?
}

/**
 * Unparsable or non-positive view ids use fallbackViewId. Unparsable workspace and org ids become
 * 0. A parentViewId of "0" becomes null.
 */
internal fun ZDViewInfoModal.toResolved(fallbackViewId: Long): ZDResolvedViewInfo =
    ZDResolvedViewInfo(
        viewId = viewId.toLongOrNull()?.takeIf { it > 0L } ?: fallbackViewId,
        viewType = viewType,
        workspaceId = workspaceId.toLongOrNull() ?: 0L,
        orgId = orgId.toLongOrNull() ?: 0L,
        parentViewId = parentViewId.toLongOrNull()?.takeIf { it > 0L },
    )
