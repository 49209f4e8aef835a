/*
 * Adapts byte arrays to ArrayValueSerializer. collectionSize reports the length and empty gives a
 * zero-length array. toBuilder wraps an array in a GrowableByteArray that appends from its end,
 * readElement adds one decoded byte per call, and writeContent encodes the first size bytes as
 * elements at indices 0 upward.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class ByteArraySerializer extends ArrayValueSerializer {
    public static final ByteArraySerializer instance = new ByteArraySerializer(ByteElementSerializer.INSTANCE);

    @Override // unnamed.ArrayValueSerializer
    public final int collectionSize(Object obj) {
        byte[] bytes = (byte[]) obj;
        // getClass() here only forces a NullPointerException on a null argument; the same idiom
        // recurs below.
        bytes.getClass();
        return bytes.length;
    }

    @Override // unnamed.ArrayValueSerializer
    public final void readElement(kotlinx.serialization.encoding.CompositeDecoder fieldReader, int i, Object obj) {
        GrowableByteArray builder = (GrowableByteArray) obj;
        builder.getClass();
        byte readByte = fieldReader.readByte(this.descriptor, i);
        // Room must be ensured before the write, or position could index past the end of data.
        BuilderSupport.ensureRoom(builder);
        builder.data[builder.position++] = readByte;
    }

    @Override // unnamed.ArrayValueSerializer
    public final Object toBuilder(Object obj) {
        byte[] bytes = (byte[]) obj;
        bytes.getClass();
        GrowableByteArray builder = new GrowableByteArray();
        builder.data = bytes;
        // Starting at the old length makes decoded bytes append after the existing contents rather
        // than overwrite them.
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArrayValueSerializer
    public final Object empty() {
        return new byte[0];
    }

    @Override // unnamed.ArrayValueSerializer
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int size) {
        byte[] bytes = (byte[]) obj;
        compositeEncoder.getClass();
        bytes.getClass();
        // The loop is bounded by size, not bytes.length, so a size above the length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeByteElement(this.descriptor, i, bytes[i]);
        }
    }

    public ByteArraySerializer(Serializer serializer) {
        super(serializer);
    }
}
