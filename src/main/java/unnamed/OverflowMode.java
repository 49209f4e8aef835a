package unnamed;

import kotlin.enums.EnumEntries;

/**
 * $ENTRIES is built once from values(), in declaration order.
 */
public enum OverflowMode {
    WRAP,
    TRUNCATE;

    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());

    private OverflowMode() {
    }
}
