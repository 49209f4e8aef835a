/*
 * Three horizontal alignments, with an entries list cached from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT;

    private static final EnumEntries<TextAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
}
