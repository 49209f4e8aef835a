/*
 * Builds TextShape objects that record where and how chart text is drawn: labels anchored at a
 * point, data labels pulled back inside the visible content area, and center text for full and
 * half polar charts that shrinks until it fits. Anchored labels end in the eight-argument
 * generateShapeForTextAt, which turns an anchor fraction pair (0 to 1 in MPPointF) and a rotation
 * angle into the final draw position. The static Rect, FontMetrics and TextPaint hold state
 * between calls, and each call overwrites them, so the methods rely on being called one at a time.
 * generateDataLabelsWithinViewPort writes its clamped anchor back into the caller's MPPointF.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

public abstract class TextShapeGenerator {

    /**
     * Receives the bounds of the possibly truncated label, so no Rect is allocated per label; its
     * contents are only meaningful until the next call.
     */
    private static final Rect M_DRAW_TEXT_RECT_BUFFER = new Rect();
    /**
     * Filled by getFontMetrics; its ascent is later used to move the draw origin from the text top
     * to the baseline.
     */
    private static final Paint.FontMetrics M_FONT_METRICS_BUFFER = new Paint.FontMetrics();
    /**
     * Each center-text method sets this paint's size and typeface before measuring, so values left
     * by an earlier call never carry over.
     */
    private static final TextPaint CENTER_TEXT_PAINT = new TextPaint();

    /**
     * Convenience overload that fills a freshly created TextShape.
     */
    public static TextShape generateShapeForTextAt(String text, float xPos, float yPos, MPPointF mPPointF, float angle, float maxWidth, Paint paint) {
        TextShape textShape = new TextShape();
        return generateShapeForTextAt(text, xPos, yPos, mPPointF, angle, maxWidth, paint, textShape);
    }

    /**
     * Returns null when there is no center text. A plain String is given a baseline y, while
     * spanned text is given the y of the top of its wrapped block.
     */
    public static TextShape generateCenterTextForPolar(RectF rect, float radius, PolarPlotBase polarPlotBase) {
        if (polarPlotBase.mCenterText == null || polarPlotBase.mCenterText.length() == 0) {
            return null;
        }
        TextShape textShape = new TextShape();

        TextPaint centerTextPaint = CENTER_TEXT_PAINT;
        centerTextPaint.setTextSize(Utils.convertDpToPixel(polarPlotBase.centerTextSizeInDp));
        centerTextPaint.setTypeface(polarPlotBase.centerTextFont);
        if (polarPlotBase.mCenterText instanceof String) {
            // The baseline goes half the text height below the center, so the text straddles the
            // center; with height 20 and centerY 100, y becomes 110.
            int height = Utils.calcTextHeight(centerTextPaint, (String) polarPlotBase.mCenterText);
            textShape.setX(rect.centerX());
            textShape.setY(rect.centerY() + (height / 2f));
            textShape.setText((String) polarPlotBase.mCenterText);
        } else {
            // The wrap width is a fraction of the diameter; radius 100 with a bound percent of 0.5
            // gives 100 px.
            float maxWidth = radius * polarPlotBase.centerSpanTextBoundPercent * 2;
            // Math.max keeps the layout width at least 1 px, even when radius or the percent is
            // zero.
            StaticLayout layout = new StaticLayout(polarPlotBase.mCenterText, 0, polarPlotBase.mCenterText.length(), centerTextPaint, (int) Math.max(maxWidth, 1),
                    Layout.Alignment.ALIGN_NORMAL, 1f,
                    0, false);
            textShape.setX(rect.centerX());
            // Moving up by half the layout height centers the whole multi-line block vertically.
            textShape.setY(rect.centerY() - (layout.getHeight() / 2f));
            textShape.setSpannableText(polarPlotBase.mCenterText);
            textShape.setMaxWidth(maxWidth);
            textShape.setSpanTextAlign(polarPlotBase.centerSpanTextAlignment);
        }

        // The shape carries its own style, separate from the shared paint, so size and typeface
        // are copied onto it here.
        textShape.setTextSize(Utils.convertDpToPixel(polarPlotBase.centerTextSizeInDp));
        textShape.setAlign(Paint.Align.CENTER);
        textShape.setTypeface(polarPlotBase.centerTextFont);
        textShape.setColor(polarPlotBase.centerTextColor);

        // Applied after both branches, so the offset shifts the baseline and the layout top alike.
        if (polarPlotBase.mCenterTextOffset != null) {
            textShape.setX(textShape.getX() + polarPlotBase.mCenterTextOffset.x);
            textShape.setY(textShape.getY() + polarPlotBase.mCenterTextOffset.y);
        }
        return textShape;
    }

    /**
     * Keeps a data label inside the panned and zoomed content area. When inverted, the horizontal
     * checks use transY and scaleY and the vertical ones use transX and scaleX. An anchor of 0 or
     * 1 is an edge; any other value is treated as centered. maxWidth only drives the overflow
     * tests, and the final shape is built with NaN width, so the text is not truncated.
     */
    public static TextShape generateDataLabelsWithinViewPort(String text, float xPos, float yPos, MPPointF mPPointF, int angle, float maxWidth, Paint paint, ViewPortHandler viewPortHandler, boolean inverted) {
        float left = viewPortHandler.contentLeft();
        float top = viewPortHandler.contentTop();
        float width = viewPortHandler.contentWidth();
        float height = viewPortHandler.contentHeight();
        TextShape shape;
        // A fully centered anchor on an inverted chart skips all clamping.
        if (inverted && mPPointF.x == 0.5 && mPPointF.y == 0.5) {
            shape = generateShapeForTextAt(text, xPos, yPos, mPPointF, angle, Float.NaN, paint);
        } else {
            if (mPPointF.x != 0 && mPPointF.x != 1) {
                if (inverted) {
                    // The visible span runs from left + trans to left + trans + scale * width; the
                    // test fires when a label centered at xPos, half maxWidth each way, sticks out
                    // of either side.
                    if (left + viewPortHandler.getTransY() > xPos - maxWidth / 2 || left + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * width < xPos + maxWidth / 2) {
                        // If the label sticks out of both sides, the left edge wins.
                        if (xPos - maxWidth / 2 < left + viewPortHandler.getTransY()) {
                            xPos = left + viewPortHandler.getTransY();
                        } else {
                            xPos = left + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * width;
                        }
                        // Flips the anchor so the text grows away from the pinned edge; with left
                        // 10 and maxWidth 40, pinning xPos to 10 gives -10 < 10, anchor 0, while
                        // pinning to 290 gives 270, anchor 1.
                        mPPointF.x = xPos - maxWidth / 2 < left ? 0 : 1;
                    }
                } else {
                    if (left + viewPortHandler.getTransX() > xPos - maxWidth / 2 || left + viewPortHandler.getTransX() + viewPortHandler.getScaleX() * width < xPos + maxWidth / 2) {
                        if (xPos - maxWidth / 2 < left + viewPortHandler.getTransX()) {
                            xPos = left + viewPortHandler.getTransX();
                        } else {
                            xPos = left + viewPortHandler.getTransX() + viewPortHandler.getScaleX() * width;
                        }
                        mPPointF.x = xPos - maxWidth / 2 < left ? 0 : 1;
                    }
                }
            } else {
                // Edge anchors use the translation and scale of whichever axis is horizontal on
                // screen.
                float transH = inverted ? viewPortHandler.getTransY() : viewPortHandler.getTransX();
                float scaleH = inverted ? viewPortHandler.getScaleY() : viewPortHandler.getScaleX();
                // Anchor 0 means the text extends a full maxWidth to the right of xPos; if that
                // passes the right edge, xPos is pinned there and the anchor becomes 1 so the text
                // grows leftward.
                if (mPPointF.x == 0) {
                    if (left + transH + scaleH * width < xPos + maxWidth) {
                        xPos = left + transH + scaleH * width;
                        mPPointF.x = 1;
                    }
                } else if (mPPointF.x == 1) {
                    if (xPos - maxWidth < viewPortHandler.contentLeft() + transH) {
                        xPos = viewPortHandler.contentLeft() + transH;
                        mPPointF.x = 0;
                    }
                }
            }

            // label height including padding
            float labelHeight = paint.getTextSize() + 10;
            // For a centered vertical anchor, a label that already fits returns immediately with
            // the current xPos and anchor.
            if (mPPointF.y != 0 && mPPointF.y != 1) {
                if (inverted) {
                    if (top + viewPortHandler.getTransX() > yPos - labelHeight / 2 || top + viewPortHandler.getTransX() + viewPortHandler.getScaleX() * height < yPos + labelHeight / 2) {
                        if (yPos - labelHeight / 2 < top + viewPortHandler.getTransX()) {
                            yPos = top + viewPortHandler.getTransX();
                        } else {
                            yPos = top + viewPortHandler.getTransX() + viewPortHandler.getScaleX() * height;
                        }
                        // Same flip rule as the horizontal case, applied with labelHeight instead
                        // of maxWidth.
                        mPPointF.y = yPos - labelHeight / 2 < top ? 0 : 1;
                    } else {
                        shape = TextShapeGenerator.generateShapeForTextAt(text, xPos, yPos, mPPointF, angle, Float.NaN, paint);
                        return shape;
                    }
                } else {
                    if (top + viewPortHandler.getTransY() > yPos - labelHeight / 2 || top + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * height < yPos + labelHeight / 2) {
                        if (yPos - labelHeight / 2 < top + viewPortHandler.getTransY()) {
                            yPos = top + viewPortHandler.getTransY();
                        } else {
                            yPos = top + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * height;
                        }
                        mPPointF.y = yPos - labelHeight / 2 < top ? 0 : 1;
                    } else {
                        shape = TextShapeGenerator.generateShapeForTextAt(text, xPos, yPos, mPPointF, angle, Float.NaN, paint);
                        return shape;
                    }
                }
            } else {
                // Edge anchors on the vertical axis use transY and scaleY whether or not the chart
                // is inverted.
                if (mPPointF.y == 0) {
                    if (top + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * height < yPos + labelHeight) {
                        yPos = top + viewPortHandler.getTransY() + viewPortHandler.getScaleY() * height;
                        mPPointF.y = 1;
                    }
                } else if (mPPointF.y == 1) {
                    if (yPos - labelHeight < viewPortHandler.contentTop() + viewPortHandler.getTransY()) {
                        yPos = viewPortHandler.contentTop() + viewPortHandler.getTransY();
                        mPPointF.y = 0;
                    }
                }
            }
            // Builds the shape from the possibly moved position and anchor.
            shape = TextShapeGenerator.generateShapeForTextAt(text, xPos, yPos, mPPointF, angle, Float.NaN, paint);
        }

        return shape;
    }

    /**
     * Center text for a full circle. The text is first laid out at the configured size; if its
     * widest line exceeds fillSpace, smaller sizes and narrower wrap widths are tried. Returns
     * null when nothing fits at or above the minimum size.
     */
    public static TextShape generateFittedCenterTextForFullPolar(ZChart chart, PolarPlotBase polarPlotBase, float radius) {
        TextShape textShape = null;

        RectF rect = chart.getViewPortHandler().getContentRect();
        float maxWidth = radius * polarPlotBase.centerSpanTextBoundPercent * 2;
        // fitInterpolator turns half the layout height into a fraction of the 0 to maxWidth range,
        // and fillInterpolator maps that fraction onto the range running from maxWidth down to 0,
        // so taller text leaves less allowed line width.
        Interpolator<Float> fillInterpolator = InterpolatorInstanciator.getInterpolator(maxWidth, 0f);
        Interpolator<Float> fitInterpolator = InterpolatorInstanciator.getInterpolator(0f, maxWidth);

        TextPaint centerTextPaint = CENTER_TEXT_PAINT;

        centerTextPaint.setTextSize(Utils.convertDpToPixel(polarPlotBase.centerTextSizeInDp));
        centerTextPaint.setTypeface(polarPlotBase.centerTextFont);
        StaticLayout layout = new StaticLayout(polarPlotBase.mCenterText, 0, polarPlotBase.mCenterText.length(), centerTextPaint, (int) Math.max(maxWidth, 1),
                Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, false);
        float fitHeight = (float) layout.getHeight() / 2;
        double fillSpace = fillInterpolator.interpolate(fitInterpolator.getPercentage(fitHeight)).floatValue();
        // Text that fits at the configured size keeps it and the full wrap width.
        if (getMaxLineWidth(layout) <= fillSpace) {
            textShape = new TextShape();
            textShape.setX(rect.centerX());
            textShape.setY(rect.centerY() - layout.getHeight() / 2f);
            textShape.setSpannableText(polarPlotBase.mCenterText);
            textShape.setAlign(Paint.Align.CENTER);
            textShape.setMaxWidth(maxWidth);
            textShape.setTextSize(Utils.convertDpToPixel(polarPlotBase.centerTextSizeInDp));
            textShape.setSpanTextAlign(polarPlotBase.centerSpanTextAlignment);

        } else {
            // The outer loop steps the size down toward the minimum. For each size, the inner loop
            // narrows the wrap width by one longest word at a time until it would be narrower than
            // that word. With maxWidth 200 and longest word 50, widths 150, 100 and 50 are tried.
            boolean isCenterTextFitted = false;

            float centerTextSize = polarPlotBase.centerTextSizeInDp;

            while (centerTextSize >= polarPlotBase.minCenterTextSizeInDp && !isCenterTextFitted) {

                centerTextPaint.setTextSize(Utils.convertDpToPixel(centerTextSize));
                float longestWordWidth = 0;
                // Words are found by splitting on newlines and spaces, using the size currently
                // set on the paint.
                String[] paragraphs = polarPlotBase.mCenterText.toString().split("\n");

                for (String paragraph : paragraphs) {
                    String[] words = paragraph.split(" ");
                    for (String word : words) {
                        float wordWidth = Utils.calcTextWidth(centerTextPaint, word);
                        if (wordWidth > longestWordWidth) {
                            longestWordWidth = wordWidth;
                        }
                    }
                }
                // The first try is already one word-width narrower than maxWidth, because the full
                // width was tested before the loop.
                float reduceToFitWidth = maxWidth - longestWordWidth;
                while (reduceToFitWidth >= longestWordWidth) {
                    layout = new StaticLayout(polarPlotBase.mCenterText, 0, polarPlotBase.mCenterText.length(), centerTextPaint, (int) Math.max(reduceToFitWidth, 1),
                            Layout.Alignment.ALIGN_NORMAL,
                            1.0f, 0.0f, false);
                    fitHeight = (float) layout.getHeight() / 2;
                    fillSpace = fillInterpolator.interpolate(fitInterpolator.getPercentage(fitHeight)).floatValue();
                    // Too wide for the height this width produces, so the next narrower width is
                    // tried.
                    if (getMaxLineWidth(layout) > fillSpace) {
                        reduceToFitWidth -= longestWordWidth;
                        continue;
                    }
                    textShape = new TextShape();
                    textShape.setX(rect.centerX());
                    textShape.setY(rect.centerY() - layout.getHeight() / 2f);
                    textShape.setSpannableText(polarPlotBase.mCenterText);
                    textShape.setAlign(Paint.Align.CENTER);
                    // The shape keeps the narrowed wrap width that produced the fit, not maxWidth.
                    textShape.setMaxWidth(reduceToFitWidth);
                    textShape.setSpanTextAlign(polarPlotBase.centerSpanTextAlignment);
                    textShape.setTextSize(Utils.convertDpToPixel(centerTextSize));
                    isCenterTextFitted = true;
                    break;
                }
                // The size is lowered after every pass; the loop ends once a fit is found or the
                // size falls below the minimum.
                centerTextSize -= polarPlotBase.centerTextSizeStep;
            }
        }
        // Typeface and color are set only when some size fitted.
        if (textShape != null) {
            textShape.setTypeface(polarPlotBase.centerTextFont);
            textShape.setColor(polarPlotBase.centerTextColor);
        }
        return textShape;
    }

    /**
     * Center text for a half circle, where the text hangs downward from the center point. The size
     * shrinks by centerTextSizeStep while the layout would pass the chart's bottom, and the method
     * returns null once the size drops below the minimum.
     */
    public static TextShape generateFittedCenterTextForSemiPolar(ZChart chart, PolarPlotBase polarPlotBase, float radius) {
        TextShape textShape = null;
        RectF rect = chart.getViewPortHandler().getContentRect();
        float maxWidth = radius * polarPlotBase.centerSpanTextBoundPercent * 2;
        TextPaint centerTextPaint = CENTER_TEXT_PAINT;
        centerTextPaint.setTextSize(Utils.convertDpToPixel(polarPlotBase.centerTextSizeInDp));
        centerTextPaint.setTypeface(polarPlotBase.centerTextFont);
        StaticLayout layout = new StaticLayout(polarPlotBase.mCenterText, 0, polarPlotBase.mCenterText.length(), centerTextPaint, (int) Math.max(maxWidth, 1),
                Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, false);

        boolean itemsFitted = false;
        float centerTextSize = polarPlotBase.centerTextSizeInDp;
        // The first check uses the configured size, so text that already fits is never shrunk.
        while (rect.centerY() + chart.getTop() + layout.getHeight() > chart.getBottom()) {
            centerTextSize -= polarPlotBase.centerTextSizeStep;
            centerTextPaint.setTextSize(Utils.convertDpToPixel(centerTextSize));
            layout = new StaticLayout(polarPlotBase.mCenterText, 0, polarPlotBase.mCenterText.length(), centerTextPaint, (int) Math.max(maxWidth, 1),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f,
                    0.0f, false);

            // itemsFitted becomes true only when the size has gone below the minimum. With size
            // 20, step 2 and min 12, sizes 18 to 12 are tried, and at 10 the loop gives up with no
            // shape.
            itemsFitted = !(centerTextSize >= polarPlotBase.minCenterTextSizeInDp);

            if (itemsFitted) {
                break;
            }
        }

        if (!itemsFitted) {
            textShape = new TextShape();
            textShape.setX(rect.centerX());
            // y is the center itself, with no half-height shift, so the block starts at the center
            // and extends downward.
            textShape.setY(rect.centerY());
            textShape.setSpannableText(polarPlotBase.mCenterText);
            textShape.setAlign(Paint.Align.CENTER);
            textShape.setMaxWidth(maxWidth);
            textShape.setSpanTextAlign(polarPlotBase.centerSpanTextAlignment);
            textShape.setTextSize(Utils.convertDpToPixel(centerTextSize));
        }

        if (textShape != null) {
            textShape.setTypeface(polarPlotBase.centerTextFont);
            textShape.setColor(polarPlotBase.centerTextColor);
        }

        return textShape;
    }


    /**
     * Computes where a single label is drawn so that the anchor fraction of its box lands on
     * (xPos, yPos). Without rotation, anchor (0.5, 1) on text 40 wide with line height 12 moves it
     * 20 left and 12 up, so it sits centered above the point. With rotation, the text is first
     * centered on the point, shifted by the rotated box size times (anchor minus 0.5), and its
     * offset is rotated.
     */
    public static TextShape generateShapeForTextAt(String text, float xPos, float yPos, MPPointF mPPointF, float angle, float maxWidth, Paint paint, TextShape textShape) {
        float posX = xPos;
        float posY = yPos;
        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;

        // getFontMetrics returns the recommended line spacing and also fills the shared metrics
        // buffer.
        final float lineHeight = paint.getFontMetrics(M_FONT_METRICS_BUFFER);
        String transformedText = Utils.getTruncatedLabel(text, paint, maxWidth);
        // Bounds are measured on the truncated text, because that is what gets drawn.
        paint.getTextBounds(transformedText, 0, transformedText.length(), M_DRAW_TEXT_RECT_BUFFER);

        // offset by the left edge of the text bounds and move the origin to the baseline
        drawOffsetX -= M_DRAW_TEXT_RECT_BUFFER.left;
        // ascent is negative, so subtracting it moves the origin down to the baseline.
        drawOffsetY += -M_FONT_METRICS_BUFFER.ascent;
        if (angle != 0.f) {
            // pre translate rotation
            drawOffsetX -= M_DRAW_TEXT_RECT_BUFFER.width() * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;
            // A centered anchor needs no shift because the text is already centered around the
            // point.
            if (mPPointF.x != 0.5f || mPPointF.y != 0.5f) {
                FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(M_DRAW_TEXT_RECT_BUFFER.width(), lineHeight, angle);
                posX -= rotatedSize.width * (mPPointF.x - 0.5f);
                posY -= rotatedSize.height * (mPPointF.y - 0.5f);
                FSize.recycleInstance(rotatedSize);
            }
            // recalculate to rotated anchor point
            final double radians = (float) (angle * Math.PI / 180.0);
            final double cos = Math.cos(radians);
            final double sin = Math.sin(radians);
            // Standard 2D rotation of the offset vector, so the text's top-left corner turns with
            // the text around the anchor.
            final float rOffsetX = (float) (cos * drawOffsetX - sin * drawOffsetY);
            final float rOffsetY = (float) (sin * drawOffsetX + cos * drawOffsetY);
            drawOffsetX = rOffsetX;
            drawOffsetY = rOffsetY;
        } else {
            // Anchor (0, 0) already places the text top-left at the point, so it is left as is.
            if (mPPointF.x != 0.f || mPPointF.y != 0.f) {
                drawOffsetX -= M_DRAW_TEXT_RECT_BUFFER.width() * mPPointF.x;
                drawOffsetY -= lineHeight * mPPointF.y;
            }
        }

        // move the target position
        posX += drawOffsetX;
        posY += drawOffsetY;

        textShape.setRotationAngle(angle);
        // The full text is stored; truncation is recorded separately through the max width and
        // truncate flag below.
        textShape.setText(text);
        textShape.setX(posX);
        textShape.setY(posY);
        textShape.setColor(paint.getColor());
        textShape.setTypeface(paint.getTypeface());
        // Alignment is LEFT because the offsets above already account for the anchor.
        textShape.setAlign(Paint.Align.LEFT);
        textShape.setTextSize(paint.getTextSize());

        // Truncation is recorded only for a real width that actually shortened the text.
        if (!Float.isNaN(maxWidth) && !transformedText.equals(text)) {
            textShape.setMaxWidth(maxWidth);
            textShape.setTruncateText(true);
        }
        return textShape;
    }


    /**
     * values, positions and positionsY are parallel, and both position arrays must be at least as
     * long as values. One anchor, angle, width and paint are shared by all labels.
     */
    public static List<IShape> generateTextShape(List<String> values, float[] positions, float offSetX, float[] positionsY, float offSetY, MPPointF mPPointF, int angle, float maxWidth, Paint paint) {
        List<IShape> textShapeList = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); i++) {
            IShape textShap = generateShapeForTextAt(values.get(i), positions[i] + offSetX, positionsY[i] + offSetY, mPPointF, angle, maxWidth, paint);
            textShapeList.add(textShap);
        }
        return textShapeList;
    }

    /**
     * Widest line in the layout; zero when it has no lines.
     */
    private static float getMaxLineWidth(StaticLayout layout) {
        float width = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            width = Math.max(width, layout.getLineWidth(i));
        }

        return width;

    }

}
