/*
 * Adapts four settings-pane composables to one Function2 shape. The constructor captures the
 * state, destination, callback, modifier and two bit fields, and invoke picks the target by kind,
 * passing the same argument list to every target followed by the Composer and the incoming int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsDestination;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsPaneInvoker implements Function2 {
    // Selects which settings card body is recomposed in invoke
    public final int kind;
    public final ZDSettingsState state;
    public final ZDSettingsDestination destination;
    public final Function1 function;
    /**
     * Holds the Modifier2 passed fourth to every target.
     */
    public final Modifier2 owner;
    /**
     * Forwarded unchanged on each invoke; the incoming int is passed separately, last.
     */
    public final int changedBits;
    public final int defaultBits;

    public SettingsPaneInvoker(ZDSettingsState state, ZDSettingsDestination destination, Function1 function, Modifier2 modifier, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.destination = destination;
        this.function = function;
        this.owner = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch unboxes changedArg as Integer, so a null or non-Integer value throws before
        // any target runs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ZDSettingsListPaneKt.recomposeSettingsCard(this.state, this.destination, this.function, this.owner, this.changedBits, this.defaultBits, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return ZDSettingsListPaneKt.recomposeMenuItemsCard(this.state, this.destination, this.function, this.owner, this.changedBits, this.defaultBits, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                return ZDSettingsListPaneKt.updateMenuItemsCard(this.state, this.destination, this.function, this.owner, this.changedBits, this.defaultBits, composer3, intValue3);
            // Kind 3 and any other value not listed fall through to the sign-out card, so an
            // unexpected kind still renders something.
            default:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                return ZDSettingsListPaneKt.updateSignOutCard(this.state, this.destination, this.function, this.owner, this.changedBits, this.defaultBits, composer4, intValue4);
        }
    }
}
