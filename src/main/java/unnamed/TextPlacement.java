package unnamed;

import android.graphics.RectF;

import com.zoho.charts.plot.utils.MPPointD;

/**
 * Measures and places chart text labels inside the transformed viewport. buildLayout measures text
 * into a shared size, finishLayout applies font size and fill, and placeLayout keeps the label in
 * view. placeLayout flips the pivot between 0 and 1 when a label would overflow. The caller's
 * MPPointD is changed in place and stored on the returned shape.
 */
public abstract class TextPlacement {
    // Shared, reused by every buildLayout call.
    public static final ChartSize zeroPadding;

    static {
        ChartSize.Companion companion = ChartSize.Companion;
        zeroPadding = ChartSize.sizeOf(0.0f, 0.0f);
    }

    /**
     * The text is measured at the style's font size times ChartConstants.textScale. y is lowered
     * by both paddings, so y 100 with paddings 4 and 6 becomes 90. halign is 0.
     */
    public static TextShape2 buildLayout(String text, float x, float y, float paddingLeft, float paddingRight, MPPointD pivot, boolean inverted, DataGroup style, ZoomPanController trafo) {
        text.getClass();
        trafo.getClass();
        float width = ShaderPaintUtils.measureTextWidth(text, style.getFontSize() * ChartConstants.textScale, null);
        // The shared size is overwritten, so after any call it holds the last measured text, not
        // zero.
        ChartSize size = TextPlacement.zeroPadding;
        size.width = width;
        size.height = ShaderPaintUtils.measureTextHeight(text, style.getFontSize() * ChartConstants.textScale, null);
        return finishLayout(text, x, y - paddingLeft - paddingRight, pivot, 0, size, inverted, style, trafo);
    }

    public static TextShape2 finishLayout(String text, float x, float y, MPPointD pivot, int halign, ChartSize size, boolean inverted, DataGroup style, ZoomPanController trafo) {
        text.getClass();
        size.getClass();
        trafo.getClass();
        TextShape2 run = placeLayout(text, x, y, pivot, halign, size, trafo, inverted);
        // The shape gets the unscaled style font size, not the scaled size used for measuring.
        run.typeface = null;
        run.fontSize = style.getFontSize();
        run.setFill(style.valueColor());
        return run;
    }

    // Moves the text inside the visible area and flips the pivot when it would overflow.
    public static TextShape2 placeLayout(String text, float x, float y, MPPointD inOutPivot, int halign, ChartSize size, ZoomPanController trafo, boolean inverted) {
        text.getClass();
        size.getClass();
        trafo.getClass();
        ChartRect viewport = trafo.rect;
        float left = (float) viewport.left;
        float top = (float) viewport.top;
        float width = (float) viewport.width;
        float height = (float) viewport.height;
        double d = inOutPivot.x;
        float cx;
        placeX:
        {
            // Pivot x of exactly 0 or 1 means an edge anchor. Any other value takes the centred
            // branches below.
            if (d == 0.0 || d == 1.0) {
                // For pivot 0, the right edge x + width is tested against clampedY + left + scaleY
                // * width. For example, with left 0, clampedY 0, scaleY 1, viewport width 300, x
                // 280 and text 40, the edge is 320 > 300, so the pivot becomes 1 and cx becomes
                // 300.
                if (d == 0.0) {
                    float right = x + size.width;
                    float low = trafo.clampedY + left;
                    cx = trafo.scaleY * width + low;
                    if (right > cx) {
                        inOutPivot.x = 1.0;
                        break placeX;
                    }
                }
                // Tests the original pivot, so pivot 0 that did not overflow lands in the else
                // branch with cx = x. For pivot 1, a start below left + clampedY flips the pivot
                // to 0 and puts cx at that bound.
                if (d == 1.0) {
                    float start = x - size.width;
                    cx = left + trafo.clampedY;
                    if (start < cx) {
                        inOutPivot.x = 0.0;
                    } else {
                        cx = x;
                    }
                } else {
                    cx = x;
                }
            } else if (inverted) {
                cx = trafo.clampedY + left;
                float half = size.width / 2.0F;
                float start = x - half;
                if (cx > start || half + x > trafo.scaleY * width + cx) {
                    if (!(start < cx)) {
                        cx = trafo.scaleY * width + cx;
                    }
                    inOutPivot.x = cx - half < left ? 0.0 : 1.0;
                } else {
                    cx = x;
                }
            } else {
                // The non-inverted centred case uses clampedX and scaleX instead of clampedY and
                // scaleY.
                cx = trafo.clampedX + left;
                float half = size.width / 2.0F;
                float start = x - half;
                if (cx > start || half + x > trafo.scaleX * width + cx) {
                    if (!(start < cx)) {
                        cx = trafo.scaleX * width + cx;
                    }
                    inOutPivot.x = cx - half < left ? 0.0 : 1.0;
                } else {
                    cx = x;
                }
            }
        }

        float textHeight = size.height;
        double oy = inOutPivot.y;
        float cy;
        // Vertically the axes swap: inverted uses clampedX and scaleX, and non-inverted uses
        // clampedY and scaleY, which is the opposite of the horizontal centred cases.
        if (oy != 0.0 && oy != 1.0) {
            if (inverted) {
                cy = trafo.clampedX + top;
                float half = textHeight / 2.0F;
                float start = y - half;
                if (!(cy > start) && !(y + half > trafo.scaleX * height + cy)) {
                    cy = y;
                } else {
                    if (!(start < cy)) {
                        cy = trafo.scaleX * height + cy;
                    }
                    // The pivot y becomes 1 unless the snapped centre minus half the height falls
                    // above top.
                    inOutPivot.y = !(cy - half < top) ? 1.0 : 0.0;
                }
            } else {
                cy = trafo.clampedY + top;
                float half = textHeight / 2.0F;
                float start = y - half;
                if (!(cy > start) && !(y + half > trafo.scaleY * height + cy)) {
                    cy = y;
                } else {
                    if (!(start < cy)) {
                        cy = trafo.scaleY * height + cy;
                    }
                    inOutPivot.y = !(cy - half < top) ? 1.0 : 0.0;
                }
            }
        } else {
            // For pivot 0, a bottom y + textHeight past the bound flips the pivot to 1 and places
            // the text at that bound.
            if (oy == 0.0) {
                float low = trafo.clampedY + top;
                cy = trafo.scaleY * height + low;
                if (y + textHeight > cy) {
                    inOutPivot.y = 1.0;
                    // Returning here keeps cy at the bound. Falling through would reach the else
                    // branch below and reset cy to y.
                    return newLayoutRun(text, cx, cy, inOutPivot, halign, Float.NaN);
                }
            }
            if (oy == 1.0) {
                cy = top + trafo.clampedY;
                if (y - textHeight < cy) {
                    inOutPivot.y = 0.0;
                } else {
                    cy = y;
                }
            } else {
                cy = y;
            }
        }

        // halign fills the rotation parameter, and fixedWidth is left NaN.
        return newLayoutRun(text, cx, cy, inOutPivot, halign, Float.NaN);
    }

    /**
     * The pivot object is stored as given, so later changes to it show on this shape.
     */
    public static TextShape2 newLayoutRun(String text, float fixedX, float fixedY, MPPointD pivot, float rotation, float width) {
        text.getClass();
        TextShape2 layout = new TextShape2();
        layout.text = text;
        layout.originX = fixedX;
        layout.originY = fixedY;
        layout.pivot = pivot;
        layout.rotation = rotation;
        layout.fixedWidth = width;
        return layout;
    }
}
