package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.plot.container.ChartContainer;

import org.junit.Test;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * The job "edit a dashboard's layout" (C3): dashboard 5005, laid out on the phone (stubs/data), opens by link with its
 * cards, which draw their charts; a long press on its first card enters edit mode (Done shows, the comment button
 * hides) and Cancel leaves it; again in edit mode, dragging the card's bottom handle down makes it taller, and Done
 * saves the layout (PUT /dashboards/5005), which the server keeps and answers again (edit-layout.png); after Cancel
 * and after Done the comment button shows again.
 */
public class ZDEditLayoutJobTest extends StartedAppTest {
    @Test
    public void aResizedCardIsSavedOnTheServer() throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = ZDStartTest.openByLink("/workspace/1001/view/5005", "com.zoho.dashboards.dashboardView.view.DashboardActivity");
        assertTrue(read("/zd/dashboards/5005").contains("\"iphone_height\":6,\"iphone_width\":12"));
        RecyclerView list = dashboard.findViewById(com.zoho.dashboards.R.id.dashboardRecyclerView);
        // Its cards draw their charts: the first card's chart paints more than a plain background.
        ZDStartTest.run(8);
        View chart = ((ChartContainer) list.getChildAt(0).findViewById(com.zoho.dashboards.R.id.dashboardChartContainer)).getChart();
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < picture.getWidth(); x += 4) for (int y = 0; y < picture.getHeight(); y += 4) colours.add(picture.getPixel(x, y));
        assertTrue(colours.size() > 3);
        // Edit mode hides the comment button; Cancel leaves edit mode and shows it again.
        View comment = dashboard.findViewById(com.zoho.dashboards.R.id.dashboard_commentIcon);
        View done = dashboard.findViewById(com.zoho.dashboards.R.id.dashboard_done_button);
        assertTrue(comment.isShown());
        assertTrue(list.getChildAt(0).performLongClick());
        ZDStartTest.run(12);
        assertTrue(done.isShown() && !comment.isShown());
        assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboard_cancel_button).performClick());
        ZDStartTest.run(12);
        assertTrue(!done.isShown() && comment.isShown());
        assertTrue(list.getChildAt(0).performLongClick());
        ZDStartTest.run(12);
        View bottom = dashboard.findViewById(com.zoho.dashboards.R.id.resizeBottom);
        assertTrue(done.isShown() && bottom.isShown());
        // The handle is dragged 200 pixels down (about six grid rows), which the card snaps to its tallest size.
        long t = SystemClock.uptimeMillis();
        bottom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int i = 1; i <= 10; i++) bottom.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5, 5 + i * 20, 0));
        bottom.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 5, 205, 0));
        ZDStartTest.run(4);
        ZDStartTest.show(dashboard, ZDStartTest.screenTexts(dashboard.getWindow().getDecorView()), "edit-layout");
        assertTrue(done.performClick());
        ZDStartTest.run(12);
        assertTrue(!done.isShown() && comment.isShown());
        assertTrue(read("/zd/dashboards/5005").contains("\"iphone_height\":10,\"iphone_width\":12"));
    }

    private static String read(String path) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new URL(System.getProperty("zd.local.server") + path).openStream(), "UTF-8")) { return in.useDelimiter("\\A").next(); }
    }
}
