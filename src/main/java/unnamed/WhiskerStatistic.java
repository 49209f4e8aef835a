/*
 * Seven statistic keys in a fixed order, exposed as a cached EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WhiskerStatistic {
    Y,
    Y0,
    POSITIVE_SUM,
    NEGATIVE_SUM,
    MEDIAN,
    MIN_WHISKERS,
    MAX_WHISKERS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WhiskerStatistic() {
    }
}
