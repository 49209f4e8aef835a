package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zoho.dashboards.zdfeature.home.R;
import org.junit.Test;

import java.util.List;

/**
 * The home item menu's Default (B4): "Default" on Support Desk makes it the default workspace on the local server, and
 * the home tells so.
 */
public class ZDHomeDefaultJobTest extends StartedAppTest {
    @Test
    public void defaultFromTheItemMenuIsKeptByTheServer() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDFavouriteJobTest.click("Support Desk", home.getString(R.string.zd_home_cd_more_options)));
        assertTrue(ZDFavouriteJobTest.click(null, home.getString(R.string.zd_home_menu_default)));
        assertEquals("1002", ZDDefaultWorkspaceJobTest.serverDefaultWorkspace());
        List<String> texts = ZDStartTest.screenTexts(home.getWindow().getDecorView());
        assertTrue(texts.contains(home.getString(R.string.zd_home_snackbar_default_set_item, "Support Desk")));
    }
}
