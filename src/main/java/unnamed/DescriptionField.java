/*
 * A composable lambda for a description input that picks its body from mode. The three-argument
 * constructor sets mode 0, which renders a SelectableOptionCard with placeholder and
 * character-limit error strings. The four-argument one sets mode 1, ignores its last argument and
 * delegates to FolderFormComponents.DescriptionSection.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DescriptionField implements Function2 {
    public final int mode;
    public final String label;
    public final Function1 onValueChange;
    public final boolean enabled;
    public DescriptionField(String label, boolean enabled, Function1 onChange, int unused) {
        this.mode = 1;
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onChange;
    }

    public DescriptionField(String label, boolean enabled, Function1 onChange) {
        this.mode = 0;
        this.label = label;
        this.onValueChange = onChange;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int mode = this.mode;
        Composer composer = (Composer) composerObject;
        Integer flags = (Integer) flagsObject;
        switch (mode) {
            case 0: {
                int flagValue = flags;
                // changed is false only when the low two flag bits are exactly 2 (false for flags
                // 6, true for flags 7). shouldExecute weighs it together with bit 0, and a false
                // result skips to the group end.
                boolean changed = (flagValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flagValue & 1, changed)) {
                    String placeholderText = StringResourcesKt.stringResource(composerImpl, com.zoho.zadashboards.R.string.zd_view_description_placeholder);
                    String errorText = StringResourcesKt.stringResource(composerImpl, com.zoho.zadashboards.R.string.zd_view_description_char_limit_exceeded_error);

                    DashboardUtils2.SelectableOptionCard(140.0f, false, this.label, this.onValueChange, this.enabled, placeholderText, errorText, composerImpl, 438, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                // The incoming flags are not forwarded here; DescriptionSection receives
                // UiUtils.spreadBits(1) instead.
                int updatedFlags = UiUtils.spreadBits(1);
                FolderFormComponents.DescriptionSection(this.label, this.enabled, this.onValueChange, composer, updatedFlags);
                return Unit.a;
            }
        }

    }
}
