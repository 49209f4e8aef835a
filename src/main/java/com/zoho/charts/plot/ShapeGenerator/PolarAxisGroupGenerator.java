/*
 * Builds the drawable shapes for one axis of a polar chart: the axis line, tick labels, radial
 * grid lines, tick marks and minor tick marks, collected in an AxisObject by generateAxisGroup
 * together with a bound from calcAxisBound. Each axis entry becomes an angle through the axis's
 * PolarTransformer, and Utils.getPosition then places a point at a given distance along that angle
 * from the content center. Distances are either the outer radius (half the smaller side of the
 * content rect) or an inner radius scaled by a DIAL plot's innerRadiusPercent, depending on
 * whether labels sit outside. The static center, POSITION, AXIS_PAINT and METRICS are shared,
 * overwritten scratch state, so each generator copies what it needs into its shapes before
 * returning, and concurrent calls would interfere.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.SimplePathShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

public class PolarAxisGroupGenerator extends TextShapeGenerator {
    /**
     * Filled by getFontMetrics in generateTextShapeForAxisLabels; only its descent is read, to
     * pull the vertical label offset toward the text baseline.
     */
    private static final Paint.FontMetrics METRICS = new Paint.FontMetrics();
    /**
     * Reassigned by generateAxisLine, generateGridLineShapes, generateTickMarkShapes and
     * generateMinorTickMarkShapes from the axis's content center.
     */
    private static MPPointF center = MPPointF.getInstance();
    /**
     * Reconfigured with the axis's text color, typeface and size on every label generation call
     * and passed to generateShapeForTextAt, so its settings reflect the last axis processed.
     */
    public static final Paint AXIS_PAINT = new Paint();
    /**
     * Scratch point that several generators write tick, grid and label positions into; its
     * coordinates are copied into a shape immediately, because the next getPosition call
     * overwrites them.
     */
    private static final MPPointF POSITION = MPPointF.getInstance();

    /**
     * Grows a copy of the content rect outward so the bound also covers the labels, leaving the
     * viewport's own rect untouched. Example: label offsets top 4, bottom 6, left 2, right 3 give
     * 6; with a required label width of 20, left moves out by 26 and right by 26, while top and
     * bottom use 6 plus the required label height.
     */
    public static RectF calcAxisBound(AxisBase axis, ZChart chart) {
        float maxOffset = Math.max(Math.max(axis.getLabelOffset().top, axis.getLabelOffset().bottom),
                Math.max(axis.getLabelOffset().left, axis.getLabelOffset().right));
        float maxWidthOffset = maxOffset + axis.getRequiredLabelWidthOffset();
        float maxHeightOffset = maxOffset + axis.getRequiredLabelHeightOffset();
        RectF contentRect = new RectF(chart.getViewPortHandler().getContentRect());

        contentRect.left -= maxWidthOffset;
        contentRect.top -= maxHeightOffset;
        contentRect.right += maxWidthOffset;
        contentRect.bottom += maxHeightOffset;
        return contentRect;
    }

    /**
     * Builds one spoke from the center to the outer radius at angle tickPos, styled with the
     * axis's grid color, width and dash effect; tickPos is the transformer's output for an entry.
     */
    private static LineShape generateGridLineShapeAt(MPPointF center, AxisBase axis, float tickPos) {
        float radius = getRadius(axis.getViewPortHandler().getContentRect());
        MPPointF tickPoint = POSITION;
        Utils.getPosition(center, radius, tickPos, tickPoint);
        LineShape line = new LineShape();
        line.setStartX(center.x);
        line.setStartY(center.y);
        line.setEndX(tickPoint.x);
        line.setEndY(tickPoint.y);
        line.setColor(axis.getGridColor());
        line.setStrokeWidth(axis.getGridLineWidth());
        line.setPathEffect(axis.getGridDashPathEffect());
        line.setStyle(Paint.Style.STROKE);
        return line;
    }

    /**
     * Overload for ordinal (label) entries; the double overload below serves numeric entries. Both
     * defer to generateGridLineShapeAt.
     */
    public static LineShape generateGridLineShapeForVal(MPPointF cenetr, AxisBase axis, String value) {
        return generateGridLineShapeAt(cenetr, axis, axis.getTransformer().getPixelForValue(value));
    }

    public static LineShape generateGridLineShapeForVal(MPPointF cenetr, AxisBase axis, double value) {
        return generateGridLineShapeAt(cenetr, axis, axis.getTransformer().getPixelForValue(value));
    }

    /**
     * Each part is built only when its flag is on; disabled parts are simply not set on the
     * AxisObject. The data and bound are set in every case.
     */
    public static AxisObject generateAxisGroup(ZChart chart, AxisBase axis) {
        AxisObject axisObject = new AxisObject();
        if (axis.isDrawAxisLineEnabled()) {
            axisObject.setAxisLine(generateAxisLine(chart, axis));
        }
        if (axis.isDrawLabelsEnabled()) {
            axisObject.setTickLabelShapes(generateTextShapeForAxisLabels(chart, axis));
        }
        if (axis.isDrawGridLinesEnabled()) {
            axisObject.setGridLineShapes(generateGridLineShapes(axis));
        }
        if (axis.isDrawTickMark()) {
            axisObject.setTickMarkShapes(generateTickMarkShapes(chart, axis));
        }
        if (axis.isDrawMinorTickMark()) {
            axisObject.setMinorTickMarkShapes(generateMinorTickMarkShapes(chart, axis));
        }
        axisObject.setData(axis);
        axisObject.setBound(calcAxisBound(axis, chart));
        return axisObject;
    }

    /**
     * Returns null when the axis or its line is disabled. A YAxis gets a circle or arc between the
     * angles of its scale min and max; any other axis gets a closed polygon through its entry
     * angles, like a radar web.
     */
    public static SimplePathShape generateAxisLine(ZChart chart, AxisBase axis) {

        ViewPortHandler viewPortHandler = axis.getViewPortHandler();
        PolarTransformer transformer = (PolarTransformer) axis.getTransformer();

        if (!axis.isDrawAxisLineEnabled() || !axis.isEnabled()) {
            return null;
        }

        SimplePathShape simplePathShape = new SimplePathShape();
        float radius = getRadius(viewPortHandler.getContentRect());
        // Overwrites the shared static center, so a caller holding the old reference sees this
        // axis's center afterwards.
        center = (axis).getViewPortHandler().getContentCenter();
        if (axis instanceof YAxis) {

            double startAngle = transformer.getScaleMin();
            double endAngle = transformer.getScaleMax();

            float startAngleOfDial = transformer.getPixelForValue((float) startAngle);
            float endAngleOfDial = transformer.getPixelForValue((float) endAngle);
            // Outside labels put the arc on the outer rim; otherwise it follows the inner radius
            // so labels can sit inside it.
            if (isTickLabelOuter(axis)) {
                radius = getRadius(viewPortHandler.getContentRect());
            } else {
                radius = getInnerRadius(viewPortHandler.getContentRect(), getInnerRadiusPercent(chart));
            }
            // Square bounding the circle, required by arcTo to define the oval the arc is taken
            // from.
            RectF rectF = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
            Path path = new Path();
            // A span of exactly 360 degrees becomes a full circle. Example: min maps to -90 and
            // max to 270, difference 360. The float comparison is exact, so a span of 359.9 falls
            // through to arcTo as a near-full arc.
            if (Math.abs(startAngleOfDial - endAngleOfDial) == 360) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
            } else {
                path.arcTo(rectF, startAngleOfDial, endAngleOfDial - startAngleOfDial);
            }
            simplePathShape.setPath(path);
        } else {
            // The polygon always uses the outer radius, whatever the label position. With no
            // entries the path stays empty.
            Path path = new Path();
            boolean firstPoint = true;
            // Ordinal scales use label entries and all others use numeric value entries, over the
            // first mEntryCount entries.
            int count = axis.mEntryCount;
            for (int i = 0; i < count; i++) {
                float position = 0;
                if (axis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    position = transformer.getPixelForValue(axis.mAxisLabelEntries[i]);
                } else {
                    position = transformer.getPixelForValue(axis.mAxisValueEntries[i]);

                }
                Utils.getPosition(center, radius, position, POSITION);

                if (firstPoint) {
                    path.moveTo(POSITION.x, POSITION.y);
                    firstPoint = false;
                } else {
                    path.lineTo(POSITION.x, POSITION.y);
                }
            }
            // Joins the last vertex back to the first so the web is closed.
            path.close();
            simplePathShape.setPath(path);
        }
        simplePathShape.setStrokeColor(axis.getAxisLineColor());
        simplePathShape.setStrokeWidth(axis.getAxisLineWidth());
        simplePathShape.setStyle(Paint.Style.STROKE);
        simplePathShape.setData(axis);
        simplePathShape.setPathEffect(axis.getAxisLineDashPathEffect());

        return simplePathShape;

    }

    /**
     * One spoke per entry, using label entries on ordinal scales and numeric value entries
     * otherwise, through the shared center.
     */
    public static ArrayList<IShape> generateGridLineShapes(AxisBase axis) {
        ArrayList<IShape> lineShapeList = new ArrayList<>();
        LineShape line;
        center = (axis).getViewPortHandler().getContentCenter();
        for (int i = 0; i < axis.mEntryCount; i++) {
            if (axis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                line = generateGridLineShapeForVal(center, axis, axis.mAxisLabelEntries[i]);
            } else {
                line = generateGridLineShapeForVal(center, axis, axis.mAxisValueEntries[i]);
            }
            if (line != null) {
                lineShapeList.add(line);
            }
        }
        return lineShapeList;
    }

    /**
     * Places getMinorTickMarkCount ticks evenly between each pair of consecutive major entries,
     * stepping from each entry's angle in the transformer's direction. Example: a 45 degree
     * interval and 3 minor ticks give 4 divisions of 11.25, so ticks fall at +11.25, +22.5 and
     * +33.75 degrees. The loop stops one entry early, so nothing is drawn past the last entry, and
     * only numeric value entries are read.
     */
    public static ArrayList<IShape> generateMinorTickMarkShapes(ZChart chart, AxisBase axis) {
        ArrayList<IShape> minorTickMarkeShapeList = new ArrayList<>();
        center = (axis).getViewPortHandler().getContentCenter();
        float position = 0f;
        LineShape shape;
        float radius = getRadius(axis.getViewPortHandler().getContentRect());
        boolean isLabelOutside = isTickLabelOuter(axis);
        int minorTickCount = axis.getMinorTickMarkCount() + 1;
        PolarTransformer transformer = (PolarTransformer) axis.getTransformer();
        float sliceAngle = transformer.getPixelRangeForDomainValue(axis.interval);
        float divison = sliceAngle / minorTickCount;
        // Clockwise transformers step angles forward and counter-clockwise ones step backward, so
        // ticks stay between an entry and the next.
        int direction = transformer.isClockWise() ? 1 : -1;
        float currentAngle = 0;
        float endPoint = 0;
        MPPointF point = MPPointF.getInstance();

        // Outside: ticks start one offset beyond the rim. Inside: they start size plus offset
        // within the inner radius, so after extending outward by their size they end one offset
        // short of the inner circle.
        if (isLabelOutside) {
            endPoint = getRadius(axis.getViewPortHandler().getContentRect()) + axis.getMinorTickMarkOffsetInPx();
        } else {
            endPoint = getInnerRadius(axis.getViewPortHandler().getContentRect(), getInnerRadiusPercent(chart)) - axis.getMinorTickMarkSize() - axis.getMinorTickMarkOffsetInPx();
        }

        for (int i = 0; i < axis.mEntryCount - 1; i++) {
            currentAngle = transformer.getPixelForValue(axis.mAxisValueEntries[i]);
            for (int j = 1; j < minorTickCount; j++) {
                currentAngle += direction * divison;
                position = currentAngle;
                Utils.getPosition(center, endPoint, position, point);
                shape = new LineShape();
                shape.setStartX(point.x);
                shape.setStartY(point.y);
                // The end point lies a further tick-size along the same angle from the start
                // point, so every minor tick points radially outward.
                Utils.getPosition(point, axis.getMinorTickMarkSize(), position, point);
                shape.setEndX(point.x);
                shape.setEndY(point.y);
                shape.setEndX(point.x);
                shape.setEndY(point.y);
                shape.setColor(axis.getMinorTickMarkColor());
                shape.setStrokeWidth(axis.getGridLineWidth());
                shape.setStyle(Paint.Style.STROKE);
                minorTickMarkeShapeList.add(shape);
            }
        }
        // The pooled point is handed back; the shapes already hold copies of its coordinates.
        MPPointF.recycleInstance(point);

        return minorTickMarkeShapeList;
    }

    /**
     * One radial tick per entry, starting one offset beyond the rim for outside labels, or size
     * plus offset within the inner radius otherwise, so inner ticks end one offset short of the
     * inner circle.
     */
    public static ArrayList<IShape> generateTickMarkShapes(ZChart chart, AxisBase axis) {
        ArrayList<IShape> tickMarkeShapeList = new ArrayList<>();
        LineShape shape;
        center = (axis).getViewPortHandler().getContentCenter();
        float radius = getRadius(axis.getViewPortHandler().getContentRect()) + axis.getTickMarkOffsetInPx();
        if (!isTickLabelOuter(axis)) {
            radius = getInnerRadius(axis.getViewPortHandler().getContentRect(), getInnerRadiusPercent(chart)) - axis.getTickMarkSize() - axis.getTickMarkOffsetInPx();
        }
        for (int i = 0; i < axis.mEntryCount; i++) {
            if (axis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                shape = generateTickMarkShapeForVal(center, radius, axis, axis.mAxisLabelEntries[i]);
            } else {
                shape = generateTickMarkShapeForVal(center, radius, axis, axis.mAxisValueEntries[i]);
            }
            if (shape != null) {
                tickMarkeShapeList.add(shape);
            }
        }
        return tickMarkeShapeList;
    }

    /**
     * Places one rotated, aligned text label per entry just beyond the tick marks, nudged along
     * its angle by the label offsets. Returns null when the axis or its labels are disabled.
     */
    public static List<IShape> generateTextShapeForAxisLabels(ZChart chart, AxisBase axis) {
        ArrayList<IShape> shapeList = new ArrayList<>();
        ViewPortHandler viewPortHandler = axis.getViewPortHandler();
        MPPointF center = viewPortHandler.getContentCenter();
        float radius = getRadius(viewPortHandler.getContentRect());
        boolean isLabelOuter = isTickLabelOuter(axis);
        if (!isLabelOuter) {
            radius = getInnerRadius(viewPortHandler.getContentRect(), getInnerRadiusPercent(chart));
        }

        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return null;
        }

        float[] positions = null;

        AXIS_PAINT.setColor(axis.getTextColor());
        AXIS_PAINT.setTypeface(axis.getTypeface());
        AXIS_PAINT.setTextSize(axis.getTextSize());

        float labelRotationAngle = axis.getLabelRotationAngle();
        float maxTickWidth = axis.getMaxTickWidth();

        // When a rotated label's height exceeds the allowed tick width, the width passed to the
        // text generator is recomputed from the rotation (0.017453292 converts degrees to
        // radians). Example: 30 degrees, maxTickWidth 40 and labelHeight 10 give (40 - 8.66) /
        // 0.5, about 62.7.
        if (labelRotationAngle != 0 && maxTickWidth < axis.mLabelRotatedHeight) {
            float labelHeight = axis.mLabelHeight;
            double angle = 0.017453292f * labelRotationAngle;
            float cosine = (float) Math.cos(angle);
            float hypotenuse = maxTickWidth;
            double oppositeSideCalc = (hypotenuse - Math.abs(labelHeight * cosine));
            maxTickWidth = (float) (oppositeSideCalc / Math.sin(angle));
        }

        // Numeric entries are copied to an array of exactly mEntryCount values, so positions holds
        // one angle per entry even when the value array holds more.
        if (axis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
            positions = axis.getTransformer().getPixelForValue(axis.mAxisLabelEntries);
        } else {
            double[] posNew = new double[axis.mEntryCount];
            System.arraycopy(axis.mAxisValueEntries, 0, posNew, 0, axis.mEntryCount);
            positions = axis.getTransformer().getPixelForValue(posNew);
        }

        // Anchor fractions for generateShapeForTextAt: x is 0 or 0.5, y is 0 or 1, set per label
        // below; tOffSet holds that label's nudge.
        MPPointF pointF = MPPointF.getInstance(0, 1);
        FSize tOffSet = FSize.getInstance(1, 0);
        // Labels clear whichever reaches further, the major or minor tick marks, so they never
        // overlap either.
        float tickSpacing = axis.isDrawTickMark() ? axis.getTickMarkSize() + axis.getTickMarkOffsetInPx() : 0f;
        float minorTickSpacing = (axis.isDrawMinorTickMark() && axis.getMinorTickMarkCount() > 0) ? axis.getMinorTickMarkSize() + axis.getMinorTickMarkOffsetInPx() : 0f;
        float maxTickSpacing = Math.max(tickSpacing, minorTickSpacing);
        AXIS_PAINT.getFontMetrics(METRICS);
        for (int i = 0; i < positions.length; i++) {
            // Java's remainder keeps the sign, so val lies between -360 and 360 and the ranges
            // below cover both signs.
            float val = (positions[i] % 360);
            float fieldValue = 0;

            // These ranges are the half where sine is non-negative; outer labels there anchor at y
            // 0 and use the top offset, inner labels the reverse.
            if ((val >= 0 && val <= 180) || (val <= -180 && val >= -360)
            ) {
                pointF.y = isLabelOuter ? 0 : 1;
                fieldValue = isLabelOuter ? axis.getLabelOffset().top : axis.getLabelOffset().bottom;
            } else {
                pointF.y = isLabelOuter ? 1 : 0;
                fieldValue = isLabelOuter ? axis.getLabelOffset().bottom : axis.getLabelOffset().top;
            }
            // Descent is removed so the offset is measured from the text baseline.
            fieldValue -= METRICS.descent;

            // At exactly 90 or 270 degrees the label is centered horizontally; everywhere else it
            // is anchored at its left edge.
            if (val == 90 || val == 270 || val == -90 || val == -270) {
                pointF.x = 0.5f;
            } else {
                pointF.x = 0;
            }
            double tMValueInX = Math.toRadians(val);
            // Vertical nudge scales with sine. Example: val 30, top offset 8 and descent 2 give 6
            // times 0.5, a nudge of 3.
            tOffSet.height = (float) (Math.sin(tMValueInX) * fieldValue);

            if (isLabelOuter) {
                Utils.getPosition(center, radius + maxTickSpacing, positions[i], POSITION);
            } else {
                Utils.getPosition(center, radius - maxTickSpacing, positions[i], POSITION);
            }
            String formattedLabel = axis.getFormattedLabel(i);
            TextShape shape = generateShapeForTextAt(formattedLabel, POSITION.x, POSITION.y, pointF, labelRotationAngle, maxTickWidth, AXIS_PAINT);
            shape.setLabel("AXIS_TICK");
            // These ranges are the half where cosine is non-negative; outer labels there align
            // LEFT and inner ones RIGHT, so text runs away from the circle, with the matching
            // horizontal offset.
            if ((val >= 0 && val <= 90) || (val >= 270 && val <= 360) || (val >= -90 && val < 0) || (val >= -360 && val <= -270)) {
                shape.setAlign(isLabelOuter ? Paint.Align.LEFT : Paint.Align.RIGHT);
                fieldValue = isLabelOuter ? axis.getLabelOffset().left : axis.getLabelOffset().right;
            } else {
                shape.setAlign(isLabelOuter ? Paint.Align.RIGHT : Paint.Align.LEFT);
                fieldValue = isLabelOuter ? axis.getLabelOffset().right : axis.getLabelOffset().left;
            }
            tMValueInX = Math.toRadians(val);
            tOffSet.width = (float) (Math.cos(tMValueInX) * fieldValue);
            // Outer labels move outward by the nudge and inner labels move toward the center,
            // keeping the offset on the far side from the rim.
            if (isLabelOuter) {
                shape.setX(shape.getX() + tOffSet.width);
                shape.setY(shape.getY() + tOffSet.height);
            } else {
                shape.setX(shape.getX() - tOffSet.width);
                shape.setY(shape.getY() - tOffSet.height);
            }

            shapeList.add(shape);
        }

        FSize.recycleInstance(tOffSet);
        MPPointF.recycleInstance(pointF);
        return shapeList;
    }

    /**
     * The tick starts at radius along tickPos and extends outward by the tick size; it reuses the
     * grid color and width, and POSITION serves as both input and output.
     */
    private static LineShape generateTickMarkShapeAt(MPPointF center, float radius, AxisBase axis, float tickPos) {
        MPPointF tickPoint = POSITION;
        Utils.getPosition(center, radius, tickPos, tickPoint);
        LineShape line = new LineShape();
        line.setStartX(tickPoint.x);
        line.setStartY(tickPoint.y);
        Utils.getPosition(tickPoint, axis.getTickMarkSize(), tickPos, tickPoint);
        line.setEndX(tickPoint.x);
        line.setEndY(tickPoint.y);
        line.setColor(axis.getGridColor());
        line.setStrokeWidth(axis.getGridLineWidth());
        line.setStyle(Paint.Style.STROKE);
        return line;
    }

    public static LineShape generateTickMarkShapeForVal(MPPointF center, float radius, AxisBase axis, String value) {
        return generateTickMarkShapeAt(center, radius, axis, axis.getTransformer().getPixelForValue(value));
    }

    public static LineShape generateTickMarkShapeForVal(MPPointF center, float radius, AxisBase axis, double value) {
        return generateTickMarkShapeAt(center, radius, axis, axis.getTransformer().getPixelForValue(value));
    }

    /**
     * Any axis that is not a YAxis must be an XAxis, or the cast throws. An XAxis counts as outer
     * only for the TOP and BOTTOM positions.
     */
    private static boolean isTickLabelOuter(AxisBase axis) {
        if (axis instanceof YAxis) {
            return ((YAxis) axis).getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        } else {
            XAxis xAxis = (XAxis) axis;
            return xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;

        }
    }

    /**
     * Largest circle that fits the rect. Example: 400 by 300 gives 150.
     */
    private static float getRadius(RectF rect) {
        return Math.min((rect.width() / 2.0f), (rect.height() / 2.0f));
    }

    /**
     * Example: the same 400 by 300 rect with percent 0.6 gives 90.
     */
    private static float getInnerRadius(RectF rect, float percent) {
        return Math.min((rect.width() / 2.0f), (rect.height() / 2.0f)) * percent;
    }

    /**
     * Without a DIAL plot the percent is 1.0, so the inner radius equals the outer radius.
     */
    private static float getInnerRadiusPercent(ZChart chart) {
        if (chart.getPlotObjects().containsKey(ZChart.ChartType.DIAL)) {
            return ((PolarPlotBase) chart.getPlotOptions().get(ZChart.ChartType.DIAL)).innerRadiusPercent;
        }
        return 1.0f;
    }
}
