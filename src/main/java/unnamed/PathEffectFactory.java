package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.List;

/**
 * The chart renderers' shared scratch objects for text measurement: one font-metrics holder, paints and bounds
 * rectangles, each created once and reused by every caller (ShaderPaintUtils, TextShape2, TextRenderer), so
 * measurements must not run at the same time. create gives the dash path effect of a
 * chart line's dash pattern (DashEffectSpec).
 */
public final class PathEffectFactory {
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static final Paint paint = new Paint();
    public static final Rect bounds = new Rect();
    public static final Rect sharedRect = new Rect();
    public static final Paint measurePaint = new Paint();
    public static final TextPaint ellipsizePaint = new TextPaint();
    public static final Rect textBounds = new Rect();

    /** The dash effect of a chart line's dash pattern; a solid line (no pattern) gets none. */
    public static DashPathEffect create(DashEffectSpec spec) {
        return spec == null ? null : new DashPathEffect(spec.intervals, 0f);
    }

    /** The dash effect of the first pattern in the list; an empty or missing list gets none. */
    public static DashPathEffect create(List<DashEffectSpec> specs) {
        return specs == null || specs.isEmpty() ? null : create(specs.get(0));
    }

    private PathEffectFactory() {
    }
}
