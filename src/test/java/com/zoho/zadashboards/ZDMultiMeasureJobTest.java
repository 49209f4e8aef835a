package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "view a report" (D1) for a chart of two measures, from the program's start: signed in, a link opens report
 * 4003 (Monthly Sales, a line chart of the Orders table's sales and units summed by month, stubs/data); both series
 * draw their points, each month with the sums the server computes; target/start/twomeasures.png. Each tap on a series
 * in its legend toggles it: hidden, shown again, hidden.
 */
public class ZDMultiMeasureJobTest extends StartedAppTest {
    @Test
    public void bothMeasuresDrawTheirPointsAndEachLegendTapTogglesItsSeries() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4003", ReportViewActivity.class.getName());
        ZDStartTest.show(report, ZDStartTest.screenTexts(report.getWindow().getDecorView()), "twomeasures");
        ZChart chart = ZDChartTooltipJobTest.chart(report.getWindow().getDecorView());
        Map<String, Map<String, Double>> shown = new TreeMap<>();
        for (DataSet set : chart.getData().getDataSets()) {
            Map<String, Double> points = shown.computeIfAbsent(set.getLabel(), k -> new TreeMap<>());
            for (int i = 0; i < set.getEntryCount(); i++) points.put(set.getEntryForIndex(i).xString, set.getEntryForIndex(i).getY());
        }
        // The Orders rows' sales (column 4) and units (3) summed by the month of their date (0).
        Map<String, Map<String, Double>> sums = new TreeMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), month = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            JsonArray rows = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows");
            for (JsonElement e : rows) {
                JsonArray r = e.getAsJsonArray();
                String m = month.format(day.parse(r.get(0).getAsString()));
                sums.computeIfAbsent("Sum of Sales", k -> new TreeMap<>()).merge(m, r.get(4).getAsDouble(), Double::sum);
                sums.computeIfAbsent("Sum of Units", k -> new TreeMap<>()).merge(m, r.get(3).getAsDouble(), Double::sum);
            }
        }
        assertEquals(sums, shown);
        for (boolean visible : new boolean[]{false, true, false}) {
            assertTrue(ZDStartTest.click(report.getWindow().getDecorView(), "Sum of Units"));
            // The legend applies a tap once it has been still for 0.65 s, and settles as the chart's half-second change ends.
            ZDStartTest.run(20);
            for (DataSet set : ZDChartTooltipJobTest.chart(report.getWindow().getDecorView()).getData().getDataSets())
                assertEquals(set.getLabel(), set.getLabel().equals("Sum of Units") ? visible : true, set.isVisible());
        }
    }
}
