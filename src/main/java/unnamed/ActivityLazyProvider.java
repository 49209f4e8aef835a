/*
 * Lazily supplies one of four ZDBaseActivity values from the held activity: variants 0, 1 and 2
 * pick the first three factories, and any other number picks the default one.
 */
package unnamed;

import com.zoho.dashboards.zdapp.ZDBaseActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityLazyProvider implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same kind of value.
     */
    public final int variant;
    public final ZDBaseActivity activity;

    public ActivityLazyProvider(ZDBaseActivity zDBaseActivity, int i) {
        this.variant = i;
        this.activity = zDBaseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ZDBaseActivity zDBaseActivity = this.activity;
        switch (i) {
            case 0:
                return ZDBaseActivity.createPrimaryValue(zDBaseActivity);
            case 1:
                return ZDBaseActivity.createSecondaryValue(zDBaseActivity);
            case 2:
                return ZDBaseActivity.createTertiaryValue(zDBaseActivity);
            default:
                return ZDBaseActivity.createDefaultValue(zDBaseActivity);
        }
    }
}
