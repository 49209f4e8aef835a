package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Two-valued enum with no fields or behavior of its own.
 */
public enum MinMax {
    Min,
    Max;

    /**
     * Entries view built once from the array returned by values().
     */
    private static final EnumEntries<MinMax> $ENTRIES = new EnumValueEntries(values());
}
