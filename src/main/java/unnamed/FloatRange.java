/*
 * Stores a pair of floats as one long, with the start's raw bits in the high 32 and the end's in
 * the low 32. UNSPECIFIED marks the absent range.
 */
package unnamed;

// Packed representation of a float range: start in the high 32 bits, end in the low 32 bits.
public final class FloatRange {
    public static final int stable;
    public static final long UNSPECIFIED;
    public final long packedValue;

    public FloatRange(long packedValue) {
        this.packedValue = packedValue;
    }

    static {
        stable = 0;
        // Sentinel compared by exact long equality. getStart and getEnd decode it to nothing.
        UNSPECIFIED = e17.e(Float.NaN, Float.NaN);
    }

    @Override
    public final String toString() {
        float rangeDefault = e17.a_2;
        long unspecified = FloatRange.UNSPECIFIED;
        long packed = packedValue;
        if (packed != unspecified) {
            return getStart(packed) + ".." + getEnd(packed);
        }
        return "FloatRange.Unspecified";
    }

    public static final float getStart(long packed) {
        if (packed != UNSPECIFIED) {
            // Example: packed 0x3F80000040000000 shifts to 0x3F800000, which decodes as 1.0f.
            return Float.intBitsToFloat((int) (packed >> 32));
        }
        // Only the exact UNSPECIFIED bit pattern reaches this point; h.p gets the message and 0.0F
        // follows.
        h.p("SliderRange is unspecified");
        return 0.0F;
    }

    public static final float getEnd(long packed) {
        if (packed != UNSPECIFIED) {
            // The mask keeps the low word, so the same example decodes its end from 0x40000000 as
            // 2.0f.
            return Float.intBitsToFloat((int) (packed & 0xffffffffL));
        }
        h.p("SliderRange is unspecified");
        return 0.0F;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            long otherValue = ((FloatRange) other).packedValue;
            // Equality compares raw bits, so 0.0 and -0.0 ends count as different ranges.
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }
}
