/*
 * Three vertical alignments, TOP, CENTER and BOTTOM, with their Kotlin enum entries cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
