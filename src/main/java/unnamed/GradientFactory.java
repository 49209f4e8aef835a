/*
 * Builds linear, radial and sweep gradient shaders from points packed into longs. Each long
 * carries two floats, with x in the high 32 bits and y in the low 32 bits; the int tile mode is
 * converted through Surface2.toTileMode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinear(long l, long l2, long[] lArray, float[] fArray, int n) {
        // l and l2 hold the start and end points. Each one is split into its high and low halves,
        // and the raw bits are read back as floats.
        return ShaderCompat.createLinearGradient(Float.intBitsToFloat((int)(l >> 32)), Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(l2 >> 32)), Float.intBitsToFloat((int)(l2 & 0xFFFFFFFFL)), lArray, fArray, Surface2.toTileMode(n));
    }

    public final RadialGradient createRadial(long l, float f, long[] lArray, float[] fArray, int n) {
        // Only the centre is packed; the radius f is passed unchanged. Sweep gradients take no
        // tile mode.
        return ShaderCompat.createRadialGradient(Float.intBitsToFloat((int)(l >> 32)), Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)), f, lArray, fArray, Surface2.toTileMode(n));
    }

    public final SweepGradient createSweep(long l, long[] lArray, float[] fArray) {
        return ShaderCompat.createSweepGradient(Float.intBitsToFloat((int)(l >> 32)), Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)), lArray, fArray);
    }
}
