/*
 * Serializes unsigned long arrays by writing and reading each element as a long. toBuilder wraps
 * the existing array together with its size. readElement appends one decoded value at the
 * builder's current size. writeContent writes the first i elements in index order.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.ULongArray;

public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(ULongSerializers.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        long[] jArr = ((ULongArray) obj).l;
        return jArr.length;
    }

    @Override
    public final Object empty() {
        long[] jArr = new long[0];
        return new ULongArray(jArr);
    }

    @Override
    public final void readElement(FieldReader decoder, int i, Object obj) {
        // getClass only forces a null check on the builder before use.
        ULongArrayBuilder builder = (ULongArrayBuilder) obj;
        builder.getClass();
        long decodeLong = decoder.readBytes(descriptor, i).asLong();
        BuilderChecks.requireBuilder(builder);
        // Capacity for one more slot is ensured before the write, so size advances by exactly one
        // per decoded element.
        builder.ensureCapacity(builder.size + 1);
        long[] jArr = builder.data;
        int i2 = builder.size;
        builder.size = i2 + 1;
        jArr[i2] = decodeLong;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] jArr = ((ULongArray) obj).l;
        ULongArrayBuilder builder = new ULongArrayBuilder();
        builder.data = jArr;
        // Size is set from the array before the capacity request, so existing elements count as
        // filled; at least 10 slots are requested.
        builder.size = jArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        long[] jArr = ((ULongArray) obj).l;
        encoder.getClass();
        // Only the first i elements are written; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            long j = jArr[i2];
            encoder.beginElement(descriptor, i2).encodeLong(j);
        }
    }

    public ULongArraySerializer(Serializer elementSerializer) {
        super(elementSerializer);
    }
}
