/*
 * A two-value enum, Min and Max, with its entries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MinMax {
    Min,
    Max;

    private static final EnumEntries<MinMax> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
