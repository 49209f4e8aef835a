/*
 * Semantics callback that writes a tree-picker row's selected state and marks the row disabled
 * when it cannot be selected. Both kind values run identical code.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigureLambda2 implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final TreePickerRowUi state;

    public ConfigureLambda2(boolean z, TreePickerRowUi treePickerRowUi, int i) {
        this.kind = i;
        this.enabled = z;
        this.state = treePickerRowUi;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TreePickerRowUi treePickerRowUi = this.state;
        boolean z = this.enabled;
        // The argument must be a SemanticsPropertyReceiver; the cast throws otherwise.
        SemanticsPropertyReceiver constraintScope = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                PropertyKeys.setSelected(z, constraintScope);
                // Selection is written first even for unselectable rows, so such a row can be
                // reported as both selected and disabled.
                if (!treePickerRowUi.isSelectable) {
                    PropertyKeys.markDisabled(constraintScope);
                }
                return unit;
            default:
                PropertyKeys.setSelected(z, constraintScope);
                if (!treePickerRowUi.isSelectable) {
                    PropertyKeys.markDisabled(constraintScope);
                }
                return unit;
        }
    }
}
