package unnamed;

import android.content.res.Resources;

/**
 * Display scale for the chart drawing code: the screen density (pixels per dp) of the device the
 * app runs on.
 */
public abstract class CanvasKt {
    public static final float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** The factor that turns dp into pixels; the same as {@link #density()}. */
    public static final float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** A new chart size of the given width and height, in pixels. */
    public static final ChartSize sizeOf(float width, float height) {
        return new ChartSize(width, height);
    }

    /** A new point (x, y), in pixels: the chart engine's point (MPPointF). */
    public static final com.zoho.charts.plot.utils.MPPointF pointOf(float x, float y) {
        return new com.zoho.charts.plot.utils.MPPointF(x, y);
    }
}
