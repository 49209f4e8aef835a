package unnamed;

import kotlin.enums.EnumEntries;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<TextAlignment> ENTRIES = new EnumEntryList(values());
}
