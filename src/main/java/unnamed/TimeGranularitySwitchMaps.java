/*
 * Maps each TimeGranularity ordinal to a fixed case number for switch statements, from YEAR 1 to
 * HOUR 6. A constant missing at run time is skipped by its empty NoSuchFieldError handler, so its
 * slot stays 0 and matches no case.
 */
package unnamed;

public abstract class TimeGranularitySwitchMaps {
    public static final int[] $SwitchMap$unnamed$TimeGranularity;

    static {
        // Sized by the enum's constant count at run time.
        int[] granularities = new int[TimeGranularity.values().length];
        try {
            granularities[TimeGranularity.YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            granularities[TimeGranularity.QUARTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            granularities[TimeGranularity.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            granularities[TimeGranularity.WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            granularities[TimeGranularity.DAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            granularities[TimeGranularity.HOUR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TimeGranularity = granularities;
    }
}
