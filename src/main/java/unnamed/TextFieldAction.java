/*
 * Zero-argument callback bound to a ShareAccessCallback, with the type code choosing the action.
 * Type 0 reports whether the owner is enabled, 1 selects all of its text, and any other code runs
 * the owner's optional onAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldAction implements Function0 {
    public final int type;
    public final ShareAccessCallback owner;

    /**
     * The owner comes first and the type code second, the reverse of the field order.
     */
    public TextFieldAction(ShareAccessCallback shareAccessCallback, int i) {
        this.type = i;
        this.owner = shareAccessCallback;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        ShareAccessCallback shareAccessCallback = this.owner;
        switch (i) {
            case 0:
                // Returns a boxed Boolean, the inverse of disabled, while the other branches
                // return Unit.
                return !shareAccessCallback.disabled;
            case 1:
                // selects the range from 0 to the end of the text
                EditValue value = ShareAccessCallback.createValue(shareAccessCallback.getValue().content, ElementMapper.range(0, shareAccessCallback.getValue().content.text.length()));
                // onValueChange sees the new value before lastSelection, previousValue and
                // updateState change, so during that callback the owner still holds the old
                // selection state.
                shareAccessCallback.onValueChange.invoke(value);
                long selection = value.selection;
                shareAccessCallback.lastSelection = new SelectionRange(selection);
                shareAccessCallback.previousValue = EditValue.copy(shareAccessCallback.previousValue, null, value.selection, null, 5);
                shareAccessCallback.updateState(true);
                return unit;
            default:
                Function0 function0 = shareAccessCallback.onAction;
                // A null onAction is skipped, and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
