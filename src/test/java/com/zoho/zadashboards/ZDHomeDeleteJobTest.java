package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonElement;
import com.zoho.dashboards.zdfeature.home.R;
import org.junit.Test;

import java.util.List;

/**
 * The home item menu's Delete (B4): "Delete" on the dashboard Sales Overview, confirmed, moves it to its workspace's
 * trash on the local server and takes it off the home's list. Writes target/start/item-delete.png.
 */
public class ZDHomeDeleteJobTest extends StartedAppTest {
    @Test
    public void deleteFromTheItemMenuMovesTheViewToTheTrash() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_home_cd_nav_dashboards)));
        assertTrue(ZDFavouriteJobTest.click("Sales Overview", home.getString(R.string.zd_home_cd_more_options)));
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_home_menu_delete)));
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_delete_item_alert_positive_button)));
        boolean trashed = false;
        for (JsonElement v : ZDOrgPickerJobTest.send("GET", "/zd/workspaces/1001/trash", "6001", "{}").getAsJsonArray("views")) {
            trashed |= v.getAsJsonObject().get("viewId").getAsString().equals("5001");
        }
        assertTrue(trashed);
        List<String> texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        ZDStartTest.show(home, texts, "item-delete");
        assertFalse(texts.contains("Sales Overview"));
    }
}
