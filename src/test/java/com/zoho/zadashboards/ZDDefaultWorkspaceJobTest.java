package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.zoho.dashboards.zdfeature.settings.R;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

/**
 * Default workspace (G3): settings shows the default workspace (the local server's stubs/data: Sales Analytics);
 * its page lists the workspaces, and choosing Support Desk sends PUT /workspace/{ws}/default, which the server keeps,
 * and settings (opened again) shows Support Desk as the default.
 */
public class ZDDefaultWorkspaceJobTest extends StartedAppTest {
    @Test
    public void choosingAWorkspaceMakesItTheDefault() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertEquals("1001", serverDefaultWorkspace());
        String profile = home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_profile);
        assertTrue(ZDStartTest.clickInWindows(profile));
        Activity settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.clickInWindows(settings.getString(R.string.zd_settings_menu_default_workspace)));
        ZDStartTest.run(8);
        List<String> texts = ZDStartTest.screenTexts(settings.getWindow().getDecorView());
        ZDStartTest.show(settings, texts, "default-workspace");
        assertTrue(texts.contains("Sales Analytics") && texts.contains("Support Desk"));
        assertTrue(ZDStartTest.click(settings.getWindow().getDecorView(), "Support Desk"));
        ZDStartTest.run(8);
        assertEquals("1002", serverDefaultWorkspace());
        // Settings opened again shows Support Desk as the default workspace.
        settings.finish();
        assertTrue(ZDStartTest.click(home.getWindow().getDecorView(), profile));
        settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        ZDStartTest.run(4);
        texts = ZDStartTest.screenTexts(settings.getWindow().getDecorView());
        ZDStartTest.show(settings, texts, "default-workspace-list");
        assertEquals("Support Desk", texts.get(texts.indexOf(settings.getString(R.string.zd_settings_menu_default_workspace)) + 1));
    }

    /** The signed-in user's default workspace as the local server answers GET /workspace. */
    static String serverDefaultWorkspace() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd/workspace").openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("defaultWorkspaceId").getAsString();
        }
    }
}
