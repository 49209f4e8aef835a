package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes ordinal() and the $ENTRIES order; reordering the constants changes both.
 */
public enum HorizontalAlignment {
    Right,
    Left,
    Center;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TextAlignmentFactory Companion = new TextAlignmentFactory();
}
