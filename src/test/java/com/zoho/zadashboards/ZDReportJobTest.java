package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "view a report" (D1) from the program's start: signed in, a link to report 4004 on the local server's host
 * opens the launcher, which looks the view up and opens the report screen; it shows the report's title, its columns
 * and the rows the server computes from stubs/data (report 4004 sums Units and Sales and averages Sales of the Orders
 * table by Region); target/start/report.png.
 */
public class ZDReportJobTest extends StartedAppTest {
    @Test
    public void aLinkToAReportShowsItsTitleColumnsAndComputedRows() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "report");
        JsonObject view = find("reports", "4004");
        assertTrue(texts.contains(view.get("viewName").getAsString()));
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("Region", "Sum of Units", "Sum of Sales", "Average of Sales")) >= 0);
        for (List<String> line : regionLines(view)) assertTrue(line.toString(), Collections.indexOfSubList(texts, line) >= 0);
    }

    /**
     * The rows report VIEW (4004) shows, as the server computes them from stubs/data: each region of the source table
     * (column 1), with its units (3) and sales (4) summed and its sales averaged.
     */
    static List<List<String>> regionLines(JsonObject view) throws Exception {
        Map<String, double[]> regions = new TreeMap<>();
        for (JsonElement row : find("tables", view.get("source").getAsString()).getAsJsonArray("rows")) {
            JsonArray r = row.getAsJsonArray();
            double[] sums = regions.computeIfAbsent(r.get(1).getAsString(), k -> new double[3]);
            sums[0] += r.get(3).getAsDouble();
            sums[1] += r.get(4).getAsDouble();
            sums[2]++;
        }
        DecimalFormat shown = new DecimalFormat("#,##0.##");
        assertTrue(regions.keySet().equals(new java.util.HashSet<>(Arrays.asList("East", "North", "South", "West"))));
        List<List<String>> lines = new java.util.ArrayList<>();
        for (Map.Entry<String, double[]> e : regions.entrySet()) {
            double[] v = e.getValue();
            lines.add(Arrays.asList(e.getKey(), shown.format(v[0]), shown.format(v[1]), shown.format(v[1] / v[2])));
        }
        return lines;
    }

    /** The entry of stubs/data/FILE.json whose viewId is ID. */
    static JsonObject find(String file, String id) throws Exception {
        try (FileReader in = new FileReader("../stubs/data/" + file + ".json")) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray(file))
                if (v.getAsJsonObject().get("viewId").getAsString().equals(id)) return v.getAsJsonObject();
        }
        throw new AssertionError("no view " + id + " in " + file);
    }
}
