/*
 * Builds once, when the class loads, a table from each DateGranularity ordinal to a fixed case
 * number from 1 for YEAR to 6 for HOUR, so switch statements keyed on it do not depend on the
 * order of the enum's constants.
 */
package unnamed;

/**
 * Maps {@link DateGranularity} ordinals to switch case indices.
 */
public abstract class DateGranularityMap {
    public static final int[] $SwitchMap$unnamed$DateGranularity;

    static {
        // Sized to the enum's constant count; any ordinal not assigned below keeps the value 0.
        int[] cases = new int[DateGranularity.values().length];
        // Each NoSuchFieldError is swallowed so a constant absent from the enum at run time only
        // leaves its entry out instead of failing class initialization.
        try {
            cases[DateGranularity.YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DateGranularity.QUARTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DateGranularity.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DateGranularity.WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DateGranularity.DAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DateGranularity.HOUR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DateGranularity = cases;
    }
}
