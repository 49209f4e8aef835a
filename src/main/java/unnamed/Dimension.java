package unnamed;

import kotlin.enums.EnumEntries;

public enum Dimension {
    Width,
    Height;

    private static final EnumEntries $ENTRIES;

    static {
        // Built once from values(), so the entries are Width then Height, in declaration order.
        $ENTRIES = new EnumEntriesList(values());
    }
}
