/*
 * Time-slicer periods, each carrying a label key and an integer subtype, plus a cached entries
 * list and a companion instance.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TimeslicerPeriod {
    YEAR("timeslicer_period_year", 100),
    QUARTER("timeslicer_period_quarter", 108),
    MONTH("timeslicer_period_month", 101),
    WEEK("timeslicer_period_week", 109),
    DAY("timeslicer_period_day", 107),
    /**
     * DAY and HOUR share subtype 107, so the subtype alone doesn't identify a period.
     */
    HOUR("timeslicer_period_hour", 107);

    public static final TimeslicerPeriodCompanion Companion = new TimeslicerPeriodCompanion();
    private static final EnumEntries<TimeslicerPeriod> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String labelKey;
    private final int subType;

    TimeslicerPeriod(String labelKey, int subType) {
        this.labelKey = labelKey;
        this.subType = subType;
    }

    /**
     * Returns the list cached at class load instead of building a new one on each call.
     */
    public static EnumEntries<TimeslicerPeriod> getEntries() {
        return ENTRIES;
    }

    public final String getLabelKey() {
        return this.labelKey;
    }

    public final int getSubType() {
        return this.subType;
    }
}
