/*
 * Two week-numbering choices, with a Kotlin EnumEntries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WeekStandard {
    ISO8601,
    StartOnFirstDay;

    private static final EnumEntries<WeekStandard> ENTRIES;

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
