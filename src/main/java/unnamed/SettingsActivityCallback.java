/*
 * Dispatches a one-argument callback to one of five static handlers on ZDSettingsActivity chosen
 * by mode. The argument is cast to the type that handler takes: an account item, a String,
 * localization data, a Boolean or a theme mode. The handler's result is returned unchanged.
 */
package unnamed;

import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode;

import kotlin.jvm.functions.Function1;

public final class SettingsActivityCallback implements Function1 {

    public final int mode;

    public final ZDSettingsActivity activity;

    public SettingsActivityCallback(ZDSettingsActivity zDSettingsActivity, int i) {
        this.mode = i;
        this.activity = zDSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ZDSettingsActivity zDSettingsActivity = this.activity;
        // Modes 0 to 3 select their own handler; any other value, including 4, reaches the
        // theme-mode handler, so a mismatched argument there fails with a ClassCastException.
        switch (i) {
            case 0:
                return ZDSettingsActivity.onCreate$lambda30(zDSettingsActivity, (ZDAccountItem) obj);
            case 1:
                return ZDSettingsActivity.onCreate$lambda35(zDSettingsActivity, (String) obj);
            case 2:
                return ZDSettingsActivity.onCreate$lambda37(zDSettingsActivity, (LocalizationData) obj);
            case 3:
                return ZDSettingsActivity.onCreate$lambda41(zDSettingsActivity, (Boolean) obj);
            default:
                return ZDSettingsActivity.onCreate$lambda44(zDSettingsActivity, (ZDSettingsThemeMode) obj);
        }
    }
}
