package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.zoho.charts.model.data.DataSet;
import com.zoho.dashboards.zdapp.navigation.ZDReportRouteArgs;
import com.zoho.dashboards.zdapp.report.ZDReportActivity;
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApplyFilterAction;
import unnamed.Filter2;
import unnamed.ListState;
import unnamed.SetFilterValueAction;
import unnamed.ZDDashboardFilterDefinitionKey;
import unnamed.ZDDashboardFilterDefinitionKeyKt;

/**
 * The Compose report screen (ZDReportActivity, which nothing in the app starts yet), started directly with its route
 * arguments once signed in: it shows the rows the local server computes for report 4004 (target/start/report-screen.png)
 * with its user filters' capsules, and East applied to its Region filter reloads it with East's row alone
 * (report-screen-filtered.png); report 4001's bar chart draws the sales the server sums by region (report-screen-chart.png).
 */
public class ZDReportScreenJobTest extends StartedAppTest {
    @Test
    public void theReportScreenShowsTheRowsAndTheChartTheServerComputes() throws Exception {
        Activity report = open(4004, 1001);
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "report-screen");
        List<List<String>> lines = ZDReportJobTest.regionLines(ZDReportJobTest.find("reports", "4004"));
        for (List<String> line : lines) {
            assertTrue(line + " in " + texts, Collections.indexOfSubList(texts, line) >= 0);
        }
        // Its user filters (the server's, one per text column of its table) show as capsules, at every value.
        assertTrue("Region's capsule in " + texts, texts.containsAll(List.of("Region", "Filter all selected")));
        // East applied to Region (as a report's filter actions come) reloads the report with it: East's row alone.
        ZDReportViewModel model = new ViewModelProvider((ComponentActivity) report).get(ZDReportViewModel.class);
        ZDDashboardFilterDefinitionKey region = ZDDashboardFilterDefinitionKeyKt.filterDefinitionKeyOf("2", "Region");
        model.process(new Filter2(new SetFilterValueAction(region, new ListState(List.of("East"), false, false, List.of(), false))));
        model.process(new Filter2(new ApplyFilterAction(region)));
        Predicate<List<String>> eastAlone = t -> lines.stream().allMatch(l -> l.get(0).equals("East") == Collections.indexOfSubList(t, l) >= 0);
        for (int i = 0; i < 40 && !eastAlone.test(texts); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        }
        ZDStartTest.show(report, texts, "report-screen-filtered");
        assertTrue("East's row alone in " + texts, eastAlone.test(texts));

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
