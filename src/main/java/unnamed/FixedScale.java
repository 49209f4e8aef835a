/*
 * Scale factor that is 1.0 on both axes whatever sizes are passed in; every instance is equal to
 * every other and all share one hash.
 */
package unnamed;

public final class FixedScale implements ByteSourceFactory {

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0);
    }

    @Override
    public final long computeScale(long j, long j2) {
        // Packs the x scale into the high 32 bits and the y scale into the low 32, each being the
        // raw float bits of 1.0.
        long scale = (((long) Float.floatToRawIntBits(1.0f)) << 32) | (((long) Float.floatToRawIntBits(1.0f)) & 4294967295L);
        int defaultValue = ScaleFactorDefaults.defaultValue;
        return scale;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
