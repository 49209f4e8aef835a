/*
 * A no-argument callback bound to a settings activity. When invoked, it forwards to one of four
 * static helpers on that activity, chosen by kind, and returns the helper's result.
 */
package unnamed;

import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsLambda implements Function0 {
    /**
     * Fixed at construction; 0, 1 and 2 each pick their own helper, and any other value reaches
     * the default branch.
     */
    public final int kind;
    public final ZDSettingsActivity activity;

    public SettingsLambda(ZDSettingsActivity zDSettingsActivity, int i) {
        this.kind = i;
        this.activity = zDSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ZDSettingsActivity zDSettingsActivity = this.activity;
        switch (i) {
            case 0:
                return ZDSettingsActivity.finishActivity(zDSettingsActivity);
            case 1:
                return ZDSettingsActivity.provideDependency(zDSettingsActivity);
            case 2:
                return ZDSettingsActivity.requireZDApp(zDSettingsActivity);
            default:
                return ZDSettingsActivity.createSettingsViewModelFactory(zDSettingsActivity);
        }
    }
}
