package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "drill down" (D3) from the program's start: signed in, a link opens report 4001 (Sales by Region, a bar
 * chart whose drill goes Region, then Product); pulling the East bar up to the chart's top drills it: the app asks the
 * local server for the chart with the tapped value as its drill criterion, and the chart then shows East's products
 * with their sales, computed by the server from the Orders table (stubs/data); target/start/drill.png.
 */
public class ZDDrillJobTest extends StartedAppTest {
    @Test
    public void pullingABarUpDrillsIntoItsNextLevel() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4001", ReportViewActivity.class.getName());
        ZChart chart = ZDChartTooltipJobTest.chart(report.getWindow().getDecorView());
        Entry east = ZDChartTooltipJobTest.entry(chart, "East");
        float x = chart.getPosition(east, 0).x, top = chart.getPosition(east, 0).y, y = chart.getViewPortHandler().contentBottom() - 10;
        // The finger goes down on the bar, moves past the touch slop, and pulls the bar up until its top passes the
        // chart's top (the bar follows the finger threefold: five steps of a thirteenth of the way); it rests and lifts.
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        float slop = ViewConfiguration.get(report).getScaledTouchSlop() + 1;
        for (int i = 0; i <= 5; i++) chart.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x, y -= i == 0 ? slop : top / 13, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t += 300, MotionEvent.ACTION_MOVE, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t += 300, MotionEvent.ACTION_UP, x, y, 0));
        ZDStartTest.run(40);
        chart = ZDChartTooltipJobTest.chart(report.getWindow().getDecorView());
        Map<String, Double> shown = new TreeMap<>();
        for (DataSet set : chart.getData().getDataSets()) for (int i = 0; i < set.getEntryCount(); i++) shown.put(set.getEntryForIndex(i).xString, set.getEntryForIndex(i).getY());
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        ZDStartTest.show(report, texts, "drill");
        // East's products (column 2) with their sales summed over the Orders rows of East.
        assertEquals(sales(2, "East"), shown);
    }

    /** The Orders table's (stubs/data) sales summed by column GROUP, over the rows of REGION (all for null). */
    static Map<String, Double> sales(int group, String region) throws Exception {
        Map<String, Double> sums = new TreeMap<>();
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables")) {
                if (!t.getAsJsonObject().get("viewId").getAsString().equals("3001")) continue;
                for (JsonElement row : t.getAsJsonObject().getAsJsonArray("rows")) {
                    JsonArray r = row.getAsJsonArray();
                    if (region == null || r.get(1).getAsString().equals(region)) sums.merge(r.get(group).getAsString(), r.get(4).getAsDouble(), Double::sum);
                }
            }
        }
        return sums;
    }
}
