/*
 * Four focus states implementing Compose's FocusState. hasFocus is true for every state except
 * Inactive, while isFocused is true only for Active and Captured, so ActiveParent reports focus
 * within its subtree without being focused itself.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.compose.ui.focus.FocusState;

public enum FocusStatus implements FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean hasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                Preconditions.throwNoWhenBranchMatched();
                return false;
        }
    }

    public final boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            default:
                Preconditions.throwNoWhenBranchMatched();
                return false;
        }
    }

}
