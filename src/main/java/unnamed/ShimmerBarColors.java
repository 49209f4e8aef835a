/*
 * Immutable pair of packed colour longs for a shimmer bar. Equality goes through
 * BoxedIntValue.valueEquals, hashing uses the raw longs, and text goes through
 * BoxedIntValue.describe.
 */
package unnamed;

public final class ShimmerBarColors {
    public final long baseColor;
    public final long highlightColor;

    public ShimmerBarColors(long baseColor, long highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShimmerBarColors)) {
            return false;
        }
        ShimmerBarColors other = (ShimmerBarColors)object;
        // Colours are compared through BoxedIntValue.valueEquals, but hashCode hashes the raw longs.
        // valueEquals must therefore only match equal longs.
        if (!BoxedIntValue.valueEquals(this.baseColor, other.baseColor)) {
            return false;
        }
        if (!BoxedIntValue.valueEquals(this.highlightColor, other.highlightColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = BoxedIntValue.defaultValue;
        // The hash is hash(baseColor) * 31 + hash(highlightColor), so the order of the two colours
        // matters.
        return Long.hashCode(this.highlightColor) + Long.hashCode(this.baseColor) * 31;
    }

    @Override
    public final String toString() {
        // Each colour is rendered by BoxedIntValue.describe between the fixed labels.
        return StringUtils2.concat("ZDShimmerBarColors(baseColor=", BoxedIntValue.describe(this.baseColor), ", highlightColor=", BoxedIntValue.describe(this.highlightColor), ")");
    }
}
