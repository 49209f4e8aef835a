/*
 * Two layout directions, Horizontal and Vertical, with their Kotlin entries list cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation3 {
    Horizontal,
    Vertical;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
