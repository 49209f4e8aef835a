package unnamed;

import android.content.res.Resources;

/**
 * The display scale the chart engine draws with. density starts from the system display and is
 * replaced by the chart's own value through setDensity; scale follows density and textScale also
 * applies the user's font scale. The conversions below turn dp values into pixels with it.
 */
public abstract class ChartConstants {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static float scale = density;
    public static float textScale = density * Resources.getSystem().getConfiguration().fontScale;

    public static final void setDensity(float value) {
        density = value;
        scale = value;
        textScale = value * Resources.getSystem().getConfiguration().fontScale;
    }

    /** Whole pixels, truncated. For example 4dp at density 2.75 gives 11. */
    public static final int dp(double value) {
        return (int) (value * density);
    }

    public static final int dp(int value) {
        return (int) (value * density);
    }

    public static final float toPx(double value) {
        return (float) (value * density);
    }

    public static final float toPx(int value) {
        return value * density;
    }

    public static final float toPxFloat(float value) {
        return value * density;
    }

    public static final float asFloat(double value) {
        return (float) (value * density);
    }

    public static final float scaledValue(double value) {
        return (float) (value * scale);
    }

    public static final double toPxDouble(double value) {
        return value * density;
    }

    public static final double toPixels(double value) {
        return value * density;
    }
}
