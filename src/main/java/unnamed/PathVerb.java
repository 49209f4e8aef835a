/*
 * Nine path command kinds; $ENTRIES wraps the values() array as Kotlin EnumEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PathVerb {
    MOVE,
    LINE,
    LINE_VERTICAL,
    LINE_HORIZONTAL,
    QUAD_BROKEN,
    QUAD_SMOOTH,
    CUBE_BROKEN,
    CUBE_SMOOTH,
    CLOSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
