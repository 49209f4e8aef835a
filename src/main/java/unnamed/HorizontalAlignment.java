package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes ordinal() and the $ENTRIES order; reordering the constants changes both.
 */
public enum HorizontalAlignment {
    Right,
    Left,
    Center;
    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());
    public static final TextAlignmentFactory Companion = new TextAlignmentFactory();
}
