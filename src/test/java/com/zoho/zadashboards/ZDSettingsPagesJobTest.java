/*
 * Signs in, opens settings from the home, then walks each entry of PAGES: it opens the page,
 * checks that the list is hidden, presses back and checks that the list returns without closing
 * the activity. The sign-out entry is the marker that the list is showing. After that pass the
 * activity is finished and the window made wide, so a second openSettings builds a fresh settings
 * screen that must show About beside the list.
 */
package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.zoho.dashboards.zdfeature.settings.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Settings pages (G1) and About (G11): on a phone each page opens from the list and back returns to the list (the
 * detail pane shows About while the page slides out); on a wide window (w900dp) settings opens with About as the
 * detail pane beside the list.
 */
public class ZDSettingsPagesJobTest extends StartedAppTest {
    private static final int[] PAGES = {R.string.zd_settings_menu_about, R.string.zd_settings_menu_switch_account,
            R.string.zd_settings_menu_default_workspace, R.string.zd_settings_menu_product_settings,
            R.string.zd_settings_menu_notification_preference, R.string.zd_settings_menu_privacy_security,
            R.string.zd_settings_menu_sample_gallery};

    @Test
    public void eachPageOpensAndBackReturnsToTheListOnPhoneAndWideWindow() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        Activity settings = openSettings(home);
        String signOut = settings.getString(R.string.zd_settings_menu_sign_out);
        String productName = settings.getString(R.string.zd_settings_about_product_name);
        for (int page : PAGES) {
            assertTrue(ZDStartTest.click(settings.getWindow().getDecorView(), settings.getString(page)));
            ZDStartTest.run(6);
            List<String> texts = ZDStartTest.screenTexts(settings.getWindow().getDecorView());
            // The About page alone is checked for its own content and captured; other pages are
            // only checked for hiding the list.
            if (page == R.string.zd_settings_menu_about) {
                ZDStartTest.show(settings, texts, "settings-about");
                assertTrue(texts.contains(productName));
            }
            // Sign-out sits only on the list, so its absence shows that the page has replaced the
            // list.
            assertFalse(texts.contains(signOut));
            ((ComponentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
            ZDStartTest.run(6);
            assertTrue(settings.getString(page), ZDStartTest.screenTexts(settings.getWindow().getDecorView()).contains(signOut));
            // Back must pop the page and not the activity; a finishing activity would mean back
            // left settings.
            assertFalse(settings.isFinishing());
        }
        settings.finish();
        // The phone-sized activity is closed first, so the next openSettings starts a new one
        // under these qualifiers.
        RuntimeEnvironment.setQualifiers("w900dp-h700dp");
        settings = openSettings(home);
        List<String> texts = ZDStartTest.screenTexts(settings.getWindow().getDecorView());
        ZDStartTest.show(settings, texts, "settings-wide");
        // Both texts on one screen at once show the two-pane layout.
        assertTrue(texts.contains(productName) && texts.contains(signOut));
    }

    /** Opens settings from the home's profile avatar. */
    static Activity openSettings(Activity home) throws Exception {
        assertTrue(ZDStartTest.click(home.getWindow().getDecorView(), home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_profile)));
        Activity settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        ZDStartTest.run(4);
        return settings;
    }
}
