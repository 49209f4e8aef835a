/*
 * Maps each DateGranularity constant's ordinal to a fixed case number from 1 (YEAR) to 10
 * (DATETIME), so a switch over the enum can jump on stable integers rather than on ordinals. Each
 * entry is filled in its own try block: a constant missing at run time raises NoSuchFieldError,
 * which is swallowed, leaving that slot 0.
 */
package unnamed;

public abstract class DateGranularitySwitchMap {

    public static final int[] $SwitchMap$unnamed$DateGranularity;

    static {
        // Sized by the enum's current constant count; any slot not filled below keeps 0, which
        // matches no case.
        int[] array = new int[DateGranularity.values().length];

        try {
            array[DateGranularity.YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.QUARTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.DAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.HOUR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.MINUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.SECOND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.DATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[DateGranularity.DATETIME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$DateGranularity = array;
    }
}
