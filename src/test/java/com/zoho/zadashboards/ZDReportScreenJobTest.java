package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.zoho.charts.model.data.DataSet;
import com.zoho.dashboards.zdapp.navigation.ZDReportRouteArgs;
import com.zoho.dashboards.zdapp.report.ZDReportActivity;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The Compose report screen (ZDReportActivity, which nothing in the app starts yet), started directly with its route
 * arguments once signed in: it shows the rows the local server computes for report 4004 (target/start/report-screen.png),
 * and report 4001's bar chart draws the sales the server sums by region (report-screen-chart.png).
 */
public class ZDReportScreenJobTest extends StartedAppTest {
    @Test
    public void theReportScreenShowsTheRowsAndTheChartTheServerComputes() throws Exception {
        Activity report = open(4004, 1001);
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "report-screen");
        for (List<String> line : ZDReportJobTest.regionLines(ZDReportJobTest.find("reports", "4004"))) {
            assertTrue(line + " in " + texts, Collections.indexOfSubList(texts, line) >= 0);
        }

        Activity chart = start(4001, 1001);
        ZDStartTest.show(chart, ZDStartTest.screenTexts(chart.getWindow().getDecorView()), "report-screen-chart");
        DataSet set = ZDChartTooltipJobTest.chart(chart.getWindow().getDecorView()).getData().getDataSetByIndex(0);
        Map<String, Double> bars = new TreeMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) bars.put(set.getEntryForIndex(i).xString, set.getEntryForIndex(i).getY());
        assertEquals(ZDDrillJobTest.sales(1, null), bars);
    }

    /** Signed in, the report screen started with report REPORT of workspace WORKSPACE (organisation 6001). */
    static Activity open(long report, long workspace) throws Exception {
        ZDStartTest.signInToHome();
        return start(report, workspace);
    }

    private static Activity start(long report, long workspace) throws Exception {
        Intent intent = ZDReportRouteArgs.Companion.putExtras(new Intent(RuntimeEnvironment.getApplication(), ZDReportActivity.class),
                report, workspace, 6001L, null, null, null);
        Activity activity = Robolectric.buildActivity(ZDReportActivity.class, intent).setup().get();
        ZDStartTest.run(40);
        return activity;
    }
}
