/*
 * Converts instants to and from strings: encoding uses the value's toString, and decoding parses
 * the text with a shared instant format.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class InstantSerializer implements KSerializer {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final PrimitiveSerialDescriptor descriptorInstance =
            DragUtils.primitiveDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        String input = decoder.decodeString();
        DateTimeParser parser = TimeFormats.instantFormat;
        // A parse failure raised as IllegalArgumentException is rethrown as InstantParseException
        // with the input quoted and the cause kept; for example, the input abc gives Failed to
        // parse an instant from 'abc'.
        try {
            return ((ParsedInstant) parser.parse(input)).toInstant();
        } catch (IllegalArgumentException e) {
            throw new InstantParseException("Failed to parse an instant from '" + input + "'", e);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptorInstance;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TimeInstant value = (TimeInstant) obj;
        encoder.encodeString(value.toString());
    }
}
