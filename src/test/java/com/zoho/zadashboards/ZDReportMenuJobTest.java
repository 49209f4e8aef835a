package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zoho.dashboards.common.AppPreferencesHelper;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;

/**
 * The job "chart interactions" (D2), web-view mode, from the program's start: signed in, a link opens report 4004
 * (Region Summary, a table); its "more" menu offers the web view, and choosing it (and proceeding past the app's
 * request for a reason) turns the table's web view on; target/start/webview.png.
 */
public class ZDReportMenuJobTest extends StartedAppTest {
    @Test
    public void aTablesMenuOffersTheWebViewAndItTurnsItOn() throws Exception {
        ZDStartTest.signInToHome();
        Activity table = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        String webView = table.getString(com.zoho.dashboards.R.string.reportsView_more_option_webView);
        assertFalse(AppPreferencesHelper.Companion.getIsTableWebViewEnabled());
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(webView));
        ZDStartTest.run(8);
        ZDStartTest.show(table, ZDStartTest.screenTexts(table.getWindow().getDecorView()), "webview");
        // The app asks for the reason first; proceeding turns the web view on (and then rebuilds the screen).
        assertTrue(ZDStartTest.clickInWindows(table.getString(com.zoho.zadashboards.R.string.zdb_product_settings_dashboards_web_view_feedback_proceed_button_title)));
        assertTrue(AppPreferencesHelper.Companion.getIsTableWebViewEnabled());
    }
}
