/*
 * Shared defaults for two-dimensional animation: a converter pair, a visibility threshold of 0.01
 * on both axes packed into one long, a spring spec built on that threshold, and a vector of two
 * NaNs.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;

public abstract class VectorConstants {
    public static final AnimationSpec2 DEFAULT_SPRING;
    
    public static final long VISIBILITY_THRESHOLD;
    
    public static final RouteRequest TWO_DIM_CONVERTER;
    
    public static final AnimationVector2D UNSPECIFIED_VECTOR;

    static {
        TWO_DIM_CONVERTER = new RouteRequest(new VectorConverter(5), new VectorConverter(6));
        // The high 32 bits hold x and the low 32 bits hold y; the mask stops the low half's sign
        // from spilling into the high half.
        VISIBILITY_THRESHOLD = (((long)Float.floatToRawIntBits(0.01f)) << 32 | ((long)Float.floatToRawIntBits(0.01f)) & 0xFFFFFFFFL);
        DEFAULT_SPRING = new AnimationSpec2(new ActionResult(VectorConstants.VISIBILITY_THRESHOLD), 3);
        UNSPECIFIED_VECTOR = new AnimationVector2D(Float.NaN, Float.NaN);
    }
}
