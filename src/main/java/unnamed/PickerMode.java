/*
 * Two picker modes, Date and Time, with their Kotlin enum entries cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerMode {
    Date,
    Time;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
