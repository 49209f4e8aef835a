/*
 * Turns chart styling data into Android drawing objects and measures text. createShader reads a
 * Graphic's clip spec and builds a linear or radial gradient fitted to the Graphic's bounds, using
 * toColorArray and toTileMode to convert colors and tile modes. Every text measurer configures the
 * one static sharedPaint, so measurements must not overlap across threads, and each call
 * overwrites the settings of the previous one. isWithinBounds and getOrientation are point tests
 * on three MPPointF values.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.zoho.charts.plot.utils.MPPointF;

import java.util.ArrayList;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public abstract class ShaderPaintUtils {
    /**
     * Shared by every text measurement. measureTextHeight and measureTextWidth reset it first;
     * measureFontMetrics does not.
     */
    public static final Paint sharedPaint = new Paint();
    public static final Matrix sharedMatrix;

    static {
        new TextPaint();
        sharedMatrix = new Matrix();
    }

    /**
     * Each element must be a ZDColor, or the cast throws ClassCastException. An empty list gives an
     * empty array.
     */
    public static int[] toColorArray(ArrayList arrayList) {
        int[] iArr = new int[arrayList.size()];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            iArr[i] = ComposeUtils.toArgb((ZDColor) arrayList.get(i));
        }
        return iArr;
    }

    /**
     * Only LinearGradientSpec and RadialGradientSpec clips produce a shader. Any other clip
     * returns null, and so does a radial spec on zero-width bounds. Bounds come from getHitTester
     * and the base color from fill.
     */
    public static Shader createShader(Graphic androidTextParams) {
        AxisScale2 axisScale2 = androidTextParams.clip;
        if (axisScale2 instanceof LinearGradientSpec) {
            return createLinearGradient((LinearGradientSpec) axisScale2, androidTextParams.getHitTester(), androidTextParams.fill);
        }
        if (axisScale2 instanceof RadialGradientSpec) {
            return createRadialGradient((RadialGradientSpec) axisScale2, androidTextParams.getHitTester(), androidTextParams.fill);
        }
        return null;
    }

    public static Shader.TileMode toTileMode(TileModeSpec tileMode) {
        // TileModeSpec's order gives 1 for CLAMP, 2 for MIRROR and 3 for REPEAT. Any other
        // value goes to noBranchMatched.
        int i = tileMode.ordinal() + 1;
        if (i == 1) {
            return Shader.TileMode.CLAMP;
        }
        if (i == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (i != 3) {
            Errors.noWhenBranchMatched();
            return null;
        }
        return Shader.TileMode.REPEAT;
    }

    public static float measureFontMetrics(String str, float f, Object obj) {
        str.getClass();
        // Any object that is not a Typeface, including null, selects the default typeface.
        Typeface typeface = obj instanceof Typeface ? (Typeface) obj : null;
        Paint paint = sharedPaint;
        paint.setTypeface(typeface);
        paint.setTextSize(f);
        // Fills the shared PathEffectFactory.fontMetrics and returns Paint's recommended line
        // spacing for this size and typeface. Paint settings other than size and typeface stay as
        // earlier calls left them.
        return paint.getFontMetrics(PathEffectFactory.fontMetrics);
    }

    public static float measureBlockHeight(TextShape2 bm) {
        // The size is fontSize scaled by ChartConstants.textScale; for example, fontSize 12 with
        // textScale 1.5 is measured at 18.
        return measureTextHeight(bm.text, bm.fontSize * ChartConstants.textScale, bm.typeface);
    }

    public static final float measureTextHeight(String str, float f, Object obj) {
        str.getClass();
        Typeface typeface = null;
        Paint paint = sharedPaint;
        // Reset clears settings left by earlier calls, so the result depends only on the
        // arguments.
        paint.reset();
        paint.setTextSize(f);
        if (obj != null && (obj instanceof Typeface)) {
            typeface = (Typeface) obj;
        }
        paint.setTypeface(typeface);
        Paint basePaint = PathEffectFactory.paint;
        Rect rect = PathEffectFactory.bounds;
        // Writes the tight box around the drawn glyphs into the shared PathEffectFactory.bounds
        // rect. The returned height therefore varies with the characters and is not a line height.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    public static float measureBlockWidth(TextShape2 bm) {
        // Uses the same fontSize times textScale sizing as measureBlockHeight.
        return measureTextWidth(bm.text, bm.fontSize * ChartConstants.textScale, bm.typeface);
    }

    public static final float measureTextWidth(String str, float f, Object obj) {
        str.getClass();
        Typeface typeface = null;
        Paint paint = sharedPaint;
        paint.reset();
        paint.setTextSize(f);
        if (obj != null && (obj instanceof Typeface)) {
            typeface = (Typeface) obj;
        }
        paint.setTypeface(typeface);
        Paint basePaint = PathEffectFactory.paint;
        // measureText returns the advance width, which can differ from the glyph bounds used for
        // height.
        return paint.measureText(str);
    }

    /**
     * True when q lies inside the axis-aligned box spanned by p and r, edges included; the order
     * of p and r does not matter.
     */
    public static boolean isWithinBounds(MPPointF p, MPPointF q, MPPointF r) {
        return q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x) && q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y);
    }

    // 0 = collinear, 1 and 2 = the two turn directions
    public static int getOrientation(MPPointF p, MPPointF q, MPPointF r) {
        float orientation;
        float qy = q.y;
        float py = p.y;
        float dy = qy - py;
        float rx = r.x;
        float qx = q.x;
        // The sign of the scaleOffset result decides the answer: zero gives 0, positive gives 1
        // and negative gives 2, converted to int on return.
        float scaleOffset = TextUtils2.scaleOffset(r.y, q.y, qx - p.x, (rx - qx) * dy);
        if (scaleOffset == 0.0f) {
            orientation = 0.0f;
        } else {
            orientation = scaleOffset > 0.0f ? 1 : 2;
        }
        return (int) orientation;
    }

    public static LinearGradient createLinearGradient(LinearGradientSpec linearGradientSpec, RectF boundsHolder, ZDColor color2) {
        linearGradientSpec.getClass();
        boundsHolder.getClass();
        color2.getClass();
        // Spec coordinates are fractions of the bounds. With left 10, width 200 and startX 0.25,
        // startX becomes 10 + 50 = 60.
        float startX = (boundsHolder.width() * linearGradientSpec.startX) + boundsHolder.left;
        float startY = (boundsHolder.height() * linearGradientSpec.startY) + boundsHolder.top;
        float endX = (boundsHolder.width() * linearGradientSpec.endX) + boundsHolder.left;
        float endY = (boundsHolder.height() * linearGradientSpec.endY) + boundsHolder.top;
        // Two or more colors with no positions give a two-stop gradient from the first two colors;
        // any further colors are ignored.
        if (linearGradientSpec.colors.size() >= 2 && linearGradientSpec.positions.isEmpty()) {
            return new LinearGradient(startX, startY, endX, endY, ComposeUtils.toArgb((ZDColor) linearGradientSpec.colors.get(0)), ComposeUtils.toArgb((ZDColor) linearGradientSpec.colors.get(1)), toTileMode(linearGradientSpec.tileMode));
        }
        // With positions, every color needs exactly one position. A count mismatch, or fewer than
        // two colors, falls through to the fallback below.
        if (linearGradientSpec.colors.size() >= 2 && linearGradientSpec.colors.size() == linearGradientSpec.positions.size()) {
            return new LinearGradient(startX, startY, endX, endY, toColorArray(linearGradientSpec.colors), ListUtils.toFloatArray(linearGradientSpec.positions), toTileMode(linearGradientSpec.tileMode));
        }
        // Fallback: the gradient runs from the fill color to the same color at the spec's alpha (the chart library's Gradient).
        ZDColor shiftedColor = color2.withAlpha(linearGradientSpec.scale);
        TileModeSpec tileMode = linearGradientSpec.tileMode;
        return new LinearGradient(startX, startY, endX, endY, ComposeUtils.toArgb(color2), ComposeUtils.toArgb(shiftedColor), toTileMode(tileMode));
    }

    public static RadialGradient createRadialGradient(RadialGradientSpec radialGradientSpec, RectF boundsHolder, ZDColor color2) {
        radialGradientSpec.getClass();
        boundsHolder.getClass();
        color2.getClass();
        float centerX = (boundsHolder.width() * radialGradientSpec.centerX) + boundsHolder.left;
        float centerY = (boundsHolder.height() * radialGradientSpec.centerY) + boundsHolder.top;
        // The radius is half the bounds width regardless of height; for example, width 120 gives
        // radius 60.
        float radius = boundsHolder.width() / 2.0f;
        // Android's RadialGradient rejects a zero radius, so zero-width bounds yield null instead
        // of a shader.
        if (radius == 0.0f) {
            return null;
        }
        // Chooses among the three cases by the same color and position rules as
        // createLinearGradient.
        if (radialGradientSpec.colors.size() >= 2 && radialGradientSpec.positions.isEmpty()) {
            return new RadialGradient(centerX, centerY, radius, ComposeUtils.toArgb((ZDColor) radialGradientSpec.colors.get(0)), ComposeUtils.toArgb((ZDColor) radialGradientSpec.colors.get(1)), toTileMode(radialGradientSpec.tileMode));
        }
        if (radialGradientSpec.colors.size() >= 2 && radialGradientSpec.colors.size() == radialGradientSpec.positions.size()) {
            return new RadialGradient(centerX, centerY, radius, toColorArray(radialGradientSpec.colors), ListUtils.toFloatArray(radialGradientSpec.positions), toTileMode(radialGradientSpec.tileMode));
        }
        ZDColor shiftedColor = color2.withAlpha(radialGradientSpec.scale);
        // Unlike the linear fallback, the alpha-adjusted color sits at the center and the plain
        // fill at the edge.
        return new RadialGradient(centerX, centerY, radius, ComposeUtils.toArgb(shiftedColor), ComposeUtils.toArgb(color2), toTileMode(radialGradientSpec.tileMode));
    }
}
