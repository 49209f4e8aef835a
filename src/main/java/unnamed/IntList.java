/*
 * Growable int buffer whose build() returns a new array of the first size values.
 */
package unnamed;

import java.util.Arrays;

public final class IntList extends PrimitiveListBase {

    public int[] values;

    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.values;
        // Nothing happens when capacity already suffices; a length of 0 doubles to 0, so the
        // requested size is used as is.
        if (iArr.length < i) {
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(iArr, i);
        }
    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }
}
