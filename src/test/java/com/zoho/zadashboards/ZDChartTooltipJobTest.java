package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "chart interactions" (D2) from the program's start: signed in, a link opens report 4001 (Sales by Region, a
 * bar chart of the Orders table's sales summed by region, stubs/data); its tooltip lists the chart's series, and tapping
 * the East bar shows the bar's values there: the series with East's sales as the server computed them, and the region
 * (charttap.png). Then report 4003 (Monthly Sales, a line chart of two series): tapping a series in its tooltip (the
 * chart's legend) hides that series from the chart and leaves the other (legend.png).
 */
public class ZDChartTooltipJobTest extends StartedAppTest {
    @Test
    public void tappingABarShowsItsValuesAndTappingASeriesHidesIt() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4001", ReportViewActivity.class.getName());
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Sum of Sales") && !texts.contains("East"));
        ZChart chart = chart(report.getWindow().getDecorView());
        float x = chart.getPosition(entry(chart, "East"), 0).x, y = chart.getViewPortHandler().contentBottom() - 10;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ZDStartTest.run(12);
        texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        ZDStartTest.show(report, texts, "charttap");
        List<String> values = Arrays.asList("Sum of Sales", new DecimalFormat("0.##").format(ZDDrillJobTest.sales(1, null).get("East")), "Region", "East");
        assertTrue(values + " in " + texts, Collections.indexOfSubList(texts, values) >= 0);

        Activity line = ZDStartTest.openByLink("/workspace/1001/view/4003", ReportViewActivity.class.getName());
        assertTrue(ZDStartTest.click(line.getWindow().getDecorView(), "Sum of Units"));
        ZDStartTest.run(12);
        ZDStartTest.show(line, ZDStartTest.screenTexts(line.getWindow().getDecorView()), "legend");
        Map<String, Boolean> shown = new TreeMap<>();
        for (DataSet set : chart(line.getWindow().getDecorView()).getData().getDataSets()) shown.put(set.getLabel(), set.isVisible());
        assertTrue(shown.toString(), shown.get("Sum of Units") == Boolean.FALSE && shown.get("Sum of Sales") == Boolean.TRUE);
    }

    /** The report's chart (the first chart view under V). */
    static ZChart chart(View v) {
        for (int i = 0; !(v instanceof ZChart) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ZChart c = chart(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return v instanceof ZChart ? (ZChart) v : null;
    }

    /** The chart's entry at the category X. */
    static Entry entry(ZChart chart, String x) {
        DataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) if (x.equals(set.getEntryForIndex(i).xString)) return set.getEntryForIndex(i);
        throw new AssertionError("no " + x + " in the chart");
    }
}
