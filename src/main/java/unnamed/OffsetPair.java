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
        if (other == null || !(other instanceof OffsetPair)) {
            return false;
        }
        OffsetPair shadowDimensions = (OffsetPair) other;
        // Only horizontal decides equality, and it is compared approximately. vertical is never
        // consulted, and hashCode also mixes in only horizontal.
        return Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(0.0f, 0.0f) && Callback2.approxEqual(this.horizontal, shadowDimensions.horizontal) && Callback2.approxEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + UiUtils.hashCombine(UiUtils.hashCombine(UiUtils.hashCombine(Float.hashCode(0.0f) * 31, 0.0f, 31), 0.0f, 31), this.horizontal, 31);
    }
}
