package unnamed;

import kotlin.enums.EnumEntries;

/**
 * $ENTRIES is built once from values(), in declaration order.
 */
public enum RestartMode {
    Restart,
    Reverse;

    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
}
