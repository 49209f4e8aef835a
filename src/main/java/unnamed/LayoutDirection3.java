package unnamed;

import kotlin.enums.EnumEntries;

public enum LayoutDirection3 {
    Ltr,
    Rtl;

    private static final EnumEntries ENTRIES;

    LayoutDirection3() {
    }

    static {
        // ENTRIES wraps values() once, in declaration order: Ltr, then Rtl.
        ENTRIES = new EnumEntriesImpl(values());
    }

}
