package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The job "open a workspace": tapping "Sales Analytics" on the home opens the workspace screen, which
 * syncs the workspace's views from the local server (/workspace/1001/view) and lists its dashboards; workspace.png.
 */
public class ZDWorkspaceJobTest extends StartedAppTest {
    @Test
    public void tappingAWorkspaceOpensItWithItsDashboards() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        // After the consent the home may already have opened the default workspace by itself; a tap opens it too.
        ZDStartTest.click(home.getWindow().getDecorView(), "Sales Analytics");
        Intent next = ZDStartTest.runToNextActivity();
        Activity workspace = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        List<String> names = dashboardNames("1001");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 80 && !texts.containsAll(names); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(workspace.getWindow().getDecorView());
        }
        // The screen first lists what the home stored; the items stay once the workspace's own sync has answered.
        ZDStartTest.run(8);
        texts = ZDStartTest.screenTexts(workspace.getWindow().getDecorView());
        ZDStartTest.show(workspace, texts, "workspace");
        assertTrue(!names.isEmpty() && texts.contains("Sales Analytics") && texts.containsAll(names));
    }

    /** The dashboards in the server's /workspace/WS/view answer (this edition's workspace screen shows no reports). */
    private static List<String> dashboardNames(String ws) throws Exception {
        List<String> names = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd/workspace/" + ws + "/view").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("viewList"))
                if (v.getAsJsonObject().get("viewType").getAsString().equals("Dashboard")) names.add(v.getAsJsonObject().get("viewName").getAsString());
        }
        return names;
    }
}
