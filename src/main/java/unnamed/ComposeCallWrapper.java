/*
 * Function2 that recomposes a picker item: variant 0 calls renderUnselected and any other variant
 * calls renderSelected, both with the stored itemId, state and onChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeCallWrapper implements Function2 {
    public final Long itemId;
    public final Function1 onChange;
    public final PickerState state;
    public final int flags;
    public final int variant;

    public ComposeCallWrapper(Long itemId, PickerState state, Function1 onChange, int flags, int subType) {
        this.variant = subType;
        this.itemId = itemId;
        this.state = state;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags; for example flags 4
                // becomes 5.
                ColorUtils.renderUnselected(this.itemId, this.state, this.onChange, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
                break;
            default:
                ColorUtils.renderSelected(this.itemId, this.state, this.onChange, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
        }
        return Unit.INSTANCE;
    }
}
