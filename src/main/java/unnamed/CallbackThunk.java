/*
 * A no-argument callback that carries a Function1 and a boolean and, when invoked, dispatches on
 * kind. Kinds 2 and 4 call the callback directly with the negated flag and return Unit. Kinds 0,
 * 1, 3 and 5, and any other value, pass the callback and flag to a screen-level static helper and
 * return that helper's result. The two-argument constructor fixes kind at 6, which reaches the
 * default branch.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    /**
     * Chosen at construction; any value outside 0–5 uses the default branch in invoke.
     */
    public final int kind;
    public final Function1 callback;
    public final boolean flag;

    public CallbackThunk(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.callback = function1;
        this.flag = z;
    }

    public CallbackThunk(boolean z, Function1 function1) {
        this.kind = 6;
        this.flag = z;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        final Function1 function1 = this.callback;
        final boolean z = this.flag;
        switch (i) {
            case 0:
                return AdvancedSettingsScreenKt.onAdvancedOptionToggle(function1, z);
            case 1:
                return PublishConfigurationsKt.onPublishOptionToggle(function1, z);
            case 2:
                // Passes the opposite of flag, so a true flag makes the callback receive false,
                // toggling the held state.
                function1.invoke(Boolean.valueOf(z ^ true));
                return Unit.INSTANCE;
            case 3:
                return ZDGridSettingsScreenKt.onGridSettingToggle(function1, z);
            case 4:
                function1.invoke(Boolean.valueOf(z ^ true));
                return Unit.INSTANCE;
            case 5:
                return ZDSettingsSectionComponentsKt.onSectionToggle(function1, z);
            default:
                return ZDWorkspaceScreenKt.onWorkspaceToggle(function1, z);
        }
    }
}
