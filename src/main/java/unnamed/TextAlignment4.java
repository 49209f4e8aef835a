/*
 * Four text alignments, with the entries list built once at load.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TextAlignment4 {

    LEFT,
    RIGHT,
    JUSTIFY,
    CENTER

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
