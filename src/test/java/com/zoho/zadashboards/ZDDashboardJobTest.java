package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "open and view a dashboard" from the program's start: signed in, a link to dashboard 5001 on the
 * local server's host opens the launcher, which looks the view up and opens the dashboard screen. It shows its cards'
 * report titles (stubs/data), and each card asks the server for its data
 * (POST /dashboards/5001/reports/R?DASHCONFIGID=C); the summary card shows the sums the server computes; dashboard.png.
 */
public class ZDDashboardJobTest extends StartedAppTest {
    @Test
    public void aLinkToADashboardShowsItsCardsWithTheirData() throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = open("5001");
        List<String> expected = new ArrayList<>();
        for (String report : new String[]{"4001", "4002", "4003", "4004"}) expected.add(data("reports", report).get("viewName").getAsString());
        // The summary card (Region Summary: sum of Units by Region) shows each region's sum over the Orders rows.
        Map<String, Integer> units = new TreeMap<>();
        for (JsonElement row : data("tables", "3001").getAsJsonArray("rows")) {
            JsonArray r = row.getAsJsonArray();
            units.merge(r.get(1).getAsString(), r.get(3).getAsInt(), Integer::sum);
        }
        // Its first rows show (the server orders the groups by region); the first region's sum, computed from the rows.
        expected.add(units.keySet().iterator().next());
        expected.add(String.valueOf(units.values().iterator().next()));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 80 && !texts.containsAll(expected); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(dashboard.getWindow().getDecorView());
        }
        ZDStartTest.run(8); // the cards' first draw and the charts' entry animation, for the picture
        ZDStartTest.show(dashboard, texts, "dashboard");
        assertTrue("missing " + expected + " in " + texts, units.size() > 1 && texts.containsAll(expected));
    }

    /** Opens a link to dashboard ID of workspace 1001 and starts the dashboard screen the launcher opens for it. */
    static Activity open(String id) throws Exception {
        Uri link = Uri.parse(System.getProperty("zd.local.server") + "/workspace/1001/view/" + id);
        Robolectric.buildActivity(ZDLauncherActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // The home may open its default workspace meanwhile.
        String screen = "com.zoho.dashboards.dashboardView.view.DashboardActivity";
        Intent next = ZDStartTest.runToNextActivity();
        while (!next.getComponent().getClassName().equals(screen)) next = ZDStartTest.runToNextActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), next);
        try {
            controller.setup();
        } catch (NullPointerException e) {
            // The first legacy screen of a process recreates itself once for the theme (DashboardActivity.setObservers);
            // Robolectric's recreate of a screen being made visible fails at its window-focus step, the new one is up.
        }
        return controller.get();
    }

    /** The entry of view ID in stubs/data/FILE.json. */
    private static JsonObject data(String file, String id) throws Exception {
        try (FileReader in = new FileReader("../stubs/data/" + file + ".json")) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray(file))
                if (v.getAsJsonObject().get("viewId").getAsString().equals(id)) return v.getAsJsonObject();
        }
        throw new AssertionError("no view " + id + " in " + file);
    }
}
