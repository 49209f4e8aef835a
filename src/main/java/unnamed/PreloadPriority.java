package unnamed;

import kotlin.enums.EnumEntries;

/**
 * The declared order fixes the ordinals, and $ENTRIES is built once from values().
 */
public enum PreloadPriority {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;

    private static final EnumEntries $ENTRIES = new EnumEntryList(values());
}
