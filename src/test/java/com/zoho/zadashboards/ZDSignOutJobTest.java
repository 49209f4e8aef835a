package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zoho.dashboards.zdapp.R;

import org.junit.Test;

import java.util.List;

/**
 * Sign out (A14): the home's profile avatar opens settings, "sign out" and its confirmation end the session, and the
 * launcher started again shows the sign-in carousel; signing in again, the home lists the workspaces again.
 */
public class ZDSignOutJobTest extends StartedAppTest {
    @Test
    public void signingOutShowsTheSignInCarouselAgain() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDStartTest.clickInWindows(home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_profile)));
        Activity settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        assertTrue(ZDStartTest.clickInWindows(settings.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_settings_menu_sign_out)));
        ZDStartTest.run(4);
        // The confirmation is a dialog: a window of its own.
        assertTrue(ZDStartTest.clickInWindows(settings.getString(com.zoho.dashboards.zdfeature.settings.R.string.zd_settings_sign_out_dialog_confirm)));
        Activity launcher = ZDStartTest.startNext("com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity");
        List<String> texts = ZDStartTest.runToFirstScreen(launcher);
        ZDStartTest.show(launcher, texts, "signed-out");
        assertTrue(texts.contains(launcher.getString(R.string.zd_login_sign_in)));
        // Signing in again: the launcher starts itself signed in, and that one goes on to the home.
        assertTrue(ZDStartTest.click(launcher.getWindow().getDecorView(), launcher.getString(R.string.zd_login_sign_in)));
        ZDStartTest.startNext("com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity");
        View home2 = ZDStartTest.startNext("com.zoho.dashboards.zdapp.home.ZDHomeActivity").getWindow().getDecorView();
        for (int i = 0; i < 80 && !texts.contains("Support Desk"); i++, texts = ZDStartTest.screenTexts(home2)) ZDStartTest.run(1);
        assertTrue(texts.contains("Sales Analytics") && texts.contains("Support Desk"));
    }
}
