/*
 * kotlinx serializer that stores LocalDateTimeValue as a string. Decoding parses with java.time
 * LocalDateTime.parse and rewraps a parse failure as SerializationException. Encoding writes
 * value.toString(), so a round trip needs that text to parse.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements Serializer {

    public static final LocalDateTimeSerializer INSTANCE;

    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        LocalDateTimeValue.Companion companion = LocalDateTimeValue.Companion;
        String isoString = decoder.decodeString();
        Theme ctx = ThemeDefaults.theme;
        // These getClass calls only force null checks.
        companion.getClass();
        ctx.getClass();
        try {
            LocalDateTime parsed = java.time.LocalDateTime.parse(isoString);
            return new LocalDateTimeValue(parsed);
        } catch (DateTimeParseException e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LocalDateTimeValue value = (LocalDateTimeValue) obj;
        value.getClass();
        encoder.encodeString(value.toString());
    }

    static {
        LocalDateTimeSerializer instance = new LocalDateTimeSerializer();
        INSTANCE = instance;
        // Primitive descriptor named "kotlinx.datetime.LocalDateTime".
        descriptor = DragUtils.primitiveDescriptor("kotlinx.datetime.LocalDateTime", PrimitiveKind.o);
    }
}
