/*
 * Three modes, NONE, ZERO and SPACE, with the entries list built once at load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmptyValueMode {

    NONE,

    ZERO,

    SPACE

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
