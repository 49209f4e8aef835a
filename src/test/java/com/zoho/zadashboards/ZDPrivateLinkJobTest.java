package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;

/**
 * The job "share by link" (C5) from the dashboard screen: its share screen's link rows show the server's publish
 * configuration (publish/config), and "Access without login" with Done makes a private link, which the server keeps
 * and the screen then shows (dashboard-private-link.png).
 */
public class ZDPrivateLinkJobTest extends StartedAppTest {
    private static final String SERVER_VIEW = "/zd/workspaces/1001/views/5001";

    @Test
    public void theLinkRowsShowAndAPrivateLinkIsMade() throws Exception {
        Activity dashboard = ZDDashboardShareJobTest.openShare();
        assertTrue(ZDDashboardShareJobTest.read(System.getProperty("zd.local.server") + SERVER_VIEW + "/publish/config").contains("\"isPrivate\":false"));
        assertTrue(ZDDashboardShareJobTest.texts().contains(dashboard.getString(com.zoho.dashboards.R.string.share_access_within_org_or_external)));
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.share_access_without_login)));
        ZDStartTest.run(8);
        ZDStartTest.clickTagged("done");
        ZDStartTest.run(20);
        ZDStartTest.show(dashboard, ZDDashboardShareJobTest.texts(), "dashboard-private-link");
        assertTrue(ZDDashboardShareJobTest.read(System.getProperty("zd.local.server") + SERVER_VIEW + "/publish/config").contains("\"isPrivate\":true"));
        String link = ZDDashboardShareJobTest.read(System.getProperty("zd.local.server") + SERVER_VIEW + "/publish/privatelink").replaceAll(".*\"privateUrl\":\"([^\"]+)\".*", "$1");
        assertTrue("the screen shows no private link " + link + ": " + ZDDashboardShareJobTest.texts(), ZDDashboardShareJobTest.texts().contains(link));
    }
}
