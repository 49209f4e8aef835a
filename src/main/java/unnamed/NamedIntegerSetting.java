/*
 * Integer setting bounded by minValue and maxValue and named after its owner's property. It also
 * records how many decimal digits maxValue needs. Bits of defaultsMask replace constructor values
 * with null: 16 for the default value and 32 for the formatter.
 */
package unnamed;

public final class NamedIntegerSetting extends BaseSetting {
    public final SchemaDescriptor owner;
    public final int minValue;
    public final int maxValue;
    public final String name;
    public final Integer defaultValue;
    public final SettingFormatter formatter;
    public final int digitCount;

    public NamedIntegerSetting(SchemaDescriptor owner, int minValue, int maxValue, SettingFormatter formatter, int defaultsMask) {
        Integer defaultValueInt = 0;
        String childName = owner.property.getName();
        // getClass throws NullPointerException if the owner's property has no name.
        childName.getClass();
        // Bit 16 replaces the default of 0 with null, and bit 32 below drops the passed formatter.
        // For example, a mask of 48 nulls both.
        defaultValueInt = (defaultsMask & 16) != 0 ? null : defaultValueInt;
        formatter = (defaultsMask & 32) != 0 ? null : formatter;

        this.owner = owner;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.name = childName;
        this.defaultValue = defaultValueInt;
        this.formatter = formatter;

        int digitCount;
        // Digits of maxValue: 9 gives 1, 42 gives 2 and 999 gives 3, while 1000 or more is
        // rejected. A negative maximum takes the first branch and gets 1.
        if (maxValue < 10) {
            digitCount = 1;
        } else if (maxValue < 100) {
            digitCount = 2;
        } else {
            if (maxValue >= 1000) {
                Preconditions.throwIllegalArgument(StringUtils2.surroundNumber(maxValue, "Max value ", " is too large"));
                throw null;
            }
            digitCount = 3;
        }
        this.digitCount = digitCount;
    }

    @Override
    public final SchemaDescriptor getSchema() {
        return this.owner;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final SettingFormatter getFormatter() {
        return this.formatter;
    }
}
