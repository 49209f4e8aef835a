package unnamed;

import kotlin.enums.EnumEntries;

public enum FilterType2 {
    Lsq2,
    Impulse;

    /**
     * $ENTRIES is built from values() once, during enum initialization.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
}
