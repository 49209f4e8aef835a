package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "drill to a chosen column" (D3) from the program's start: signed in, a link opens report 4005 (Tickets by
 * Channel, whose drill list goes Channel, then Priority); a tap on the Email bar shows the point's options, Drill among
 * them; Drill lists the table's columns (the local server's getDynamicDrillCols), and choosing Status, not the list's
 * next level, shows Email's tickets counted by status, as the server computes them from the Tickets table (stubs/data);
 * target/start/drillto.png.
 */
public class ZDDrillToColumnJobTest extends StartedAppTest {
    @Test
    public void theDrillOptionDrillsTheTappedPointToTheChosenColumn() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1002/view/4005", ReportViewActivity.class.getName());
        ZChart chart = ZDChartTooltipJobTest.chart(report.getWindow().getDecorView());
        float x = chart.getPosition(ZDChartTooltipJobTest.entry(chart, "Email"), 0).x, y = chart.getViewPortHandler().contentBottom() - 10;
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ZDStartTest.run(12);
        View drill = report.findViewById(R.id.drillData);
        assertEquals(View.VISIBLE, report.findViewById(R.id.drillOptionContainer).getVisibility());
        assertTrue(drill.isShown());
        drill.performClick();
        ZDStartTest.run(20);
        assertTrue(clickText("Status"));
        ZDStartTest.run(40);
        chart = ZDChartTooltipJobTest.chart(report.getWindow().getDecorView());
        Map<String, Double> shown = new TreeMap<>();
        for (DataSet set : chart.getData().getDataSets()) for (int i = 0; i < set.getEntryCount(); i++) shown.put(set.getEntryForIndex(i).xString, set.getEntryForIndex(i).getY());
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        ZDStartTest.show(report, texts, "drillto");
        // The Email rows of the Tickets table: Closed 3, Pending 1, Open 1.
        Map<String, Double> email = new TreeMap<>();
        email.put("Closed", 3.0);
        email.put("Open", 1.0);
        email.put("Pending", 1.0);
        assertEquals(email, shown);
    }

    /** Clicks the shown TextView (or its clickable parent) reading TEXT in any window. */
    private static boolean clickText(String text) throws Exception {
        for (View root : ZDStartTest.windows()) {
            List<View> found = new ArrayList<>();
            root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (!v.isShown() || !text.contentEquals(((TextView) v).getText())) continue;
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v.performClick();
            }
        }
        return false;
    }
}
