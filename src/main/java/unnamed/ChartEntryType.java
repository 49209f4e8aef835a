/*
 * Three chart entry kinds, with $ENTRIES caching values() as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChartEntryType {
    NONE,
    NEGATIVE_BUTTERFLY_CHART_ENTRY,
    CONVERSION_BAR_LEVEL_MARKER_ENTRY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
