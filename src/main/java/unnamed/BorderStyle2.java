package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BorderStyle2 {
    None,
    Solid,
    Dashed,
    Dotted;

    public static final EnumNameMatcher Companion;
    /**
     * Built once from values(). Entry order is ordinal order, so reordering the constants changes
     * ordinals.
     */
    private static final EnumEntries<BorderStyle2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BorderStyle2> getEntries() {
        return $ENTRIES;
    }

    /**
     * The style named [name], compared case-insensitively; None for a null or unknown name (the companion's
     * EnumNameMatcher.fromName, reachable from Kotlin as BorderStyle2.fromName).
     */
    public static BorderStyle2 fromName(String name) {
        return EnumNameMatcher.fromName(name);
    }

    /**
     * Only Dashed is true; Dotted returns false.
     */
    public final boolean isDashed() {
        return this == Dashed;
    }

    static {
        Companion = new EnumNameMatcher();
    }
}
