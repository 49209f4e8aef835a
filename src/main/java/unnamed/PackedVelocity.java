/*
 * Stores a two-float vector in one long, with x's raw bits in the high 32 bits and y's in the low
 * 32. The static helpers unpack both halves, do component-wise arithmetic and repack, so callers
 * can work on the raw long directly. The instance wrapper adds bitwise equality, hashing and a
 * px/sec string.
 */
package unnamed;

/**
 * Packed value class wrapping a two-dimensional velocity, measured in pixels per second.
 */
public final class PackedVelocity {
    public final long packedValue;

    public PackedVelocity(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Each set mask bit keeps that component from packed instead of the float argument: bit 1 for
     * x, bit 2 for y. Example: mask 1 with x 5 and y 3 keeps the old x and sets y to 3.
     */
    public static long pack(long packed, float x, float y, int mask) {
        if ((mask & 1) != 0) {
            x = Float.intBitsToFloat((int) (packed >> 32));
        }
        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int) (packed & 4294967295L));
        }
        // The low half is masked so that a negative y bit pattern does not sign-extend over the x
        // bits.
        return (((long) Float.floatToRawIntBits(x)) << 32)
                | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L))
                - Float.intBitsToFloat((int) (other & 4294967295L));
        return (((long) Float.floatToRawIntBits(x)) << 32)
                | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final long plus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L))
                + Float.intBitsToFloat((int) (other & 4294967295L));
        return (((long) Float.floatToRawIntBits(x)) << 32)
                | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final long times(float scale, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * scale;
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) * scale;
        return (((long) Float.floatToRawIntBits(x)) << 32)
                | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static String formatPxPerSec(long packed) {
        return ReportUtils.formatFloats("(", getX(packed), ", ", getY(packed), ") px/sec");
    }

    @Override
    public boolean equals(Object o) {
        // Compares raw bits, so 0.0 and -0.0 differ, while identical NaN bit patterns are equal.
        return (o instanceof PackedVelocity) && packedValue == ((PackedVelocity) o).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return formatPxPerSec(packedValue);
    }
}
