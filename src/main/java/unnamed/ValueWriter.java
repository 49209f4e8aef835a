/*
 * Writes a value's toString to the sink with null as the second argument and the stored
 * skipLocators flag; a null value writes nothing.
 */
package unnamed;

public final class ValueWriter extends DrawInsets {
    public final boolean skipLocators;

    public ValueWriter(boolean skipLocators) {
        this.skipLocators = skipLocators;
    }

    @Override
    public final void writeValue(ValueSink writer, Object value) {
        if (value == null) {
            return;
        }
        writer.write(value.toString(), null, skipLocators);
    }
}
