/*
 * Serializes a DateTimePeriod as a single string under a primitive descriptor named
 * kotlinx.datetime.DateTimePeriod. serialize writes the value's toString form. deserialize decodes
 * a string and parses it through DateTimePeriodCompanion.parse.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class DateTimePeriodSerializer implements KSerializer {
    public static final DateTimePeriodSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor DESCRIPTOR;

    static {
        INSTANCE = new DateTimePeriodSerializer();
        DESCRIPTOR = DrawInsets.primitiveDescriptor("kotlinx.datetime.DateTimePeriod", ez5.o);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        DateTimePeriodCompanion companion = DateTimePeriod.Companion;
        String s = decoder.decodeString();
        // The getClass call only null-checks the companion; the parse call itself is static.
        companion.getClass();
        return DateTimePeriodCompanion.parse(s);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return DateTimePeriodSerializer.DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeString(((DateTimePeriod)value).toString());
    }
}
