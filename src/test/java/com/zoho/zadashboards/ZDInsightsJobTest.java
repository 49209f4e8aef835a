package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "Zia insights for a report" (D5) from the program's start: signed in, a link opens report 4004 (Units and
 * Sales of the Orders table by Region); its "more" menu's Insights shows the insights the local server computes from
 * stubs/data: the total of Sum of Sales over the regions and the region with the highest, with its share (insights.png).
 */
public class ZDInsightsJobTest extends StartedAppTest {
    @Test
    public void theReportMenusInsightsShowInsightsComputedFromTheData() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.R.string.zd_insights_option)));
        ZDStartTest.run(40);
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "insights");
        // Sales (column 4) of the Orders rows (report 4004's source 3001) summed by Region (column 1).
        Map<String, Double> sales = new TreeMap<>();
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables"))
                if (t.getAsJsonObject().get("viewId").getAsString().equals("3001"))
                    for (JsonElement row : t.getAsJsonObject().getAsJsonArray("rows")) {
                        JsonArray r = row.getAsJsonArray();
                        sales.merge(r.get(1).getAsString(), r.get(4).getAsDouble(), Double::sum);
                    }
        }
        double total = sales.values().stream().mapToDouble(Double::doubleValue).sum();
        String top = Collections.max(sales.entrySet(), Map.Entry.comparingByValue()).getKey();
        DecimalFormat f = new DecimalFormat("#,##0.##");
        String narration = "Sum of Sales is " + f.format(total) + " across " + sales.size() + " Region values.";
        String highest = top + " has the highest Sum of Sales: " + f.format(sales.get(top)) + " (" + f.format(sales.get(top) * 100 / total) + "% of the total).";
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(narration)));
        assertTrue(texts.toString(), texts.contains(highest));
    }

}
