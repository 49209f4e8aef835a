/*
 * Four text alignment constants, with an entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TextAlignment3 {
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFY;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
