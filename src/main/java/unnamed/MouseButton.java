package unnamed;

import kotlin.enums.EnumEntries;

public enum MouseButton {
    Left,
    Middle,
    Right;

    /**
     * Built once from values(), in the order Left, Middle, Right.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
}
