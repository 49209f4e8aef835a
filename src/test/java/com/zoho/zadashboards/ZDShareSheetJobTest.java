package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.util.List;
import org.junit.Test;

/**
 * The Compose share sheet, as the Compose report screen (ZDReportActivity, started directly) opens it from its more
 * menu's Share: its shared details list the local server's shares of the report, with who shared them.
 */
public class ZDShareSheetJobTest extends StartedAppTest {
    @Test
    public void itsShareSheetListsTheReportsShares() throws Exception {
        Activity report = ZDReportScreenJobTest.open(4005, 1002);
        ZDStartTest.clickTagged("zd_report_top_bar_more_action");
        ZDStartTest.run(8);
        ZDStartTest.clickTagged("zd_report_more_menu_share");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.zdfeature.share.R.string.zd_share_menu_row_edit_shared_details)));
        ZDStartTest.run(20);
        // The sheet's window, the last one opened.
        List<View> windows = ZDStartTest.windows();
        List<String> texts = ZDStartTest.screenTexts(windows.get(windows.size() - 1));
        // Report 4005's share in stubs/data: its recipient, and who shared it, by their mail ids.
        JsonObject org = JsonParser.parseReader(new FileReader("../stubs/data/org.json")).getAsJsonObject();
        for (JsonElement share : JsonParser.parseReader(new FileReader("../stubs/data/shares.json")).getAsJsonObject().getAsJsonArray("shares")) {
            if (!share.getAsJsonObject().get("viewId").getAsString().equals("4005")) continue;
            assertTrue(texts.toString(), texts.contains(email(org, share.getAsJsonObject().get("sharedToZuId").getAsString())));
            String sharer = email(org, share.getAsJsonObject().get("sharedBy").getAsString());
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(sharer)));
        }
    }

    private static String email(JsonObject org, String zuid) {
        for (JsonElement u : org.getAsJsonArray("users")) if (u.getAsJsonObject().get("zuid").getAsString().equals(zuid)) return u.getAsJsonObject().get("email").getAsString();
        throw new AssertionError("no user " + zuid);
    }
}
