/*
 * Immutable group of four colors stored as packed long values, with value equality and a copy that
 * replaces only the colors it is given.
 */
package unnamed;

public final class ColorSet2 {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;

    public ColorSet2(long j3, long j16, long j17, long j18) {
        this.primary = j3;
        this.secondary = j16;
        this.tertiary = j17;
        this.surface = j18;
    }

    // 16L marks an unspecified color; such arguments keep the current value
    public final ColorSet2 copy(long primary, long secondary, long tertiary, long surface) {
        long j3;
        long j16;
        long j17;
        long j18;
        // Each argument is checked on its own, so copy(16L, x, 16L, 16L) changes only secondary.
        if (primary != 16L) {
            j3 = primary;
        } else {
            j3 = this.primary;
        }
        if (secondary != 16L) {
            j16 = secondary;
        } else {
            j16 = this.secondary;
        }
        if (tertiary != 16L) {
            j17 = tertiary;
        } else {
            j17 = this.tertiary;
        }
        if (surface != 16L) {
            j18 = surface;
        } else {
            j18 = this.surface;
        }
        return new ColorSet2(j3, j16, j17, j18);
    }

    @Override
    public final boolean equals(Object o16) {
        if (this == o16) {
            return true;
        }
        if (o16 != null && (o16 instanceof ColorSet2)) {
            ColorSet2 colorSet2 = (ColorSet2) o16;
            // Two sets are equal only when all four slots match under BoxedIntValue.valueEquals.
            if (BoxedIntValue.valueEquals(this.primary, colorSet2.primary) && BoxedIntValue.valueEquals(this.secondary, colorSet2.secondary) && BoxedIntValue.valueEquals(this.tertiary, colorSet2.tertiary) && BoxedIntValue.valueEquals(this.surface, colorSet2.surface)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i3 = BoxedIntValue.stability;
        // Folds primary, secondary, tertiary and then surface into the hash with multiplier 31
        // through combineHash, so swapping two colors changes the hash.
        return Long.hashCode(this.surface) + HashUtil.combineHash(this.tertiary, HashUtil.combineHash(this.secondary, Long.hashCode(this.primary) * 31, 31), 31);
    }
}
