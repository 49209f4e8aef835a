package com.zoho.charts.plot.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.container.Overview;
import com.zoho.charts.plot.legend.RangeSlider;
import com.zoho.charts.shape.TextShape;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Measuring, unit conversion and geometry helpers shared by the chart library.
 */
public final class Utils {

    public static final double DOUBLE_EPSILON = Double.longBitsToDouble(1);

    private static final String ELLIPSIS = "...";

    private static DisplayMetrics mMetrics;

    private static final Rect mCalcTextHeightRect = new Rect();

    private static final Rect mCalcTextSizeRect = new Rect();

    private static final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();

    private Utils() {
    }

    /**
     * Keeps the display metrics of the context for the dp/pixel conversions.
     */
    public static void init(Context context) {
        if (context != null) {
            mMetrics = context.getResources().getDisplayMetrics();
        }
    }

    private static DisplayMetrics metrics() {
        return mMetrics != null ? mMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    /**
     * Width of the text when drawn with the paint.
     */
    public static int calcTextWidth(Paint paint, String demoText) {
        if (demoText == null) {
            return 0;
        }
        return (int) paint.measureText(demoText);
    }

    /**
     * Height of the text's bounds when drawn with the paint.
     */
    public static int calcTextHeight(Paint paint, String demoText) {
        if (demoText == null) {
            return 0;
        }
        Rect r = mCalcTextHeightRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    /**
     * Writes the width (advance) and height (bounds) of the text into outputFSize.
     */
    public static void calcTextSize(Paint paint, String demoText, FSize outputFSize) {
        if (demoText == null) {
            outputFSize.width = 0;
            outputFSize.height = 0;
            return;
        }
        Rect r = mCalcTextSizeRect;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        outputFSize.width = paint.measureText(demoText);
        outputFSize.height = r.height();
    }

    public static FSize calcTextSize(Paint paint, String demoText) {
        FSize result = FSize.getInstance(0, 0);
        calcTextSize(paint, demoText, result);
        return result;
    }

    /**
     * Recommended distance between two lines of text in the paint's font.
     */
    public static float getLineHeight(Paint paint) {
        paint.getFontMetrics(mFontMetrics);
        return mFontMetrics.descent - mFontMetrics.ascent;
    }

    /**
     * Cuts the text so that it fits maxWidth, ending it with an ellipsis. A NaN or non-positive
     * maxWidth, or text that already fits, leaves the text as it is.
     */
    public static String getTruncatedLabel(String text, Paint paint, float maxWidth) {
        if (text == null || Float.isNaN(maxWidth) || maxWidth <= 0 || paint.measureText(text) <= maxWidth) {
            return text;
        }
        float ellipsisWidth = paint.measureText(ELLIPSIS);
        if (ellipsisWidth >= maxWidth) {
            int count = paint.breakText(text, true, maxWidth, null);
            return text.substring(0, count);
        }
        int count = paint.breakText(text, true, maxWidth - ellipsisWidth, null);
        return text.substring(0, count) + ELLIPSIS;
    }

    /**
     * Width of an axis label after truncation to the axis's maximum tick width.
     */
    public static float getTruncatedTickWidth(AxisBase axis, String label) {
        Paint paint = axis.getAxisLabelPaint();
        return calcTextWidth(paint, getTruncatedLabel(label, paint, axis.getMaxTickWidth()));
    }

    /**
     * Size of the box around a width x height rectangle rotated by the given degrees.
     */
    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees, FSize outputSize) {
        final double radians = Math.toRadians(degrees);
        outputSize.width = (float) Math.abs(Math.abs(rectangleWidth * Math.cos(radians)) + Math.abs(rectangleHeight * Math.sin(radians)));
        outputSize.height = (float) Math.abs(Math.abs(rectangleWidth * Math.sin(radians)) + Math.abs(rectangleHeight * Math.cos(radians)));
        return outputSize;
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(FSize rectangleSize, float degrees) {
        return getSizeOfRotatedRectangleByDegrees(rectangleSize.width, rectangleSize.height, degrees, FSize.getInstance(0, 0));
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(float rectangleWidth, float rectangleHeight, float degrees) {
        return getSizeOfRotatedRectangleByDegrees(rectangleWidth, rectangleHeight, degrees, FSize.getInstance(0, 0));
    }

    /**
     * The point at distance dist from center in the direction angle (degrees, clockwise from the
     * positive x axis in screen coordinates).
     */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF outputPoint) {
        outputPoint.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        outputPoint.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }

    public static MPPointF getPosition(MPPointF center, float dist, float angle) {
        MPPointF p = MPPointF.getInstance(0, 0);
        getPosition(center, dist, angle, p);
        return p;
    }

    /**
     * Screen point of an (x pixel, y pixel) pair: on a rotated chart the category axis runs
     * vertically and the value axis horizontally, so the two swap.
     */
    public static MPPointF getXYPixelForChart(boolean isRotated, MPPointF outputPoint, float xPixel, float yPixel) {
        if (outputPoint == null) {
            outputPoint = MPPointF.getInstance(0, 0);
        }
        if (isRotated) {
            outputPoint.x = yPixel;
            outputPoint.y = xPixel;
        } else {
            outputPoint.x = xPixel;
            outputPoint.y = yPixel;
        }
        return outputPoint;
    }

    public static double getDistBetweenPoints(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Angle brought into [0, 360).
     */
    public static float getNormalizedAngle(float angle) {
        while (angle < 0.f) {
            angle += 360.f;
        }
        return angle % 360.f;
    }

    /**
     * Whether the point lies in the text shape's own (unrotated) box, taking its rotation about
     * its anchor into account.
     */
    public static boolean contains(TextShape textShape, float x, float y) {
        float angle = textShape.getRotationAngle();
        if (angle == 0) {
            RectF bound = textShape.getBound();
            return bound != null && bound.contains(x, y);
        }
        float[] point = new float[]{x, y};
        Matrix inverse = new Matrix();
        inverse.setRotate(-angle, textShape.getX(), textShape.getY());
        inverse.mapPoints(point);
        textShape.setRotationAngle(0);
        RectF bound = textShape.getBound();
        textShape.setRotationAngle(angle);
        return bound != null && bound.contains(point[0], point[1]);
    }

    /**
     * Picks element index of each array in the collection, in iteration order.
     */
    public static double[] collectionToDoubleArray(Collection<double[]> values, int index) {
        double[] result = new double[values.size()];
        int i = 0;
        for (double[] value : values) {
            result[i++] = value[index];
        }
        return result;
    }

    /**
     * Elements from start (inclusive) to end (exclusive), clamped to the array.
     */
    public static double[] getSubArray(double[] array, int start, int end) {
        int from = Math.max(0, Math.min(start, array.length));
        int to = Math.max(from, Math.min(end, array.length));
        return Arrays.copyOfRange(array, from, to);
    }

    /**
     * Rounds the number to one significant digit, upwards in magnitude; e.g. 0.0234 gives 0.03
     * and 750 gives 800.
     */
    public static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final double magnitude = Math.pow(10, pw);
        final long shifted = new BigDecimal(Double.toString(number)).movePointRight(pw).setScale(0, RoundingMode.UP).longValue();
        return shifted / magnitude;
    }

    /**
     * Number of decimals needed to tell values apart at the scale of the given number; e.g. 0.5
     * gives 2 and 250 gives 0.
     */
    public static int getDecimals(double number) {
        double i = roundToNextSignificant(number);
        if (Double.isInfinite(i) || i == 0) {
            return 0;
        }
        return Math.max(0, (int) Math.ceil(-Math.log10(i)) + 2);
    }

    /**
     * The next double above d (toward positive infinity); NaN, infinity and 0 stay as they are.
     */
    public static double nextUp(double d) {
        if (d == Double.POSITIVE_INFINITY || Double.isNaN(d) || d == 0.0) {
            return d;
        }
        return Math.nextUp(d);
    }

    /**
     * Brightens the colour by factor steps (each multiplying the channels by 1/0.7); a negative
     * factor darkens it. The alpha stays.
     */
    public static int brighter(int color, double factor) {
        double k = Math.pow(1 / 0.7, factor);
        int r = (int) Math.min(255, Math.round(Color.red(color) * k));
        int g = (int) Math.min(255, Math.round(Color.green(color) * k));
        int b = (int) Math.min(255, Math.round(Color.blue(color) * k));
        return Color.argb(Color.alpha(color), r, g, b);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    /**
     * Listener for an overview's range slider: zooms and pans the chart's x axis so that it shows
     * the selected range.
     */
    public static RangeSlider.RangeSliderActionListener getRangeSlideActionListenerForOverviewChart(final ZChart chart) {
        return new RangeSlider.RangeSliderActionListener() {
            @Override
            public void rangeSelected(List<Object> selectedObjects) {
                if (selectedObjects == null || selectedObjects.size() < 2
                        || !(selectedObjects.get(0) instanceof Number) || !(selectedObjects.get(1) instanceof Number)) {
                    return;
                }
                double first = ((Number) selectedObjects.get(0)).doubleValue();
                double second = ((Number) selectedObjects.get(1)).doubleValue();
                double min = Math.min(first, second);
                double max = Math.max(first, second);
                AxisBase xAxis = chart.getXAxis();
                double axisMin = xAxis.getAxisMinimum();
                double axisMax = xAxis.getAxisMaximum();
                double fullRange = axisMax - axisMin;
                if (fullRange <= 0 || max - min <= 0) {
                    return;
                }
                ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                float length = chart.isRotated() ? viewPortHandler.contentHeight() : viewPortHandler.contentWidth();
                float scale = (float) (fullRange / (max - min));
                double fraction = xAxis.isInverted() ? (axisMax - max) / fullRange : (min - axisMin) / fullRange;
                Matrix matrix = new Matrix();
                matrix.setScale(scale, 1f);
                matrix.postTranslate((float) (-fraction * length * scale), 0f);
                viewPortHandler.refreshX(matrix, chart, false);
                chart.plotAffected();
                chart.invalidate();
            }
        };
    }

    /**
     * Listener for a chart with an overview: each change of the chart's visible x range moves the
     * overview's slider to it.
     */
    public static SingleChart.RangeUpdateListener getDefaultAxisRangeUpdateListenerForOverviewChart(final ZChart chart, final Overview overview) {
        return new SingleChart.RangeUpdateListener() {
            @Override
            public void onXRangeUpdated(double newMin, double newMax) {
                overview.rangeUpdatedOnPrimaryChart(newMin, newMax);
            }
        };
    }
}
