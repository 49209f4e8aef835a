package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdfeature.home.R;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The trash job from the home: Sales Analytics' item menu, "Trash", lists the views the local server holds
 * in the workspace's trash; restoring one (its row's restore action) takes it off the list and puts it back in the
 * workspace, and deleting one for good (its row's delete action, confirmed) takes it off the list and the server.
 * Writes target/start/trash.png.
 */
public class ZDTrashJobTest extends StartedAppTest {
    @Test
    public void openingTheTrashListsItsViewsAndRestoringOneTakesItOut() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        List<String> trashed = names("/workspaces/1001/trash", "views");
        assertTrue(trashed.contains("Quarterly Review") && trashed.contains("Old Targets"));
        assertTrue(ZDFavouriteJobTest.click("Sales Analytics", home.getString(R.string.zd_home_cd_more_options)));
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_home_menu_view_trash)));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 40 && !texts.containsAll(trashed); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        }
        ZDStartTest.show(home, texts, "trash");
        assertTrue(texts.containsAll(trashed));
        // The row's restore action: the server puts the view back in the workspace, and the list drops it.
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_trash_cd_restore, "Quarterly Review")));
        ZDStartTest.run(8);
        assertFalse(names("/workspaces/1001/trash", "views").contains("Quarterly Review"));
        assertTrue(names("/workspace/1001/view", "viewList").contains("Quarterly Review"));
        // The row's delete action and the confirmation: gone from the trash and not back in the workspace.
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_trash_cd_delete, "Old Targets")));
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_trash_delete_confirm_yes)));
        ZDStartTest.run(8);
        texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        ZDStartTest.show(home, texts, "trash-emptied");
        assertTrue(names("/workspaces/1001/trash", "views").isEmpty());
        assertFalse(names("/workspace/1001/view", "viewList").contains("Old Targets"));
        assertFalse(texts.contains("Quarterly Review") || texts.contains("Old Targets"));
    }

    /** The view names in the server's answer to PATH (under data, KEY). */
    static List<String> names(String path, String key) throws Exception {
        List<String> names = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(System.getProperty("zd.local.server") + "/zd" + path).openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonArray(key))
                names.add(v.getAsJsonObject().get("viewName").getAsString());
        }
        return names;
    }
}
