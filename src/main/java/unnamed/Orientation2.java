package unnamed;

import kotlin.enums.EnumEntries;

public enum Orientation2 {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries $ENTRIES;

    static {
        // Backs the entries list in declaration order.
        $ENTRIES = new EnumEntriesImpl(values());
    }

}
