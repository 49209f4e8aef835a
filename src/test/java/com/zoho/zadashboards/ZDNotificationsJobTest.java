package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The notifications inbox job (F1): the home's bell opens the inbox, which lists the signed-in user's notifications as
 * the local server answers them (stubs/data/notifications.json) and marks them read there; a tap on the alert opens
 * its report.
 */
public class ZDNotificationsJobTest extends StartedAppTest {
    @Test
    public void theBellOpensTheInboxWhichListsMarksReadAndOpensTheTarget() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        JsonArray listed = serverNotifications();
        assertTrue(listed.toString().contains("\"isRead\":false"));
        assertTrue(ZDStartTest.click(home.getWindow().getDecorView(), home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_notifications_unread)));
        ZDStartTest.run(12);
        // The inbox is a sheet in a window of its own, whose content is laid out as it is drawn (target/start/inbox-N.png).
        List<View> windows = ZDStartTest.windows();
        List<String> texts = new ArrayList<>();
        for (View w : windows) {
            ZDStartTest.writePng(w, new File("target/start/inbox-" + windows.indexOf(w) + ".png"));
            texts.addAll(ZDStartTest.screenTexts(w));
        }
        // Each notification shows: the alert by its message, the share by who shared it and the workspace.
        JsonObject alert = null;
        for (JsonElement e : listed) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("message").getAsString().isEmpty()) alert = n;
            String[] parts = alert == n ? new String[]{n.get("message").getAsString()} : new String[]{n.get("fromDisplayName").getAsString(), n.get("dbName").getAsString()};
            assertTrue(texts.stream().anyMatch(t -> java.util.Arrays.stream(parts).allMatch(t::contains)));
        }
        // Opening the inbox marks them read, and the server keeps it: its next read has none unread.
        assertFalse(serverNotifications().toString().contains("\"isRead\":false"));
        // A tap on the alert opens its report.
        boolean tapped = false;
        for (View w : windows) tapped |= ZDStartTest.click(w, alert.get("message").getAsString());
        assertTrue(tapped);
        Intent next = ZDStartTest.runToNextActivity();
        assertTrue(next.getComponent().getClassName().endsWith("ReportViewActivity") && next.getExtras().get("reportId").toString().equals(alert.get("objId").getAsString()));
    }

    /** The signed-in user's notifications as the local server answers GET /notification. */
    static JsonArray serverNotifications() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd/notification").openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("notifications");
        }
    }
}
