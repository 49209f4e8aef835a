/*
 * Four constants, Up, Drag, Timeout and Cancel; $ENTRIES holds them as EnumEntries in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SwipeAction {
    Up,
    Drag,
    Timeout,
    Cancel;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SwipeAction() {}
}
