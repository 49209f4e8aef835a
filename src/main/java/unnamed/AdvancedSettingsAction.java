/*
 * Wraps one of two column-selection operations as a no-argument callback. Action 0 restores the
 * column selection and any other value clears it, both on the same column model and Compose state.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AdvancedSettingsAction implements Function0 {
    public final int action;
    public final AllowedViewColumnModel columnModel;
    public final MutableState selectionState;

    public AdvancedSettingsAction(AllowedViewColumnModel allowedViewColumnModel, MutableState mutableState3, int i) {
        this.action = i;
        this.columnModel = allowedViewColumnModel;
        this.selectionState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so values such as 1 or -3 all take the clear path.
        switch (this.action) {
            case 0:
                return AdvancedSettingsScreenKt.restoreColumnSelection(this.columnModel, this.selectionState);
            default:
                return AdvancedSettingsScreenKt.clearColumnSelection(this.columnModel, this.selectionState);
        }
    }
}
