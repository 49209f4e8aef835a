/*
 * Three horizontal alignments, LEFT, CENTER and RIGHT, with their entries cached in $ENTRIES.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TextAlign {
    LEFT,
    CENTER,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    TextAlign() {
    }
}
