package unnamed;

import kotlin.enums.EnumEntries;

public enum RegisterStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    /**
     * Entry list built from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
}
