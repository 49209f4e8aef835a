/*
 * Captures the arguments of a labelled text field and passes them on when Compose calls invoke
 * with a Composer and a changed-flags integer. The constructor that runs decides the target. The
 * first overload sets switchId 0, which routes to the save-report text field. The second sets 1,
 * which routes to the grid settings URL field. Both targets get the same arguments in the same
 * order; only the constructor parameter order differs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportDialogKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;

import kotlin.jvm.functions.Function1;

public final class ComposableDialogLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set by the constructor and never passed in. invoke treats any value other than 0 as the grid
     * settings target.
     */
    public final int switchId;
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean isEnabled;
    public final Modifier2 modifier;
    public final String supportingText;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameters arrive in a different order from the other constructor, so callers must match
     * arguments by name and type.
     */
    public ComposableDialogLambda(String label, String value, Function1 onValueChange, String placeholder, boolean isEnabled, Modifier2 modifier, String supportingText, int flags, int extraFlags) {
        this.switchId = 0;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.supportingText = supportingText;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ComposableDialogLambda(Modifier2 modifier, String label, String value, String placeholder, boolean isEnabled, String supportingText, Function1 onValueChange, int flags, int extraFlags) {
        this.switchId = 1;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.isEnabled = isEnabled;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        switch (this.switchId) {
            case 0:
                Composer composer1 = (Composer) composer;
                // Unboxing throws NullPointerException if Compose passes a null changed value.
                int changedInt = (Integer) changed;
                result = ZDAskZiaSaveReportDialogKt.invokeSaveReportTextField(this.modifier, this.label, this.value, this.placeholder, this.isEnabled, this.supportingText, (Function1) this.onValueChange, this.flags, this.extraFlags, composer1, changedInt);
                break;
            // Covers switchId 1 and any other non-zero value.
            default:
                Composer composer2 = (Composer) composer;
                int changedInt2 = (Integer) changed;
                result = ZDGridSettingsScreenKt.invokeLabeledUrlFieldLambda24(this.modifier, this.label, this.value, this.placeholder, this.isEnabled, this.supportingText, (Function1) this.onValueChange, this.flags, this.extraFlags, composer2, changedInt2);
                break;
        }
        return result;
    }
}
