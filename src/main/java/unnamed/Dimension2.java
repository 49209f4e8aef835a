package unnamed;

import kotlin.enums.EnumEntries;

public enum Dimension2 {
    Width,
    Height;

    /**
     * Built once from values() to back the Kotlin enum entries list.
     */
    private static final EnumEntries $ENTRIES = new EnumEntryList(values());

    Dimension2() {
    }
}
