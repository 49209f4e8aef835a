package com.zoho.dashboards.zdapp.launcher.deeplink

/**
 * Pure parser: turns a URI's path segments into a [ZDDeepLinkRoute]. Holds no state.
 *
 * Path grammar (the first "reports" segment is removed before matching):
 * ```
 *  [] or [ZDBHome.cc]              -> Home
 *  workspace, <wsId>               -> Workspace(wsId)
 *  workspace, sample               -> Browser
 *  open-view, <viewId>             -> ViewLookup(viewId)
 *  open-view, <a>, <b>             -> Browser
 *  reports, workspace, <wsId>      -> Workspace(wsId)
 *  <any>, <wsId>, view, <viewId>   -> ViewLookup(viewId, workspaceId = wsId)
 * ```
 *
 * Any non-matching shape falls back to [ZDDeepLinkRoute.Browser].
 */
object ZDDeepLinkParser {

    fun parse(pathSegments: List<String>): ZDDeepLinkRoute {
        // This runs before "reports" is removed, so a lone "reports" segment becomes an empty list
        // and yields Browser, not Home.
        if (pathSegments.isEmpty() || (pathSegments.size == 1 && pathSegments[0] == "ZDBHome.cc")) {
            return ZDDeepLinkRoute.Home
        }

        val segments = ArrayList(pathSegments)
        // Only the first "reports" is removed: [reports, workspace, 5] becomes [workspace, 5].
        segments.remove("reports")

        return when {
            // workspace/<wsId>
            segments.size == 2 && segments[0] == "workspace" -> {
                if (segments[1] == "sample") {
                    ZDDeepLinkRoute.Browser
                } else {
                    // Non-numeric or out-of-range ids give null and fall back to Browser.
                    val wsId = segments[1].toLongOrNull()
                    if (wsId != null) ZDDeepLinkRoute.Workspace(wsId) else ZDDeepLinkRoute.Browser
                }
            }

            // open-view/<viewId>
            segments.size == 2 && segments[0] == "open-view" -> {
                val viewId = segments[1].toLongOrNull()
                if (viewId != null) ZDDeepLinkRoute.ViewLookup(viewId) else ZDDeepLinkRoute.Browser
            }

            // open-view/<a>/<b>
            segments.size == 3 && segments[0] == "open-view" -> ZDDeepLinkRoute.Browser

            // <any>/<wsId>/view/<viewId>
            segments.size == 4 &&
                segments[2] == "view" -> {
                // Segment 0 is ignored, so [x, 12, view, 34] gives ViewLookup(34, workspaceId =
                // 12).
                val wsId = segments[1].toLongOrNull()
                val viewId = segments[3].toLongOrNull()
                if (wsId != null && viewId != null) {
                    ZDDeepLinkRoute.ViewLookup(viewId, workspaceId = wsId)
                } else {
                    ZDDeepLinkRoute.Browser
                }
            }

            else -> ZDDeepLinkRoute.Browser
        }
    }
}
