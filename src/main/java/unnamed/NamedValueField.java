/*
 * Field writer that adds a value's toString under a fixed, non-null name to a ValueWriter,
 * skipping null values.
 */
package unnamed;

import java.util.Objects;

public final class NamedValueField extends DrawInsets {
    public final String name;
    public final ArrangementStrategy formatter;

    public NamedValueField(String name2) {
        super();
        ArrangementStrategy formatter2 = ArrangementStrategy.DEFAULT;
        // A null name fails here with the message "name == null". The formatter is always
        // ArrangementStrategy.DEFAULT.
        Objects.requireNonNull(name2, "name == null");
        this.name = name2;
        this.formatter = formatter2;
    }

    @Override
    public final void writeTo(ValueWriter writer, Object value) {
        // A null value writes nothing. A null string from toString also writes nothing.
        if (value == null) {
            return;
        }
        this.formatter.getClass();
        String valueString = value.toString();
        if (valueString != null) {
            writer.add(this.name, valueString);
        }
    }
}
