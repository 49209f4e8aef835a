/*
 * Two outcomes of a read, bound reached or finished; $ENTRIES lists them in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadStatus {
    BoundReached,
    Finished;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
