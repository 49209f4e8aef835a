/*
 * Serializes double[] through the shared primitive-array base. Encoding writes the elements in
 * index order; decoding appends each value to a DoubleArrayBuilder. toBuilder wraps an existing
 * array so decoding can add to it, and empty supplies the zero-length array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
    public static final DoubleArraySerializer INSTANCE;

    static {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        INSTANCE = new DoubleArraySerializer(doubleSerializer);
    }

    @Override
    public int collectionSize(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        return dArr.length;
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
        doubleArrayBuilder.getClass();
        // Placement ignores i: each value lands at the builder's position, which then advances, so
        // the third value read goes to index 2.
        double e = compositeDecoder.decodeDoubleElement(descriptor, i);
        ArrayBuilderSupport.ensureSpace(doubleArrayBuilder);
        double[] array = doubleArrayBuilder.buffer;
        int i2 = doubleArrayBuilder.position;
        doubleArrayBuilder.position = i2 + 1;
        array[i2] = e;
    }

    @Override
    public DoubleArrayBuilder toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        DoubleArrayBuilder dArrB = new DoubleArrayBuilder();
        // The builder takes the array itself with position at its end, so new values follow the
        // old ones; for a length-3 array the next read goes to index 3.
        dArrB.buffer = dArr;
        dArrB.position = dArr.length;
        dArrB.ensureCapacity(10);
        return dArrB;
    }

    @Override
    public Object empty() {
        return new double[0];
    }

    @Override
    public void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        compositeEncoder.getClass();
        dArr.getClass();
        // Only the first i elements are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeDoubleElement(descriptor, i2, dArr[i2]);
        }
    }

    public DoubleArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}
