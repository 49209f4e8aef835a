package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.core.view.WindowCompat;

import com.zoho.dashboards.zdapp.di.ZDAppHost;
import com.zoho.dashboards.zdfeature.settings.R;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode;

import org.junit.Test;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Theme (G2): settings (the home's profile avatar) shows the Light / Dark / Device tiles; choosing Dark stores it
 * through the settings DataStore and the screen takes the dark theme (its status bar icons turn light); Light and
 * Device likewise.
 */
public class ZDSettingsThemeJobTest extends StartedAppTest {
    @Test
    public void choosingDarkStoresAndAppliesIt() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDStartTest.clickInWindows(home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_profile)));
        Activity settings = ZDStartTest.startNext("com.zoho.dashboards.zdapp.settings.ZDSettingsActivity");
        ZDStartTest.runToFirstScreen(settings);
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.clickInWindows(settings.getString(R.string.zd_settings_theme_light)));
        ZDStartTest.run(4);
        assertEquals(ZDSettingsThemeMode.Light, storedTheme(settings));
        assertTrue(WindowCompat.getInsetsController(settings.getWindow(), settings.getWindow().getDecorView()).isAppearanceLightStatusBars());
        assertTrue(ZDStartTest.clickInWindows(settings.getString(R.string.zd_settings_theme_dark)));
        ZDStartTest.run(4);
        ZDStartTest.show(settings, ZDStartTest.screenTexts(settings.getWindow().getDecorView()), "settings-dark");
        assertEquals(ZDSettingsThemeMode.Dark, storedTheme(settings));
        assertFalse(WindowCompat.getInsetsController(settings.getWindow(), settings.getWindow().getDecorView()).isAppearanceLightStatusBars());
        // Device follows the host's configuration (light under Robolectric).
        assertTrue(ZDStartTest.clickInWindows(settings.getString(R.string.zd_settings_theme_device)));
        ZDStartTest.run(4);
        assertEquals(ZDSettingsThemeMode.Device, storedTheme(settings));
        assertTrue(WindowCompat.getInsetsController(settings.getWindow(), settings.getWindow().getDecorView()).isAppearanceLightStatusBars());
    }

    /** The theme the app's settings repository reads back from its DataStore. */
    private static Object storedTheme(Activity activity) throws Exception {
        ZDAppHost app = (ZDAppHost) activity.getApplication();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(app.getSettingsRepository().themeFlow(), continuation));
    }
}
