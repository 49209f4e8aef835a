package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * The chart renderers' shared scratch objects for text measurement: one font-metrics holder, paints and bounds
 * rectangles, each created once and reused by every caller (ShaderPaintUtils, TextShape2, TextRenderer), so
 * measurements must not run at the same time. The dash path effects (create/createDashEffect) wait on the chart
 * engine's dash model (DashEffectSpec, DashPattern).
 */
public final class PathEffectFactory {
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static final Paint paint = new Paint();
    public static final Rect bounds = new Rect();
    public static final Rect sharedRect = new Rect();
    public static final Paint measurePaint = new Paint();
    public static final TextPaint ellipsizePaint = new TextPaint();
    public static final Rect textBounds = new Rect();

    private PathEffectFactory() {
    }
}
