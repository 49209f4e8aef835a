/*
 * Two size categories, Small and Large, with a cached entries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SizeCategory {
    Small,
    Large;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SizeCategory() {
    }
}
