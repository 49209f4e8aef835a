/*
 * Defines three shared named-integer settings for the hour, minute and second fields, built once
 * at class load.
 */
package unnamed;

public abstract class TimeFieldTypes {
    public static final NamedIntegerSetting hourRange;
    public static final NamedIntegerSetting minuteRange;
    public static final NamedIntegerSetting secondRange;

    static {
        // All three settings share this one formatter instance and pass the same trailing value 8;
        // only the field and the upper bound differ.
        ValueFormatter2 formatter = new ValueFormatter2();
        PropertyField hourField = new PropertyField(HoursOfDayProperty.HOURS_OF_DAY);
        hourRange = new NamedIntegerSetting(hourField, 0, 18, formatter, 8);
        PropertyField minuteField = new PropertyField(MinutesOfHourProperty.MINUTES_OF_HOUR);
        minuteRange = new NamedIntegerSetting(minuteField, 0, 59, formatter, 8);
        PropertyField secondField = new PropertyField(SecondsOfMinuteProperty.SECONDS_OF_MINUTE);
        secondRange = new NamedIntegerSetting(secondField, 0, 59, formatter, 8);
    }
}
