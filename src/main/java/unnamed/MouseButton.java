/*
 * Enumerates the left, middle and right mouse buttons, with a cached entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MouseButton {
    Left,
    Middle,
    Right;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
