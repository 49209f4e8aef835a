/*
 * Animation vector with a single float component. Index 0 reads and writes value, while any other
 * index reads 0.0 and ignores writes, so loops bounded by getSize() (1) touch only index 0.
 * newVector hands back a separate zeroed instance, whereas reset zeroes this one in place. equals
 * compares value with ==, and hashCode uses Float.hashCode.
 */
package unnamed;

public final class FloatVector1D extends AnimationVector {
    public float value;

    public FloatVector1D(float value) {
        this.value = value;
    }

    @Override // unnamed.AnimationVector
    public final float get(int index) {
        if (index == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override // unnamed.AnimationVector
    public final int getSize() {
        return 1;
    }

    @Override // unnamed.AnimationVector
    public final AnimationVector newVector() {
        return new FloatVector1D(0.0f);
    }

    @Override // unnamed.AnimationVector
    public final void reset() {
        this.value = 0.0f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof FloatVector1D) && ((FloatVector1D) obj).value == this.value;
    }

    @Override // unnamed.AnimationVector
    public final void set(float newValue, int index) {
        if (index == 0) {
            this.value = newValue;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
