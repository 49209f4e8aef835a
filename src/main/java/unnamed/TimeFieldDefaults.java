/*
 * Static field definitions for hours 0 to 23, minutes 0 to 59 and seconds 0 to 59, plus a digits
 * resource built on FractionValue(0, 9). Each is bound to its own schema descriptor.
 */
package unnamed;

public abstract class TimeFieldDefaults {
    public static final NamedIntegerSetting hours = new NamedIntegerSetting(new SchemaDescriptor(HoursFieldRef.INSTANCE), 0, 23, null, 56);
    public static final NamedIntegerSetting minutes = new NamedIntegerSetting(new SchemaDescriptor(MinutesFieldRef.INSTANCE), 0, 59, null, 56);
    public static final NamedIntegerSetting seconds = new NamedIntegerSetting(new SchemaDescriptor(SecondsFieldRef.INSTANCE), 0, 59, null, 40);
    public static final NamedResource digits = new NamedResource(new SchemaDescriptor(DigitsFieldRef.INSTANCE), new FractionValue(0, 9), 10);

    static {
        // Reads the names of two field refs when the class initializes, discarding the results.
        NamedFieldRef.INSTANCE.getName();
        LabeledFieldRef.INSTANCE.getName();
    }
}
