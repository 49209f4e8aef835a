/*
 * A text graphic positioned by an origin, an alignment, an optional rotation and an optional fixed
 * width. hitTest builds the text rectangle from measurements taken with a shared Paint; when the
 * text is rotated, it tests the point against the rotated four-corner polygon by ray casting.
 * getHitTester returns an axis-aligned box placed by pivot instead of alignment. Both use
 * fixedWidth only when useFixedWidth is set and the width is not NaN. hitTest resets and reuses
 * static Paint, Rect and Matrix objects held by ShaderPaintUtils and PathEffectFactory on every
 * call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;

/** Text-specific shape with hit testing. */
public final class TextShape2 extends Graphic {
    public String text = "Hello";
    public float fontSize = 15;
    /**
     * May hold a Typeface or any other object; in hitTest a non-Typeface value, including the
     * initial plain Object or null, measures with the default typeface.
     */
    public Object typeface = new Object();
    public TextAlignment alignment = TextAlignment.CENTER;
    public float originX;
    public float originY;
    public float rotation;
    /**
     * NaN means no fixed width; the value is used only while useFixedWidth is true.
     */
    public float fixedWidth = Float.NaN;
    public boolean useFixedWidth;
    /**
     * Fractions of width and height by which getHitTester shifts its box left and up; (0, 0) puts
     * the left edge at originX and the top at originY plus ascentOffset.
     */
    public MPPointD pivot = new MPPointD(0.0, 0.0);
    /**
     * Returned by getLayer; null until assigned.
     */
    public ResultHandler outline;

    public void setText(String text) {
        this.text = text;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void clearTypeface() {
       this.typeface = null;
    }

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }

    public void setOriginY(float originY) {
        this.originY = originY;
    }
    /** Offset added to originY to get the bottom edge of the text. */
    public float ascentOffset;
    public Object extra;

    @Override
    public ResultHandler getLayer() {
        return outline;
    }

    @Override
    public boolean hitTest(float x, float y) {
        final Paint pts = ShaderPaintUtils.sharedPaint;
        final Rect bounds = PathEffectFactory.sharedRect;
        final float align;
        // Alignment becomes the fraction of width to shift left: LEFT 0, CENTER -0.5 and any other
        // value -1. Centered text 100 wide at originX 50 spans 0 to 100, while right-aligned text
        // ends at originX.
        switch (this.alignment) {
            case LEFT: align = 0; break;
            case CENTER: align = -0.5F; break;
            default: align = -1; break;
        }
        // reset clears whatever earlier users left on the shared Paint before the size and
        // typeface are set.
        pts.reset();
        pts.setTextSize(fontSize * ChartConstants.textScale);
        pts.setTypeface(this.typeface instanceof Typeface ? (Typeface) this.typeface : null);
        float width;
        if (useFixedWidth && !Float.isNaN(fixedWidth)) {
            width = fixedWidth;
        } else {
            final String text = this.text;
            width = pts.measureText(text);
        }
        final String text = this.text;
        // Height comes from the tight bounds of the actual glyphs rather than from font metrics,
        // so the box height varies with the characters in the text.
        pts.getTextBounds(text, 0, text.length(), bounds);
        float textHeight = bounds.height();
        // Unrotated text rectangle
        final RectF rect = new RectF();
        rect.left = originX + (align * width);
        rect.bottom = originY + ascentOffset;
        rect.right = rect.left + width;
        rect.top = rect.bottom - textHeight;
        final Matrix m = ShaderPaintUtils.sharedMatrix;
        // Rotates about the origin. mapPoints rotates each corner of the rectangle, and the
        // corners below form the rotated text box in order around its edge.
        if (rotation != 0.0F) {
            m.setRotate(rotation, originX, originY);
            final float[] box = {rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
            m.mapPoints(box);
            final MPPointF[] corners = new MPPointF[4];
            final MPPointF first = corners[0] = new MPPointF(box[0], box[1]);
            final MPPointF second = corners[1] = new MPPointF(box[2], box[3]);
            final MPPointF third = corners[2] = new MPPointF(box[4], box[5]);
            final MPPointF fourth = corners[3] = new MPPointF(box[6], box[7]);
            final MPPointF target = new MPPointF(x, y);
            // A far point at x = 1E7 on the same row forms a horizontal ray to the right of the
            // target; it is recycled on each exit from the loop.
            final MPPointF far = MPPointF.getInstance(1E07F, y);
            // Ray casting: count how many polygon edges the ray from target to far crosses
            int index = 0;
            int crossings = 0;
            boolean inside;
            while (true) {
                int next = (index + 1) % 4;
                MPPointF start = corners[index];
                MPPointF end = corners[next];
                int o1 = ShaderPaintUtils.getOrientation(start, end, target);
                int o2 = ShaderPaintUtils.getOrientation(start, end, far);
                int o3 = ShaderPaintUtils.getOrientation(target, far, start);
                int o4 = ShaderPaintUtils.getOrientation(target, far, end);
                // An edge counts as crossed on a proper intersection or on any collinear touch,
                // the usual segment intersection test built from four orientations.
                if (o1 != o2 && o3 != o4 || o1 == 0 && ShaderPaintUtils.isWithinBounds(start, target, end)
                        || o2 == 0 && ShaderPaintUtils.isWithinBounds(start, far, end)
                        || o3 == 0 && ShaderPaintUtils.isWithinBounds(target, start, far)
                        || o4 == 0 && ShaderPaintUtils.isWithinBounds(target, end, far)) {
                    // When the point lies on the line through this edge, the test ends early: it
                    // is inside only if it falls within that edge segment.
                    if (ShaderPaintUtils.getOrientation(corners[index], target, corners[next]) == 0) {
                        MPPointF.recycleInstance(far);
                        inside = ShaderPaintUtils.isWithinBounds(corners[index], target, corners[next]);
                        break;
                    }
                    crossings++;
                }
                // After the fourth edge wraps back to index 0, an odd number of crossings means
                // inside; a point inside the box crosses one edge.
                if (next == 0) {
                    MPPointF.recycleInstance(far);
                    inside = crossings % 2 == 1;
                    break;
                }
                index = next;
            }
            MPPointF.recycleInstance(first);
            MPPointF.recycleInstance(second);
            MPPointF.recycleInstance(third);
            MPPointF.recycleInstance(fourth);
            MPPointF.recycleInstance(target);
            return inside;
        } else {
            // Without rotation the plain rectangle test applies, and RectF.contains treats the
            // right and bottom edges as outside.
            return rect.contains(x, y);
        }
    }



    @Override
    public RectF getHitTester() {
        // Unlike hitTest, this ignores alignment and rotation and gets the height from
        // ShaderPaintUtils.measureTextHeight.
        float w = measureWidth();
        float h = ShaderPaintUtils.measureTextHeight(text, fontSize * ChartConstants.textScale, typeface);
        RectF rect = new RectF();
        rect.left = originX - (float)pivot.x * w;
        rect.top = originY - (float)pivot.y * h + ascentOffset;
        rect.right = rect.left + w;
        rect.bottom = rect.top + h;
        return rect;
    }

    public float measureWidth() {
        if (useFixedWidth && !Float.isNaN(fixedWidth)) return fixedWidth;
        return ShaderPaintUtils.measureTextWidth(text, fontSize * ChartConstants.textScale, typeface);
    }
}
