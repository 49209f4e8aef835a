package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

/**
 * The job "comment on a dashboard" (C6) from the dashboard screen: signed in, a link opens dashboard 5001; its comment
 * button shows the dashboard's comments as the local server lists them (stubs/data/comments.json), and so does its
 * more menu's "Comments" (dashboard-comments.png).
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
    }
}
