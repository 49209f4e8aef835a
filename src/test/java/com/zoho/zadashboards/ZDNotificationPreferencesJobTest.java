/*
 * Walks a signed-in user from the home's profile control into settings and onto the notification
 * preference page, then checks the page against the local server. The server's preferences are
 * read before and after the share row is tapped, so each assertion checks what the server stores,
 * not just what the screen shows. serverPreferences fetches them again on every call.
 */
package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdfeature.settings.R;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

/**
 * Notification preferences (F2): settings' notification preference page loads the preferences the local server keeps
 * (GET /notification) and lists them; a tap on the share row switches share notifications off there
 * (/notification/preference?config=), which the server keeps.
 */
public class ZDNotificationPreferencesJobTest extends StartedAppTest {
    @Test
    public void aTapOnARowSwitchesThatPreferenceOnTheServer() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        // Share has to start switched on, so a later false can only come from the tap below.
        assertTrue(serverPreferences().get("SHARE").getAsBoolean());
        assertTrue(ZDStartTest.clickInWindows(home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_profile)));
        Activity settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.click(settings.getWindow().getDecorView(), settings.getString(R.string.zd_settings_menu_notification_preference)));
        ZDStartTest.run(8);
        List<String> texts = ZDStartTest.screenTexts(settings.getWindow().getDecorView());
        ZDStartTest.show(settings, texts, "notification-preferences");
        String share = settings.getString(R.string.zd_notification_pref_share);
        assertTrue(texts.contains(share) && texts.contains(settings.getString(R.string.zd_notification_pref_data_sync)));
        // The row's own label is the tap target, so the same string proves the row is listed and
        // is what gets switched.
        assertTrue(ZDStartTest.click(settings.getWindow().getDecorView(), share));
        ZDStartTest.run(8);
        ZDStartTest.show(settings, ZDStartTest.screenTexts(settings.getWindow().getDecorView()), "notification-preferences-set");
        // Share is now off while groups stays on, showing the tap changed only that row's
        // preference.
        assertFalse(serverPreferences().get("SHARE").getAsBoolean());
        assertTrue(serverPreferences().get("GROUPS").getAsBoolean());
    }

    /** The signed-in user's notification preferences as the local server answers GET /notification. */
    static JsonObject serverPreferences() throws Exception {
        // Every call makes a fresh request, so reads after the tap see the server's current state.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd/notification").openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("preferences");
        }
    }
}
