/*
 * Checks how ZDDeepLinkParser maps link paths to routes, passing each path as its non-empty
 * segments. Known shapes open their screens and carry their numeric ids. Anything else, such as
 * too few or too many segments or a non-numeric id, falls back to the browser.
 */
package com.zoho.dashboards.zdapp.launcher.deeplink

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job A8 (open an App Link): the launcher turns a link's path into the screen to open. */
class ZDDeepLinkParserTest {

    /**
     * Splitting on '/' and dropping empty parts turns the empty path into an empty list and
     * ignores leading, trailing or doubled slashes.
     */
    private fun route(path: String) = ZDDeepLinkParser.parse(path.split('/').filter { it.isNotEmpty() })

    @Test
    fun pathsOpenTheirScreens() {
        assertEquals(ZDDeepLinkRoute.Home, route(""))
        assertEquals(ZDDeepLinkRoute.Home, route("ZDBHome.cc"))
        assertEquals(ZDDeepLinkRoute.Workspace(42), route("reports/workspace/42"))
        assertEquals(ZDDeepLinkRoute.ViewLookup(7), route("open-view/7"))
        // In this form the number after the second segment becomes the workspace (12), and the
        // number after view becomes the view id (34).
        assertEquals(ZDDeepLinkRoute.ViewLookup(34, workspaceId = 12), route("reports/x/12/view/34"))
    }

    @Test
    fun otherShapesGoToTheBrowser() {
        assertEquals(ZDDeepLinkRoute.Browser, route("reports"))
        assertEquals(ZDDeepLinkRoute.Browser, route("workspace/sample"))
        assertEquals(ZDDeepLinkRoute.Browser, route("workspace/abc"))
        assertEquals(ZDDeepLinkRoute.Browser, route("open-view/1/2"))
        assertEquals(ZDDeepLinkRoute.Browser, route("x/12/view/abc"))
    }
}
