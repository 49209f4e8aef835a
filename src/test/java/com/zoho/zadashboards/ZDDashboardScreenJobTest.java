package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.zoho.dashboards.zdapp.dashboard.ZDDashboardActivity;
import com.zoho.dashboards.zdapp.navigation.ZDDashboardRouteArgs;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Compose dashboard screen (ZDDashboardActivity, which nothing in the app starts yet), started directly with its
 * route arguments once signed in: titled with dashboard 5001's name, it shows a card per report of its layout, each
 * loaded from the local server; the summary card (Region Summary) shows the sums the server computes from the rows
 * (target/start/dashboard-screen.png). A tall window keeps all four cards in view.
 */
public class ZDDashboardScreenJobTest extends StartedAppTest {
    @Test
    @Config(qualifiers = "h1600dp")
    public void theDashboardScreenShowsItsCardsWithTheirData() throws Exception {
        ZDStartTest.signInToHome();
        Intent intent = ZDDashboardRouteArgs.Companion.putExtras(new Intent(RuntimeEnvironment.getApplication(), ZDDashboardActivity.class),
                5001L, 1001L, 6001L, null, false);
        Activity dashboard = Robolectric.buildActivity(ZDDashboardActivity.class, intent).setup().get();
        List<String> titles = new ArrayList<>();
        titles.add(ZDReportJobTest.find("dashboards", "5001").get("viewName").getAsString());
        for (String report : new String[]{"4001", "4002", "4003", "4004"}) titles.add(ZDReportJobTest.find("reports", report).get("viewName").getAsString());
        List<List<String>> sums = ZDReportJobTest.regionLines(ZDReportJobTest.find("reports", "4004"));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !(texts.containsAll(titles) && shows(texts, sums)); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(dashboard.getWindow().getDecorView());
        }
        ZDStartTest.show(dashboard, texts, "dashboard-screen");
        assertTrue("missing " + titles + " in " + texts, texts.containsAll(titles));
        assertTrue("missing " + sums + " in " + texts, shows(texts, sums));
    }

    private static boolean shows(List<String> texts, List<List<String>> lines) {
        for (List<String> line : lines) if (Collections.indexOfSubList(texts, line) < 0) return false;
        return true;
    }
}
