/*
 * ZERO_BITS holds the raw int bit pattern of 0.0f, computed once at class load.
 */
package unnamed;

public abstract class FloatBitsConstants {
    public static final int ZERO_BITS = Float.floatToRawIntBits(0.0f);

    static {
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }

    public FloatBitsConstants() {
    }
}
