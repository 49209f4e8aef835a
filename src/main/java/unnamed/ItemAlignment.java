/*
 * Three alignment values, with $ENTRIES built once from values() when the enum loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemAlignment {

    LEADING,

    CENTER,

    TRAILING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
