/*
 * Two filter kinds, Lsq2 and Impulse, with their Kotlin entries list cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType2 {
    Lsq2,
    Impulse;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
