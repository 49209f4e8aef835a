package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.io.FileReader;
import java.util.List;
import java.util.TreeSet;

/**
 * The job "filter a dashboard" from the program's start: signed in, a link opens dashboard 5001; its filter
 * bar's Region chip opens the value list (the server's distinct regions of the Orders table, stubs/data), North alone is
 * picked and applied, and the Region Summary card then shows only North with its sum of Units; target/start/filter.png.
 */
public class ZDFilterJobTest extends StartedAppTest {
    @Test
    public void pickingARegionShowsOnlyItsData() throws Exception {
        ZDStartTest.signInToHome();
        Robolectric.buildActivity(ZDLauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("zd.local.server") + "/workspace/1001/view/5001"))).setup();
        Intent next = ZDStartTest.runToNextActivity();
        while (!next.getComponent().getClassName().equals(DashboardActivity.class.getName())) next = ZDStartTest.runToNextActivity();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, next);
        // The first legacy screen recreates itself once for the theme (see ZDDashboardJobTest); the new one is up.
        try { controller.setup(); } catch (NullPointerException e) { }
        Activity dashboard = controller.get();
        TreeSet<String> regions = new TreeSet<>(); // the Orders table's regions, and North's sum of Units
        int north = 0;
        for (JsonElement e : JsonParser.parseReader(new FileReader("../stubs/data/tables.json")).getAsJsonObject().getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows")) {
            JsonArray row = e.getAsJsonArray();
            regions.add(row.get(1).getAsString());
            if (row.get(1).getAsString().equals("North")) north += row.get(3).getAsInt();
        }
        for (int i = 0; i < 80 && !texts(dashboard.getWindow().getDecorView()).contains("East"); i++) ZDStartTest.run(1);
        assertTrue(ZDStartTest.click(dashboard.getWindow().getDecorView(), "Region"));
        ZDStartTest.run(12);
        List<View> windows = ZDStartTest.windows();
        assertTrue(texts(windows.get(windows.size() - 1)).containsAll(regions));
        assertTrue(click(windows, "All") && click(windows, "North") && click(windows, com.zoho.dashboards.R.id.selectionApplyButton)); // All starts picked: unpick all, pick North, apply
        List<String> texts = texts(dashboard.getWindow().getDecorView());
        for (int i = 0; i < 80 && (texts.contains("East") || !texts.contains(String.valueOf(north))); i++, ZDStartTest.run(1)) texts = texts(dashboard.getWindow().getDecorView());
        ZDStartTest.show(dashboard, texts, "filter");
        assertTrue("not only North " + north + ": " + texts, texts.contains("North") && texts.contains(String.valueOf(north)) && texts.stream().noneMatch(t -> !t.equals("North") && regions.contains(t)));
        org.junit.Assert.assertEquals(List.of("North"), ((com.zoho.charts.plot.container.ChartContainer) ((androidx.recyclerview.widget.RecyclerView) dashboard.findViewById(com.zoho.dashboards.R.id.dashboardRecyclerView)).findContainingItemView(find(dashboard.getWindow().getDecorView(), "Sales by Region")).findViewById(com.zoho.dashboards.R.id.dashboardChartContainer)).getChart().getXAxis().getCurrentAxisCategory()); // the reloaded bar chart's x labels
    }
    /** The texts of ROOT after a draw at its full size (as a display's frame, which lays out the table's lazy rows). */
    private static List<String> texts(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        return ZDStartTest.screenTexts(root);
    }

    /** Clicks the first view that shows TEXT or has the ID TEXT (its nearest clickable ancestor) in the top window. */
    private static boolean click(List<View> windows, Object text) {
        View v = find(windows.get(windows.size() - 1), text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

    private static View find(View v, Object text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (text.equals(v.getId()) || v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text) != null) return find(((ViewGroup) v).getChildAt(i), text);
        return null;
    }
}
