/*
 * Provides a zero int and a value packed by ShapeRenderer.packBits from four zeros.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int ZERO_INT;
    public static final long ZERO_PACKED;

    static {
        ZERO_INT = 0;
        ZERO_PACKED = ShapeRenderer.packBits(0, 0, 0, 0);
    }
}
