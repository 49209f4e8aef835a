/*
 * Draws a text graphic onto the canvas and paint held in CanvasHolder, skipping it when invisible
 * or when either is missing. Text with an extra value is wrapped into a centered StaticLayout,
 * sized by a fixed width or its widest line, and placed by its pivot. Otherwise a single line is
 * measured, cut with an ellipsis to a fixed width if one is set, placed from its pivot and
 * rotation, and drawn, after which each child graphic is attached. The paints used are static and
 * shared across calls, so each is reconfigured before use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class TextRenderer implements ResultHandler {
    /**
     * Shared by every call and reconfigured for each text before use; it lays out wrapped text and
     * draws fixed-width text.
     */
    public static final TextPaint layoutPaint = new TextPaint();

    @Override
    public final void onEvent(Graphic aGraphic) {
        float aWidth;
        TextShape2 aText = (TextShape2) aGraphic;
        // An invisible shape, or a missing shared canvas or paint, means nothing is drawn.
        if (aText.visible) {
            Canvas zCanvas = CanvasHolder.canvas;
            Paint zPaint = CanvasHolder.paint;
            if (zCanvas != null && zPaint != null) {
                // Reset clears whatever the previous graphic left on the shared paint before
                // stroke, shader, size and typeface are applied.
                zPaint.reset();
                PaintUtils.applyStroke(zPaint, aText);
                Paint sharedPaint = ShaderPaintUtils.sharedPaint;
                Shader shaderCreateShader = ShaderPaintUtils.createShader(aGraphic);
                zPaint.setShader(shaderCreateShader);
                // Font size is multiplied by ChartConstants.scale; e.g. fontSize 12 with scale 2
                // gives 24.
                zPaint.setTextSize(aText.fontSize * ChartConstants.scale);
                Object fontTypeface = aText.typeface;
                Typeface typeface = null;
                // A typeface of any other type, or null, leaves the paint with a null typeface,
                // which means the default one.
                if (fontTypeface instanceof Typeface) {
                    typeface = (Typeface) fontTypeface;
                }
                zPaint.setTypeface(typeface);
                Object extra = aText.extra;
                TextPaint textPaint = layoutPaint;
                // With extra set, the text is laid out as wrapped, centered lines instead of the
                // single-line path below, and the method returns right after drawing it.
                if (extra != null) {
                    PaintUtils.applyStroke(textPaint, aText);
                    textPaint.setTextSize(aText.fontSize * ChartConstants.scale);
                    Object typeface2 = aText.typeface;
                    textPaint.setTypeface(typeface2 instanceof Typeface ? (Typeface) typeface2 : null);
                    // NaN fixedWidth means no fixed width; the measured width of the text then
                    // sets the wrap width.
                    if (!Float.isNaN(aText.fixedWidth)) {
                        aWidth = aText.fixedWidth;
                    } else {
                        aWidth = ShaderPaintUtils.measureTextWidth(aText.text, aText.fontSize * ChartConstants.scale, aText.typeface);
                    }
                    Object obj = aText.extra;
                    CharSequence charSequence = (CharSequence) obj;
                    // Layout covers the full length of extra's string form with no added padding
                    // and single line spacing; the wrap width is truncated to int, and the cast
                    // throws if extra isn't a CharSequence.
                    Object objBuild = StaticLayout.Builder.obtain(charSequence, 0, String.valueOf(aText.extra).length(), textPaint, (int) aWidth).setIncludePad(false).setLineSpacing(0.0f, 1.0f).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                    StaticLayout staticLayout = (StaticLayout) objBuild;
                    int lineCount = staticLayout.getLineCount();
                    if (Float.isNaN(aText.fixedWidth)) {
                        // widest laid-out line
                        aWidth = Float.MIN_VALUE;
                        // E.g. line widths 40, 62 and 55 leave aWidth at 62; with no lines it
                        // stays at Float.MIN_VALUE, the smallest positive float.
                        for (int i = 0; i < lineCount; i++) {
                            if (aWidth < staticLayout.getLineWidth(i)) {
                                aWidth = staticLayout.getLineWidth(i);
                            }
                        }
                    }
                    // Save and restore keep the translation from carrying over to later drawing on
                    // the shared canvas.
                    zCanvas.save();
                    float layoutWidth = !Float.isNaN(aWidth) ? aWidth : 0.0f;
                    // Shifts the origin back by the pivot fraction of width and height; e.g. width
                    // 100, height 30, pivot 0.5/0.5 at origin (200, 50) draws from (150, 35).
                    zCanvas.translate(aText.originX - (float) (layoutWidth * aText.pivot.horizontal), aText.originY - (float) (staticLayout.getHeight() * aText.pivot.vertical));
                    staticLayout.draw(zCanvas);
                    zCanvas.restore();
                    return;
                }
                Paint sharedMeasurePaint = PathEffectFactory.measurePaint;
                String measuredText = aText.text;
                float xPosition = aText.originX;
                float yPosition = aText.originY;
                Anchor anchor = aText.pivot;
                float rotation = aText.rotation;
                float boundsWidth = aText.fixedWidth;
                Paint measurePaint = PathEffectFactory.measurePaint;
                measurePaint.setTextSize(aText.fontSize * ChartConstants.scale);
                Object fontTypeface2 = aText.typeface;
                measurePaint.setTypeface(fontTypeface2 instanceof Typeface ? (Typeface) fontTypeface2 : null);
                ObjectPool pointPool = Point2.pool;
                Point2 ret = PointFactory.create();
                Paint.FontMetrics fontMetrics = PathEffectFactory.fontMetrics;
                float textHeight = measurePaint.getFontMetrics(fontMetrics);
                TextPaint ellipsizePaint = PathEffectFactory.ellipsizePaint;
                ellipsizePaint.reset();
                ellipsizePaint.setTypeface(measurePaint.getTypeface());
                ellipsizePaint.setTextSize(measurePaint.getTextSize());
                // With a bound, text wider than boundsWidth is cut with a trailing ellipsis; a NaN
                // bound keeps the text whole.
                String drawText = Float.isNaN(boundsWidth) ? measuredText : TextUtils.ellipsize(measuredText, ellipsizePaint, boundsWidth, TextUtils.TruncateAt.END).toString();
                int length = drawText.length();
                Rect rect = PathEffectFactory.textBounds;
                measurePaint.getTextBounds(drawText, 0, length, rect);
                // Starting offsets remove the left bearing of the bounds and add the ascent, so
                // the text's top, not its baseline, sits at the origin.
                float adjustedX = 0.0f - rect.left;
                float adjustedY = -fontMetrics.ascent + 0.0f;
                // Unrotated text moves back by the pivot fraction of bounds width and line height;
                // e.g. width 80 with horizontal pivot 0.5 at x 100 gives x = 60 minus rect.left.
                if (rotation == 0.0f) {
                    if (anchor.horizontal != 0.0d) {
                        adjustedX -= (float) rect.width() * (float) anchor.horizontal;
                    }
                    ret.x = adjustedX;
                    if (anchor.vertical != 0.0d) {
                        adjustedY -= textHeight * (float) anchor.vertical;
                    }
                    ret.x = adjustedX + xPosition;
                    ret.y = adjustedY + yPosition;
                } else {
                    // Rotated text takes its offsets from the text center; they are rotated by the
                    // angle and added to the anchor point.
                    float origX = adjustedX - (rect.width() * 0.5f);
                    float origY = adjustedY - (textHeight * 0.5f);
                    // For a pivot other than the center, the anchor moves using the axis-aligned
                    // box of the rotated text; e.g. width 80, height 20 at 90° gives a box 20 wide
                    // and 80 tall.
                    if (anchor.horizontal != 0.5d || anchor.vertical != 0.5d) {
                        float width = rect.width();
                        ObjectPool sizePool = ChartSize.pool;
                        // 0.017453292 is π/180, converting degrees to radians.
                        float radians = 0.017453292f * rotation;
                        float f = width * ((float) Math.cos((double) radians));
                        float width2 = Math.abs(((float) Math.sin((double) radians)) * textHeight) + Math.abs(f);
                        float width3 = width * ((float) Math.sin((double) radians));
                        // bounding box of the rotated text
                        ChartSize sizeCreateSize = CanvasKt.sizeOf(width2, Math.abs(textHeight * ((float) Math.cos((double) radians))) + Math.abs(width3));
                        xPosition = TextUtils2.scaleOffset((float) anchor.horizontal, 0.5f, sizeCreateSize.width, xPosition);
                        yPosition = TextUtils2.scaleOffset((float) anchor.vertical, 0.5f, sizeCreateSize.height, yPosition);
                        ChartSize.pool.accepts(sizeCreateSize);
                    }
                    double rad = (float) ((rotation * 3.141592653589793d) / 180.0d);
                    // Standard 2D rotation of the offset: x' = x·cos − y·sin.
                    float origXRotated = (float) ((Math.cos(rad) * origX) - (Math.sin(rad) * origY));
                    float origYRotated = (float) HashUtil.rotatedOffset(rad, origX, Math.cos(rad) * origY);
                    ret.x = xPosition + origXRotated;
                    ret.y = yPosition + origYRotated;
                }
                // When ellipsizing shortened the text, the shape is flagged to use its fixed
                // width; the flag stays set on the shape after this call.
                if (!Float.isNaN(boundsWidth) && !drawText.equals(measuredText)) {
                    aText.fixedWidth = boundsWidth;
                    aText.useFixedWidth = true;
                }
                // Rotation pivots around the computed draw position, and the save/restore pair
                // confines it to this text.
                if (aText.rotation != 0.0f) {
                    zCanvas.save();
                    zCanvas.rotate(aText.rotation, ret.x, ret.y);
                }
                // Fixed-width drawing re-ellipsizes with the shared layout paint, styled by the
                // fill rule, instead of zPaint; ascentOffset shifts the y position in both
                // branches.
                if (aText.useFixedWidth) {
                    PaintUtils.applyStroke(textPaint, aText);
                    textPaint.setTextSize(aText.fontSize * ChartConstants.scale);
                    Object typeface3 = aText.typeface;
                    textPaint.setTypeface(typeface3 instanceof Typeface ? (Typeface) typeface3 : null);
                    textPaint.setStyle(PaintUtils.toPaintStyle(aText.fillRule));
                    CharSequence charSequenceEllipsize = TextUtils.ellipsize(aText.text, textPaint, aText.fixedWidth, TextUtils.TruncateAt.END);
                    zCanvas.drawText(charSequenceEllipsize.toString(), ret.x, ret.y + aText.ascentOffset, textPaint);
                } else {
                    zCanvas.drawText(aText.text, ret.x, ret.y + aText.ascentOffset, zPaint);
                }
                if (aText.rotation != 0.0f) {
                    zCanvas.restore();
                }
                // After drawing, attach() is called on each child graphic in list order; a null
                // list is skipped.
                List<Graphic> list = aText.children;
                if (list != null) {
                    Iterator<Graphic> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().attach();
                    }
                }
            }
        }
    }
}
