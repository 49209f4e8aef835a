package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

/**
 * The job "comment on a dashboard" (C6) from the dashboard screen: signed in, a link opens dashboard 5001; its comment
 * button shows the dashboard's comments as the local server lists them (stubs/data/comments.json), and so does its
 * more menu's "Comments" (dashboard-comments.png); there a dashboard added from the composer opens in its preview,
 * whose Send posts it in a comment the server keeps.
 */
public class ZDDashboardCommentsJobTest extends StartedAppTest {
    @Test
    public void theCommentButtonAndTheMoreMenuOpenTheDashboardsComments() throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = ZDStartTest.openByLink("/workspace/1001/view/5001", "com.zoho.dashboards.dashboardView.view.DashboardActivity");
        assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboard_commentIcon).performClick());
        ZDStartTest.run(20);
        List<String> texts = ZDStartTest.screenTexts(dashboard.getWindow().getDecorView());
        ZDStartTest.show(dashboard, texts, "dashboard-comments");
        assertTrue("no comments in " + texts, texts.contains("East is ahead of plan this quarter."));
        // Back closes them; the more menu's Comments opens them again.
        dashboard.onBackPressed();
        ZDStartTest.run(8);
        assertTrue(!ZDStartTest.screenTexts(dashboard.getWindow().getDecorView()).contains("East is ahead of plan this quarter."));
        assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboardMoreIcon).performClick());
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.zd_comments_option)));
        ZDStartTest.run(20);
        assertTrue(ZDStartTest.screenTexts(dashboard.getWindow().getDecorView()).contains("East is ahead of plan this quarter."));
        // The composer's add button, Add dashboard, and a dashboard of the list: its preview opens, and its Send
        // returns it to the comments, which post it to the server.
        assertTrue(ZDStartTest.clickInWindows("Add Attachment"));
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.zd_comment_add_dashboard_title)));
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows("Regional Targets"));
        Activity preview = ZDStartTest.startNext("com.zoho.dashboards.dashboardView.view.DashboardPreviewActivity");
        ZDStartTest.run(40);
        assertTrue(preview.findViewById(com.zoho.dashboards.R.id.dashboard_done_button).performClick());
        shadowOf(dashboard).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        ZDStartTest.run(20);
        try (Scanner in = new Scanner(new URL(System.getProperty("zd.local.server") + "/zd/workspace/1001/view/5001/discussion").openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("\"reportId\":\"5005\""));
        }
    }
}
