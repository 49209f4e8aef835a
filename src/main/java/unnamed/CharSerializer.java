/*
 * Serializer for single Char values under the descriptor name "kotlin.Char", kept as one shared
 * INSTANCE with a static descriptor. serialize unboxes the value and calls encodeChar, and
 * deserialize returns decoder.h() as it is.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class CharSerializer implements KSerializer {
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", ez5.i);

    public static final CharSerializer INSTANCE = new CharSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.h();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null or non-Character argument throws here.
        encoder.encodeChar(((Character) obj).charValue());
    }
}
