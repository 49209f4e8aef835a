/*
 * Three chart display styles, with their Kotlin EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChartStyle{
    PILL,
    BAR,
    EXPANDED;

    private ChartStyle(){
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
