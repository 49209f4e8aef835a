/*
 * Serializes an unsigned byte array as a sequence of byte elements, each encoded through the
 * element descriptor. Decoding goes through a growable builder. toBuffer fills the builder with an
 * existing array, and writeElement appends one decoded byte at a time at position.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.UByteArray;

public final class UByteArraySerializer extends ArrayContentSerializer {
    public static final UByteArraySerializer INSTANCE;

    static {
        UByteArraySerializer ubytearrayserializer = new UByteArraySerializer(UByteSerializer.INSTANCE);
        INSTANCE = ubytearrayserializer;
    }

    public UByteArraySerializer(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final int getSize(Object obj) {
        UByteArray obj1;
        obj1 = (UByteArray)obj;
        return obj1.l.length;
    }

    @Override
    public final void writeElement(FieldReader aVar, int i, Object obj) {
        UByteArrayBuilder builder = (UByteArrayBuilder) obj;
        byte b2 = aVar.readBytes(descriptor, i).decodeByte();
        // The buffer grows before the write so that position stays within bounds.
        GrowableArrayBuilder.growIfNeeded(builder);
        builder.buffer[builder.position++] = b2;
    }

    @Override
    public final Object toBuffer(Object obj) {
        byte[] bArr = ((UByteArray) obj).l;
        UByteArrayBuilder builder = new UByteArrayBuilder();
        builder.buffer = bArr;
        // position starts after the copied bytes, so new elements are appended after the existing
        // contents.
        builder.position = bArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new UByteArray(new byte[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder bVar, Object obj, int i) {
        byte[] bArr = ((UByteArray) obj).l;
        // Only the first i bytes are written, so i must not be larger than the array length.
        for (int i2 = 0; i2 < i; i2++) {
            bVar.encodeInline(descriptor, i2).encodeByte(bArr[i2]);
        }
    }
}
