/*
 * Builds the shapes for the radial axis of a polar chart: an axis line, tick labels, grid lines
 * and tick marks, which generateAxisGroup collects into an AxisObject. The radius axis transformer
 * turns each entry into a pixel distance from the content center. The polar axis PolarTransformer
 * turns values into angles in degrees. The axis line, labels and ticks lie on the ray at the polar
 * scale's start angle, and each grid line is a circle, an arc or a polygon at one entry's
 * distance. The static AXIS_PAINT, POSITION and center are shared by all calls and hold whatever
 * the latest call wrote into them.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.XAxis;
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

import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toRadians;

public class RadiusAxisGroupGenerator extends TextShapeGenerator {

    /**
     * Shared paint: every label generation call overwrites its color, typeface and text size, then
     * passes it to generateShapeForTextAt for each label.
     */
    public static final Paint AXIS_PAINT = new Paint();
    /**
     * Reassigned to the content center by generateGridLineShapes and generateTickMarkShapes, so it
     * holds only the value from the latest of those calls.
     */
    private static MPPointF center = MPPointF.getInstance();
    /**
     * Scratch point reused by every position computation here; each caller reads its coordinates
     * at once, because the next computation overwrites it.
     */
    private static final MPPointF POSITION = MPPointF.getInstance();




    /**
     * Maps a numeric entry to a pixel distance with the radius axis transformer and builds the
     * grid line at that distance, e.g. an entry mapped to 120 px gives a ring of radius 120.
     */
    public static SimplePathShape generateGridLineShapeForVal(MPPointF mPPointF, AxisBase xAxis, AxisBase polarAxis, double val) {

        float angle = xAxis.getTransformer().getPixelForValue(val);
        return generateGridLineShapeAt(mPPointF, xAxis, polarAxis, angle);
    }

    /**
     * Maps a numeric entry to its pixel distance and builds a tick mark there; textAngle is the
     * direction of the ray in degrees and textAlign the direction the tick extends in.
     */
    public static LineShape generateTickMarkShapeForVal(MPPointF mPPointF, float textAngle, float textAlign, AxisBase xAxis, double val) {

        float angle = xAxis.getTransformer().getPixelForValue(val);
        return generateTickMarkShapeAt(mPPointF, angle, xAxis, textAngle, textAlign);
    }

    public static RectF calcAxisBound(AxisBase xAxis, ZChart chart) {
        //TODO calc Axis bound
        return new RectF();
    }

    /**
     * Each part is generated only when its draw flag on the radius axis is on; the other parts are
     * left unset on the AxisObject.
     */
    public static AxisObject generateAxisGroup(ZChart chart, AxisBase xAxis, AxisBase polarAxis) {

        AxisObject axisObject = new AxisObject();

        if (xAxis.isDrawAxisLineEnabled()) {
            axisObject.setAxisLine(generateAxisLine(xAxis, polarAxis));
        }

        if (xAxis.isDrawLabelsEnabled()) {
            axisObject.setTickLabelShapes(generateTextShapeForAxisLabels(xAxis, polarAxis));
        }

        if (xAxis.isDrawGridLinesEnabled()) {
            axisObject.setGridLineShapes(generateGridLineShapes(xAxis, polarAxis));
        }

        if (xAxis.isDrawTickMark()) {
            axisObject.setTickMarkShapes(generateTickMarkShapes(xAxis, polarAxis));
        }

        axisObject.setData(xAxis);
        axisObject.setBound(calcAxisBound(xAxis, chart));

        return axisObject;
    }



    /**
     * Draws one radius from the content center to the edge of the largest circle that fits the
     * content rect, along the polar scale's start angle. It returns null when the axis line or the
     * axis is disabled, so a caller must handle null even though generateAxisGroup checks the line
     * flag first.
     */
    public static LineShape generateAxisLine(AxisBase xAxis, AxisBase polarAxis) {

        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        PolarTransformer transformer = ((PolarTransformer)polarAxis.getTransformer());

        if (xAxis.isDrawAxisLineEnabled() && xAxis.isEnabled()) {
            LineShape lineShape = new LineShape();
            float angle = transformer.getPixelForValue(transformer.getScaleMin());
            float radius = getRadius(viewPortHandler.getContentRect());
            MPPointF start = viewPortHandler.getContentCenter();
            MPPointF end = Utils.getPosition(start, radius, angle);
            lineShape.setStartX(start.x);
            lineShape.setEndX(end.x);
            lineShape.setStartY(start.y);
            lineShape.setEndY(end.y);
            lineShape.setStyle(Paint.Style.STROKE);
            lineShape.setColor(xAxis.getAxisLineColor());
            lineShape.setStrokeWidth(xAxis.getAxisLineWidth());
            lineShape.setPathEffect(xAxis.getAxisLineDashPathEffect());
            lineShape.setData(xAxis);
            // The coordinates have already been copied into the shape, so both pooled points can
            // be returned.
            MPPointF.recycleInstance(start);
            MPPointF.recycleInstance(end);
            return lineShape;
        }
        return null;
    }


    /**
     * Generates a SimpleShape for gridline at the given radius of the given axis.
     * @param mPPointF Center of the plot area.
     * @param xAxis The axis for which the shape needs to be generated.
     * @param angle Distance from the center at which the gridline should be drawn.
     */
    private static SimplePathShape generateGridLineShapeAt(MPPointF mPPointF, AxisBase xAxis, AxisBase polarAxis, float angle) {

        // The value passed as angle is used as the radius in pixels; the start and end angles come
        // from the polar scale's min and max.
        PolarTransformer transformer = ((PolarTransformer)polarAxis.getTransformer());
        double scaleMin = transformer.getScaleMin();
        double scaleMax = transformer.getScaleMax();
        float startAngle = transformer.getPixelForValue(scaleMin);
        float endAngle = transformer.getPixelForValue(scaleMax);

        // Square bounds of side 2 * angle centered on mPPointF; only the arc branch uses them.
        RectF rectF = new RectF(mPPointF.x-angle, mPPointF.y-angle, mPPointF.x+angle, mPPointF.y+angle);
        SimplePathShape gridLine = new SimplePathShape();
        Path path = new Path();
        // An XAxis radius axis gets a full circle when the polar span is exactly 360 degrees, and
        // otherwise an arc from startAngle sweeping endAngle - startAngle, e.g. 90 to 270 sweeps
        // 180 degrees.
        if(xAxis instanceof XAxis) {
            if(abs(startAngle - endAngle) == 360){
                path.addCircle(mPPointF.x, mPPointF.y, angle, Path.Direction.CW);
            }else {
                path.arcTo(rectF, startAngle, endAngle - startAngle);
            }
        }else {
            // Any other radius axis gets a closed polygon with one vertex at this radius on each
            // polar entry's angle.
            boolean first = true;
            // Ordinal polar axes take vertex angles from label entries, others from value entries,
            // over the first mEntryCount entries.
            int length = polarAxis.mEntryCount;
            for (int i = 0; i < length; i++) {
                float entryAngle = polarAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL
                        ? transformer.getPixelForValue(polarAxis.mAxisLabelEntries[i])
                        : transformer.getPixelForValue(polarAxis.mAxisValueEntries[i]);
                MPPointF position = POSITION;
                Utils.getPosition(mPPointF, angle, entryAngle, position);
                // The first vertex starts the subpath, each later one adds an edge, and close()
                // joins the last vertex back to the first; with no polar entries no vertex is
                // added.
                if (first) {
                    path.moveTo(position.x, position.y);
                    first = false;
                    continue;
                }
                path.lineTo(position.x, position.y);
            }
            path.close();
        }
        gridLine.setPath(path);
        gridLine.setStrokeColor(xAxis.getGridColor());
        gridLine.setStrokeWidth(xAxis.getGridLineWidth());
        gridLine.setStyle(Paint.Style.STROKE);
        gridLine.setPathEffect(xAxis.getGridDashPathEffect());
        return gridLine;
    }



    /**
     * String overload for ordinal entries: the radius axis transformer maps the label to its pixel
     * distance.
     */
    public static SimplePathShape generateGridLineShapeForVal(MPPointF mPPointF, AxisBase xAxis, AxisBase polarAxis, String label) {

        float angle = xAxis.getTransformer().getPixelForValue(label);
        return generateGridLineShapeAt(mPPointF, xAxis, polarAxis, angle);
    }


    /**
     * Generates list of SimpleShapes for gridlines at each entries of the given axis.
     *
     * @param xAxis The axis for which the shapes needs to be generated.
     * @return List of SimpleShapes for the gridlines at each entries of the axis.
     */
    public static ArrayList<IShape> generateGridLineShapes(AxisBase xAxis, AxisBase polarAxis) {

        ArrayList<IShape> gridLines = new ArrayList<>();
        // Stores the content center in the shared static field; every grid line in this call is
        // built around that one center.
        center = xAxis.getViewPortHandler().getContentCenter();

        // One grid line per entry among the first mEntryCount; ORDINAL axes use label entries, all
        // other axes use value entries.
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            SimplePathShape gridLineShape = xAxis.getScaleType() == AxisBase.ScaleType.ORDINAL
                    ? generateGridLineShapeForVal(center, xAxis, polarAxis, xAxis.mAxisLabelEntries[i])
                    : generateGridLineShapeForVal(center, xAxis, polarAxis, xAxis.mAxisValueEntries[i]);
            gridLines.add(gridLineShape);
        }
        return gridLines;
    }

    /**
     * Generates list of TextShapes for labels at each entries of the given axis.
     *
     * @param xAxis The axis for which the shapes needs to be generated.
     * @return List of TextShapes for the labels at each entries of the axis.
     */
    public static List<IShape> generateTextShapeForAxisLabels(AxisBase xAxis, AxisBase polarAxis) {

        ArrayList<IShape> axisLabels = new ArrayList<>();
        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        PolarTransformer transformer = ((PolarTransformer)polarAxis.getTransformer());
        // The start angle of the polar scale, reduced modulo 360. Java's % keeps the sign, so a
        // negative start angle stays negative and matches none of the range branches below. The
        // labels then keep the rotation angle, a 0,0 anchor and no shift.
        float angle = transformer.getPixelForValue(transformer.getScaleMin()) % 360;
        MPPointF wrapperCenter = viewPortHandler.getContentCenter();
        Paint axisPaint = AXIS_PAINT;
        axisPaint.setColor(xAxis.getTextColor());
        axisPaint.setTypeface(xAxis.getTypeface());
        axisPaint.setTextSize(xAxis.getTextSize());
        float textAngle = xAxis.getLabelRotationAngle();

        // Maps the start angle to a text rotation between -90 and 90: 30 gives -60, 120 gives 30,
        // 200 gives -70 and 300 gives 30; 270 matches the third branch and gives 0.
        if (angle >= 0 && angle < 90) {
            textAngle = -(90 - angle);
        } else if (angle >= 90 && angle < 180) {
            textAngle = angle - 90;
        } else if (angle >= 180 && angle <= 270) {
            textAngle = -(270 - angle);
        } else if (angle >= 270 && angle <= 360) {
            textAngle = angle - 270;
        }


        // If the rotated label is taller than the widest tick label, the width limit is recomputed
        // from the rotation in degrees, e.g. width 40, label height 10 and textAngle 30 give (40 -
        // 8.66) / 0.5 ≈ 62.7.
        float maxTextWidth = xAxis.getMaxTickWidth();
        if ((textAngle != 0) && xAxis.mLabelRotatedHeight > maxTextWidth) {
            maxTextWidth = (float) ((maxTextWidth - Math.abs(xAxis.mLabelHeight * (float) cos(0.017453292F * textAngle))) / sin(0.017453292F * textAngle));
        }
        float[] entries;
        // Entries become pixel distances from the center. Ordinal axes map the whole label array,
        // so the loop below runs once per label entry rather than mEntryCount times.
        if (xAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
            entries = xAxis.getTransformer().getPixelForValue(xAxis.mAxisLabelEntries);
        } else {
            // only the first mEntryCount values are in use
            double[] values = new double[xAxis.mEntryCount];
            System.arraycopy(xAxis.mAxisValueEntries, 0, values, 0, xAxis.mEntryCount);
            entries = xAxis.getTransformer().getPixelForValue(values);
        }
        MPPointF pointF = MPPointF.getInstance(0,0);
        FSize indent = FSize.getInstance(1, 0);
        // Labels are pushed past half the axis line width and the tick length when those are
        // drawn, e.g. line width 2 and tick size 5 give 6.
        float xOffset = 0;
        if (xAxis.isDrawAxisLineEnabled()) {
            xOffset += xAxis.getAxisLineWidth() / 2f;
        }

        if (xAxis.isDrawTickMark()) {
            xOffset += xAxis.getTickMarkSize();
        }

        // The anchor handed to generateShapeForTextAt depends on the range the start angle falls
        // in; when no range matches it stays at 0,0.
        if ((angle >= 0 && angle < 90) || (angle >= 180 && angle < 270)) {
            pointF.x = 0.5f;
            pointF.y = 0f;
        } else if ((angle >= 90 && angle < 180) || (angle >= 270 && angle <= 360)) {
            pointF.x = 0f;
            pointF.y = 0.5f;
        }
        // Every label sits at its entry's distance on the same start-angle ray. The indent is the
        // offset scaled by cos and sin of textAngle, e.g. offset 6 plus a left inset of 4 at
        // textAngle 30 gives an x indent of about 8.66.
        for (int i = 0; i < entries.length; i++) {
            float offset = (float) ((xOffset + xAxis.getLabelOffset().left) * cos(toRadians(textAngle)));
            indent.width = offset;
            offset = (float) ((xOffset + xAxis.getLabelOffset().top) * sin(toRadians(textAngle)));
            indent.height = offset;
            MPPointF position = POSITION;
            Utils.getPosition(wrapperCenter, entries[i], angle, position);
           // The text is the formatted label at the same index i, paired with entries[i] by
           // position.
           TextShape label = generateShapeForTextAt(xAxis.getFormattedLabel(i), position.x, position.y, pointF, textAngle, maxTextWidth, AXIS_PAINT);
            label.setLabel("AXIS_TICK");
            label.setAlign(Paint.Align.LEFT);

            // The indent is subtracted for start angles in [0,90) and [180,270) and added in
            // [90,180) and [270,360], the same split the tick marks use.
            if(angle >= 0 && angle < 90){
                label.setX(label.getX() - indent.width);
                label.setY(label.getY() - indent.height);
            }else if(angle >= 90 && angle < 180){
                label.setX(label.getX() + indent.width);
                label.setY(label.getY() + indent.height);
            }else if(angle >= 180 && angle < 270){
                label.setX(label.getX() - indent.width);
                label.setY(label.getY() - indent.height);
            }else if(angle >= 270 && angle <= 360){
                label.setX(label.getX() + indent.width);
                label.setY(label.getY() + indent.height);
            }
            axisLabels.add(label);
        }
        // The pooled anchor, center and indent are released only after the last label has been
        // built from them.
        MPPointF.recycleInstance(pointF);
        MPPointF.recycleInstance(wrapperCenter);
        FSize.recycleInstance(indent);
        return axisLabels;
    }

    /**
     * Generates a LineShape for tickMark at the given radius of the given axis.
     *
     * @param mPPointF Center of the plot area.
     * @param xAxis The axis for which the shape needs to be generated.
     * @param angle    Distance from the center at which the tickmark should be drawn.
     */
    private static LineShape generateTickMarkShapeAt(MPPointF mPPointF, float angle, AxisBase xAxis, float textAngle, float textAlign) {
        // Here angle is the pixel distance and textAngle the ray direction. generateTickMarkShapes
        // passes the polar start angle as textAngle and the computed text rotation as textAlign,
        // so each tick starts on the ray and extends tickMarkSize in the direction of textAlign.
        MPPointF position = POSITION;
        Utils.getPosition(mPPointF,  angle, textAngle, position);
        LineShape shape = new LineShape();
        shape.setStartX(position.x);
        shape.setStartY(position.y);

        float offsetX = (float)((xAxis.getTickMarkSize()) * cos(toRadians(textAlign)));
        float offsetY = (float)((xAxis.getTickMarkSize()) * sin(toRadians(textAlign)));

        // Same range split as the label indent, e.g. start angle 120 gives textAlign 30, so a tick
        // of size 5 ends at the position plus (4.33, 2.5).
        if((textAngle >= 0 && textAngle < 90) || (textAngle >= 180 && textAngle < 270)) {
            shape.setEndX(position.x - offsetX);
            shape.setEndY(position.y - offsetY);
        }else {
            shape.setEndX(position.x + offsetX);
            shape.setEndY(position.y + offsetY);
        }
        // Tick marks take the grid color and grid line width, not the axis line style.
        shape.setColor(xAxis.getGridColor());
        shape.setStrokeWidth(xAxis.getGridLineWidth());
        shape.setStyle(Paint.Style.STROKE);
        return shape;
    }



    /**
     * String overload for ordinal entries; the label is mapped to its pixel distance first.
     */
    public static LineShape generateTickMarkShapeForVal(MPPointF mPPointF, float textAngle, float textAlign, AxisBase xAxis, String label) {

        float angle = xAxis.getTransformer().getPixelForValue(label);
        return generateTickMarkShapeAt(mPPointF, angle, xAxis, textAngle, textAlign);
    }


    /**
     * Generates list of SimpleShapes for tickMarks at each entries of the given axis.
     *
     * @param xAxis The axis for which the shapes needs to be generated.
     * @return List of LineShapes for the tickMarks at each entries of the axis.
     */
    public static ArrayList<IShape> generateTickMarkShapes(AxisBase xAxis, AxisBase polarAxis) {
        ArrayList<IShape> tickMarks = new ArrayList<>();
        // Overwrites the shared center. The start angle and rotation below use the same mapping as
        // the label code.
        center = xAxis.getViewPortHandler().getContentCenter();
        PolarTransformer transformer = ((PolarTransformer) polarAxis.getTransformer());
        float angle = transformer.getPixelForValue(transformer.getScaleMin()) % 360;
        float textAngle = xAxis.getLabelRotationAngle();

        if (angle >= 0 && angle < 90) {
            textAngle = -(90 - angle);
        } else if (angle >= 90 && angle < 180) {
            textAngle = angle - 90;
        } else if (angle >= 180 && angle <= 270) {
            textAngle = -(270 - angle);
        } else if (angle >= 270 && angle <= 360) {
            textAngle = angle - 270;
        }

        // One tick per entry among the first mEntryCount, with the start angle passed as textAngle
        // and the computed rotation as textAlign.
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            LineShape tickMarkShape = xAxis.getScaleType() == AxisBase.ScaleType.ORDINAL
                    ? generateTickMarkShapeForVal(center, angle, textAngle, xAxis, xAxis.mAxisLabelEntries[i])
                    : generateTickMarkShapeForVal(center, angle, textAngle, xAxis, xAxis.mAxisValueEntries[i]);
            tickMarks.add(tickMarkShape);
        }
        return tickMarks;
    }

    /**
     * Half the shorter side of the content rect, e.g. a 400 x 300 rect gives 150.
     */
    private static float getRadius(RectF contentRect) {
        return Math.min(contentRect.width() / 2f, contentRect.height() / 2f);
    }

}
