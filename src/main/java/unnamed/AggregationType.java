/*
 * Lists the aggregation kinds ACTUAL, SUM, AVG, MIN and MAX, and keeps them as a cached Kotlin
 * entries list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AggregationType {
    ACTUAL,
    SUM,
    AVG,
    MIN,
    MAX;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
