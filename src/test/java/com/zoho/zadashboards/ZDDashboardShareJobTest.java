package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import org.junit.Test;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The job "remove a share" (C5) from the dashboard screen: signed in, a link opens dashboard 5001 and its more menu's
 * "Share" opens the share screen. Its "Who can access" lists Chen Wei (stubs/data/shares.json); a long press, the
 * delete button and Yes remove the share on the server (dashboard-unshare.png).
 */
public class ZDDashboardShareJobTest extends StartedAppTest {
    @Test
    public void removingAShareRemovesItOnTheServer() throws Exception {
        Activity dashboard = openShare();
        String details = System.getProperty("zd.local.server") + "/zd/workspaces/1001/share/shareddetails?CONFIG=" + URLEncoder.encode("{\"viewIds\":[5001]}", "UTF-8");
        assertTrue(read(details).contains("chen.wei@example.com"));
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.share_view_who_can_access)));
        ZDStartTest.run(12);
        SemanticsNode chen = ZDStartTest.findNode(null, n -> String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText())).equals("[Chen Wei]"));
        while (SemanticsConfigurationKt.getOrNull(chen.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()) == null) chen = chen.getParent();
        ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(chen.getConfig(), SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
        ZDStartTest.run(4);
        ZDStartTest.clickTagged("deleteButton");
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.reportData_table_boolean_yes)));
        ZDStartTest.run(20);
        ZDStartTest.show(dashboard, texts(), "dashboard-unshare");
        assertFalse(read(details).contains("chen.wei@example.com"));
    }

    /** Signs in, opens dashboard 5001 by link and its more menu's Share; the dashboard screen. */
    static Activity openShare() throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = ZDStartTest.openByLink("/workspace/1001/view/5001", "com.zoho.dashboards.dashboardView.view.DashboardActivity");
        assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboardMoreIcon).performClick());
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.zd_share_option)));
        ZDStartTest.run(40);
        return dashboard;
    }

    /** The texts of all the app's windows. */
    static List<String> texts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        return texts;
    }

    static String read(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) { return in.useDelimiter("\\A").next(); }
    }
}
