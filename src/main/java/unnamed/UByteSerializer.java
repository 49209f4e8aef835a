/*
 * kotlinx.serialization serializer for UByte that writes and reads one byte through an inline
 * encoding. The shared descriptor comes from AppUtils.createFontFamily, built from the byte
 * primitive and the serial name "kotlin.UByte".
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlin.UByte;

public final class UByteSerializer implements Serializer {

    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final JsonConstants descriptor = AppUtils.createFontFamily(PrimitiveSerializers.BYTE, "kotlin.UByte");

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decoding mirrors serialize: decodeInline with the same descriptor, then one byte, which
        // is wrapped in a new UByte.
        Decoder inline = decoder.decodeInline(descriptor);
        byte value = inline.decodeByte();
        return new UByte(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        UByte uByte = (UByte) object;
        byte data = uByte.l;

        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
