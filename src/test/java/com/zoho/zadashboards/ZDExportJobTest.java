package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The job "export a view" (C9) from the program's start: signed in, a link opens dashboard 5001, which its "more"
 * menu exports twice, Back from the preview each time returning to its working screen; then a link opens report 4004
 * (Region Summary: Units and Sales of the Orders table 3001 by Region); its "more" menu's Export asks the local server
 * for the report's PDF, which the app saves and hands on in a share intent; the shared file's lines are the report's
 * rows computed here from stubs/data (region, sum of units, sum of sales).
 */
public class ZDExportJobTest extends StartedAppTest {
    @Test
    public void theMoreMenusExportADashboardTwiceAndAPdfOfTheReportsData() throws Exception {
        ZDStartTest.signInToHome();
        // A dashboard's more menu exports it; Back from its preview leaves the dashboard working (its cards laid out,
        // its more menu offering Export again), so it is exported a second time.
        Activity dashboard = ZDStartTest.openByLink("/workspace/1001/view/5001", DashboardActivity.class.getName());
        View cards = dashboard.findViewById(com.zoho.dashboards.R.id.dashboardRecyclerView);
        for (int i = 0; i < 2; i++) {
            assertTrue(cards.getHeight() > 0);
            assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboardMoreIcon).performClick());
            ZDStartTest.run(8);
            assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.zd_more_option_export_pdf)));
            assertEquals("application/pdf", sharedFrom(dashboard).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
            ZDStartTest.run(4);
            dashboard.onBackPressed();
            ZDStartTest.run(8);
        }
        assertTrue(cards.getHeight() > 0);

        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.R.string.zd_more_option_export_pdf)));
        Intent chooser = sharedFrom(report);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String pdf = new String(report.getContentResolver().openInputStream(file).readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        List<List<String>> lines = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\((.*)\\) Tj").matcher(pdf); m.find(); )
            lines.add(Arrays.asList(m.group(1).replaceAll("\\\\(.)", "$1").trim().split("\\s{2,}")));
        // Units (column 3) and Sales (column 4) of the Orders rows summed by Region (column 1).
        Map<String, double[]> sums = new TreeMap<>();
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables"))
                if (t.getAsJsonObject().get("viewId").getAsString().equals("3001"))
                    for (JsonElement row : t.getAsJsonObject().getAsJsonArray("rows")) {
                        JsonArray r = row.getAsJsonArray();
                        double[] s = sums.computeIfAbsent(r.get(1).getAsString(), k -> new double[2]);
                        s[0] += r.get(3).getAsDouble();
                        s[1] += r.get(4).getAsDouble();
                    }
        }
        DecimalFormat f = new DecimalFormat("0.##");
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            List<String> row = Arrays.asList(e.getKey(), f.format(e.getValue()[0]), f.format(e.getValue()[1]));
            assertTrue(row + " in " + lines, lines.stream().anyMatch(l -> l.size() > 3 && l.subList(0, 3).equals(row)));
        }
    }

    /** The share intent the screen ACTIVITY starts once its export is ready (up to 20 seconds). */
    private static Intent sharedFrom(Activity activity) throws Exception {
        Intent chooser = null;
        for (int i = 0; i < 80 && chooser == null; i++) {
            ZDStartTest.run(1);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no share intent", chooser);
        return chooser;
    }
}
