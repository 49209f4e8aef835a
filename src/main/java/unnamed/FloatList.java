/*
 * Growable float buffer whose build() returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends PrimitiveListBase {

    public float[] values;

    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] fArr = this.values;
        // Grows to the larger of the request and double the current length: length 4 with request
        // 5 gives 8, request 20 gives 20.
        if (fArr.length < i) {
            int length = fArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(fArr, i);
        }
    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }
}
