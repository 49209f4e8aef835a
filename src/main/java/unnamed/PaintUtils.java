/*
 * Helpers that set up an anti-aliased Paint from a graphic. The color comes from fill, the stroke
 * width from opacity, the alpha from scale and the style from fillRule.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class PaintUtils {
    public static final void applyStroke(Paint paint, Graphic graphic) {
        // getClass throws a NullPointerException on a null paint before any setter runs.
        paint.getClass();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(graphic.fill.toHexString()));
        paint.setStrokeWidth(graphic.opacity);
        paint.setAlpha(toAlpha(graphic.scale));
        paint.setStyle(toPaintStyle(graphic.fillRule));
    }

    public static final int toAlpha(double d) {
        // Scales 0.0 to 1.0 onto 0 to 255 by truncation; for example, 0.5 gives 127. Values
        // outside that range are not clamped.
        return (int) (((d - 0.0d) / (1.0d - 0.0d)) * 255.0d);
    }

    public static final Paint.Style toPaintStyle(Paint.Style drawStyle) {
        drawStyle.getClass();
        // FILL and FILL_AND_STROKE pass through unchanged, and any other style becomes STROKE.
        int i = drawStyle == Paint.Style.FILL ? 1 : drawStyle == Paint.Style.FILL_AND_STROKE ? 2 : 3;
        if (i != 1) {
            return i != 2 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE;
        }
        return Paint.Style.FILL;
    }

    static {
        new Path();
        new Path();
        new RectF();
        new RectF();
        new RectF();
    }
}
