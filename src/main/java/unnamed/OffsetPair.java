/*
 * Immutable pair of float offsets whose equality goes through Callback2.approxEqual rather than
 * exact float comparison.
 */
package unnamed;

public final class OffsetPair {
    public final float horizontal;
    public final float vertical;

    public OffsetPair(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, the instanceof test matches only OffsetPair itself, and null
        // is turned away before the cast.
        if (other == null || !(other instanceof OffsetPair)) {
            return false;
        }
        OffsetPair shadowDimensions = (OffsetPair) other;
        // Both horizontal and vertical decide equality, and they are compared approximately.
        // hashCode mixes in both as well.
        return Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(this.horizontal, shadowDimensions.horizontal) && Callback2.approxEqual(this.vertical, shadowDimensions.vertical);
    }

    @Override
    public final int hashCode() {
        // Starts from two hashes of the constant 0.0f, then folds in vertical before horizontal
        // through UiUtils.hashCombine with multiplier 31.
        return Float.hashCode(0.0f) + UiUtils.hashCombine(UiUtils.hashCombine(UiUtils.hashCombine(Float.hashCode(0.0f) * 31, 0.0f, 31), this.vertical, 31), this.horizontal, 31);
    }
}
