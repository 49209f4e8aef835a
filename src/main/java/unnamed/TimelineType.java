/*
 * Lists two timeline kinds, with their entries cached once at class load.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TimelineType {
    TimelineFilter,
    TimeSlicer;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
