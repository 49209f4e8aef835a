/*
 * Three states, CROSSED, NOT_CROSSED and COLLAPSED, also exposed as a Kotlin EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Crossing {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED;

    private static final EnumEntries<Crossing> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
