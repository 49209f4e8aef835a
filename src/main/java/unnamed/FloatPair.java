/*
 * Holds two floats as a value; the constructor's third argument is not stored. hashCode folds
 * first, three constant zeros and second together through hashCombine. equals compares first and
 * second with Callback2.areEqual, and its remaining calls compare constant zeros with one another.
 */
package unnamed;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second, float third) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(Float.hashCode(this.first) * 31, 0.0f, 31), 0.0f, 31), this.second, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; a null argument or one that is not a FloatPair is
        // unequal.
        if (this != obj) {
            if (obj != null && (obj instanceof FloatPair)) {
                FloatPair floatPair = (FloatPair) obj;
                if (Callback2.areEqual(this.first, floatPair.first)) {
                    float f = 0.0f;
                    if (Callback2.areEqual(0.0f, 0.0f) && Callback2.areEqual(0.0f, 0.0f) && Callback2.areEqual(this.second, floatPair.second)) {
                        if (Callback2.areEqual(0.0f, f)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
}
