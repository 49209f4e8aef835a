/*
 * An append-only list of enum keys with a parallel float array; the value of the n-th put sits at
 * index n-1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class EnumFloatMap {
    public final ArrayList keys = new ArrayList();
    public float[] values;

    public EnumFloatMap() {
        float[] initial = new float[5];
        for (int i = 0; i < 5; i++) {
            initial[i] = Float.NaN;
        }
        this.values = initial;
    }

    public final void put(Enum key, float f) {
        ArrayList arrayList = this.keys;
        arrayList.add(key);
        if (this.values.length < arrayList.size()) {
            // The sixth put grows the array to seven slots; the added slots hold 0, not NaN.
            float[] grown = Arrays.copyOf(this.values, arrayList.size() + 2);
            this.values = grown;
        }
        this.values[arrayList.size() - 1] = f;
    }
}
