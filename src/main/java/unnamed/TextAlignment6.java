/*
 * Three alignments with ordinals Right 0, Left 1 and Center 2, and $ENTRIES takes values() in that
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Text alignment.
 */
public enum TextAlignment6 {
    Right,
    Left,
    Center;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TextAlignmentCompanion Companion = new TextAlignmentCompanion();

    TextAlignment6() {
    }
}
