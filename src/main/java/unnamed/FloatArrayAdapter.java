/*
 * Binds float arrays to the generic primitive-array serializer. Writing emits the first n elements
 * one by one at their own indexes. Reading starts from a growable FloatList builder and appends
 * each decoded float in turn.
 */
package unnamed;

public final class FloatArrayAdapter extends PrimitiveArrayAdapter {
    /**
     * Shared instance built over the float element serializer.
     */
    public static final FloatArrayAdapter FLOAT_ARRAY = new FloatArrayAdapter(FloatElementSerializer.INSTANCE);

    @Override // PrimitiveArrayAdapter
    public final Object newEmptyArray() {
        return new float[0];
    }

    @Override // PrimitiveArrayAdapter
    public final int sizeOf(Object collection) {
        float[] fArr = (float[]) collection;
        fArr.getClass();
        return fArr.length;
    }

    @Override // PrimitiveArrayAdapter
    public final Object toBuilder(Object collection) {
        float[] fArr = (float[]) collection;
        fArr.getClass();
        FloatList floatList = new FloatList();
        // The builder takes over the given array itself, with size equal to its length, so later
        // appends continue after the existing elements.
        floatList.data = fArr;
        floatList.size = fArr.length;
        floatList.ensureCapacity(10);
        return floatList;
    }

    @Override // PrimitiveArrayAdapter
    public final void writeValues(CompositeEncoder encoder, Object collection, int i) {
        float[] fArr = (float[]) collection;
        encoder.getClass();
        fArr.getClass();
        // Only the first i elements are written, each at its own position; i larger than the array
        // length would run past the end.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.writeFloat(descriptor, i2, fArr[i2]);
        }
    }

    @Override // PrimitiveArrayAdapter
    public final void readAndAppend(FieldReader decoder, int i, Object collection) {
        FloatList floatList = (FloatList) collection;
        floatList.getClass();
        float readFloat = decoder.readFloat(descriptor, i);
        // Room is ensured before the store so index size is in bounds; the float then lands at the
        // old size and size is incremented (size 3: written at index 3, size becomes 4).
        ArrayBuilderSupport.ensureCapacityForAppend(floatList);
        float[] fArr = floatList.data;
        int i2 = floatList.size;
        floatList.size = i2 + 1;
        fArr[i2] = readFloat;
    }

    public FloatArrayAdapter(Serializer primitiveSerializer) {
        super(primitiveSerializer);
    }
}
