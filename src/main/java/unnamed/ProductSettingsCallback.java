/*
 * Zero-argument callback that, when invoked, runs one of two toggle lambdas from the product
 * settings screen, passing the stored onToggle function and state.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductSettingsCallback
implements Function0 {
    public final int variant;
    public final Function1 onToggle;
    public final ZDProductSettingsState state;

    public ProductSettingsCallback(Function1 function1, ZDProductSettingsState zDProductSettingsState, int variant) {
        this.variant = variant;
        this.onToggle = function1;
        this.state = zDProductSettingsState;
    }

    @Override
    public final Object invoke() {
        // variant 0 falls out of the switch to the pivot toggle, and every other value returns the
        // table toggle.
        switch (this.variant) {
            default: {
                return ZDProductSettingsScreenKt.toggleTableWebView$lambda$6(this.onToggle, this.state);
            }
            case 0: 
        }
        return ZDProductSettingsScreenKt.togglePivotWebView$lambda$5(this.onToggle, this.state);
    }
}
