/*
 * Serializes kotlin.UInt as an inline value whose underlying form is an Int, using a descriptor
 * named "kotlin.UInt" built over IntSerializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlin.UInt;

public final class UIntSerializer implements Serializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final JsonConstants descriptor = AppUtils.createFontFamily(IntSerializer.INSTANCE, "kotlin.UInt");

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonConstants desc = descriptor;
        return new UInt(decoder.decodeInline(desc).decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The raw bits are kept, so values above Int.MAX_VALUE are written as negative ints, e.g.
        // 4294967295u becomes -1, and reading wraps them back.
        int data = ((UInt) obj).data;
        encoder.encodeInline(descriptor).encodeInt(data);
    }
}
