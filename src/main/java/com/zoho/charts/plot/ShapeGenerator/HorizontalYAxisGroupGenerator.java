/*
 * Builds the drawable shapes for the value axis of a horizontal chart, where each value maps to a
 * pixel x and the axis line runs horizontally at the content top (LEFT dependency) or content
 * bottom (RIGHT dependency), shifted by axisOffset. generateAxisGroup is the entry point: it
 * checks the axis flags and calls the axis-line, tick-label, grid-line, title, base-line and
 * limit-line builders, then stores the axis and its bounding rectangle on the returned AxisObject.
 * Every builder turns values into pixels through the axis Transformer and reads the content edges
 * from a ViewPortHandler. Several static methods share one Paint, which they reconfigure before
 * each use, and one static buffer used for position conversion.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.BaseLine;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ComponentBase;
import com.zoho.charts.plot.components.ITickProvider;
import com.zoho.charts.plot.components.LimitLine;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Help class to calculate axis group for Horizontal Y axis (The axis for Horizontal chart).
 *
 * This class calculate the grid line, axis line,text shape etc.., for drawing y axis group
 */
public class HorizontalYAxisGroupGenerator extends TextShapeGenerator {
    /**
     * Shared by generateAxisLine, both limit-line builders and the tick-label builder. Each one
     * sets only the properties it needs right before using it, so any property it does not set
     * keeps the value left by the previous caller.
     */
    private static final Paint AXIS_PAINT = new Paint();
    /**
     * Scratch array reused by getTransformedPositions(Transformer, double[]). It is replaced only
     * when the incoming array has a different length, so the same array object is handed to the
     * transformer on repeated calls with equal-sized input.
     */
    protected static double[] mGetTransformedPositionsBuffer = new double[2];

    /**
     * Create line shape from y-axis value
     *
     * @param yAxis
     * @param yValue
     */

    public static LineShape generateGridLineShapeForVal(YAxis yAxis, double yValue){
        // The value is converted to a pixel x, and the grid line is drawn vertically through that
        // x.
        float pixelValue = yAxis.getTransformer().getPixelForValue(yValue);
        LineShape shape = generateGridLineShapeAt(yAxis,pixelValue);
        return shape;
    }

    /**
     * String overload used for ordinal axes: the category labels go straight to the transformer,
     * which returns one pixel x per label.
     */
    private static float[] getTransformedPositions(Transformer trans, String[] xEntries) {
        return trans.getPixelForValue(xEntries);
    }

    /**
     * Method use to generate the base line
     *
     * @param yAxis
     * @param baseLine
     * @return base line shape, or null when the base line is not shown
     */
    public static LineShape generateBaseLine(YAxis yAxis, BaseLine baseLine) {
        // A base line whose showLine flag is off yields null, and generateAxisGroup stores that
        // null as the base line.
        if(!baseLine.showLine)
            return null;
        ViewPortHandler contentRect = yAxis.getViewPortHandler();
        Transformer transformer = yAxis.getTransformer();
        LineShape lineShape = new LineShape();

        // The base line is vertical at the baseline value's pixel x. On the side where the axis
        // line sits, it is stretched by axisOffset so that it meets the axis line drawn by
        // generateAxisLine.
        float pixelValue = transformer.getPixelForValue(baseLine.value);
        lineShape.setStartX(pixelValue);
        lineShape.setEndX(pixelValue);
        // LEFT puts the axis above the content, so the line's top end is moved to contentTop +
        // axisOffset. RIGHT puts the axis below, so the bottom end moves to contentBottom +
        // axisOffset.
        if(yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            lineShape.setStartY(contentRect.contentTop() + yAxis.axisOffset);
            lineShape.setEndY(contentRect.contentBottom());
        }
        else{
            lineShape.setStartY(contentRect.contentTop());
            lineShape.setEndY(contentRect.contentBottom() + yAxis.axisOffset);
        }
        lineShape.setColor(baseLine.lineColor);
        lineShape.setStrokeWidth(baseLine.lineWidth);
        lineShape.setData(yAxis);
        lineShape.setPathEffect(baseLine.pathEffect);
        return lineShape;
    }

    /**
     * Method use to generate the axis title
     *
     * @param yAxis the axis whose title you want to calculate .
     * @return the axis title as TextShape
     */
    public static TextShape generateAxisTitle(YAxis yAxis) {
        // The title sits beyond the tick labels, on the far side of the axis line from the plot.
        ViewPortHandler contentRect = yAxis.getViewPortHandler();
        float contentLeft = contentRect.contentLeft();
        float contentRight = contentRect.contentRight();
        float yPosition;
        MPPointF anchor;
        float limitValueMaxHeight = yAxis.getLimitValueMaxHeight();
        float requiredLabelHeightOffset = yAxis.getRequiredLabelHeightOffset();
        // Picks the larger of the limit-value label height and the tick-label height, so the title
        // clears whichever of the two is taller. Example: 14 and 12 give 14, and on a tie the
        // tick-label height is used.
        float titleHeight =  !(limitValueMaxHeight > requiredLabelHeightOffset) ? requiredLabelHeightOffset :
                limitValueMaxHeight;
        // For LEFT, the title goes above the axis line. It is pushed up by the label height plus
        // both label offsets and the title's bottom offset, with a bottom-centre anchor so the
        // text grows upward. RIGHT mirrors this below the axis line with a top-centre anchor.
        if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            yPosition = contentRect.contentTop() + yAxis.axisOffset - titleHeight
                    -  (yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom  + yAxis.getAxisTitleOffset().bottom);
            anchor = new MPPointF(0.5f, 1);
        } else {
            yPosition = contentRect.contentBottom() + yAxis.axisOffset + titleHeight
                    + (yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + yAxis.getAxisTitleOffset().top);
            anchor = new MPPointF(0.5f, 0);
        }
        // The title is centred horizontally over the content width.
        float xPosition = (contentLeft + contentRight ) / 2;

        // A title wider than three quarters of the content width is wrapped at that width;
        // otherwise NaN is passed. Example: content width 400 gives a cap of 300, so a 350-pixel
        // title wraps at 300 and a 250-pixel title gets NaN.
        float wrapWidth =(float) Utils.calcTextWidth(yAxis.getAxisTitlePaint(),yAxis.getAxisTitle()) > contentRect.contentWidth() * 0.75 ?
                contentRect.contentWidth() * 0.75f : Float.NaN;
        TextShape textShape = generateShapeForTextAt(yAxis.getAxisTitle(),xPosition,yPosition,anchor,0,wrapWidth,yAxis.getAxisTitlePaint());
        // The "AXIS_TITLE" label marks this text shape so it can be told apart from the
        // "AXIS_TICK" and "AXIS_LIMITLINE" text shapes built below.
        textShape.setLabel("AXIS_TITLE");
        return textShape;
    }

    /**
     * Method use to group the axis object
     *
     * @param chart
     * @param yAxis the axis whose object you want to calculate .
     * @return a axisObject which contains axis line ,grid line ,labels ..
     */
    public static AxisObject generateAxisGroup(ZChart chart, YAxis yAxis) {
        // Each part is built only when its flag is set, so any part that is turned off stays unset
        // on the returned object.
        AxisObject axisObject = new AxisObject();
        try {
            if (yAxis.isDrawAxisLineEnabled())
                axisObject.setAxisLine(generateAxisLine(chart, yAxis));
            if (yAxis.isDrawLabelsEnabled())
                axisObject.setTickLabelShapes(generateTextShapeForAxisLabels(chart, yAxis));
            if (yAxis.isDrawGridLinesEnabled())
                axisObject.setGridLineShapes(generateGridLineShapes(yAxis));
            if(yAxis.isDrawAxisTitle())
                axisObject.setAxisTitle(generateAxisTitle(yAxis));
            // generateBaseLine itself returns null when the base line's showLine is false.
            if(chart.getBaseLine() != null)
                axisObject.setBaseLine(generateBaseLine(yAxis ,chart.getBaseLine()));
            // Limit lines that are disabled or fall outside the content width produce no shape. A
            // list left empty by that is not stored at all.
            if (yAxis.getLimitLines() != null && !yAxis.getLimitLines().isEmpty()) {
                List<LineShape> limitLineShapes = generateLimitLineShape(chart, yAxis);
                if (limitLineShapes != null && !limitLineShapes.isEmpty()){
                    ArrayList<IShape> shapes = new ArrayList<>();
                    shapes.addAll(limitLineShapes);
                    axisObject.setLimitLineShapes(shapes);
                }
            }
           // Data and bound are set last. If any builder above throws, the exception is only
           // logged, and the returned object has neither data nor bound, plus whatever parts were
           // set before the failure.
           axisObject.setData(yAxis);
           axisObject.setBound(calcAxisBound(yAxis, chart));
        } catch (Exception e) {
            Log.e("generateHorizontalYaxis", String.valueOf(e.getMessage()));
        }
        return axisObject;

    }

    /**
     * Calculate the Bounds of the axis group
     *
     * @param yaxis
     * @param chart reference of the chart.
     * @return bounds of the axis group as RectF
     */
    public static RectF calcAxisBound(YAxis yaxis,ZChart chart) {
        // The bound spans the full content width and extends from the axis line outward, away from
        // the plot.
        RectF axisBound = new RectF();
        ViewPortHandler viewPortHandler  = chart.getViewPortHandler();
        axisBound.left = viewPortHandler.contentLeft();
        axisBound.right = viewPortHandler.contentRight();
        // LEFT grows upward from contentTop + axisOffset by the label height, the description
        // offset and both label offsets. Example: contentTop 50, axisOffset 0, label height 12,
        // description offset 20, label offsets 4 and 4 give bottom 50 and top 10.
        if (yaxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            axisBound.bottom = viewPortHandler.contentTop() + yaxis.axisOffset;
            axisBound.top = axisBound.bottom - (yaxis.getRequiredLabelHeightOffset());
            axisBound.top = axisBound.top - yaxis.getDescriptionOffset();
            axisBound.top = axisBound.top - (yaxis.getLabelOffset().top + yaxis.getLabelOffset().bottom);
        } else {
            // RIGHT mirrors the LEFT case, growing downward from contentBottom + axisOffset by the
            // same three amounts.
            axisBound.top = viewPortHandler.contentBottom() + yaxis.axisOffset;
            axisBound.bottom = axisBound.top + (yaxis.getRequiredLabelHeightOffset());
            axisBound.bottom = axisBound.bottom + yaxis.getDescriptionOffset();
            axisBound.bottom = axisBound.bottom + (yaxis.getLabelOffset().top + yaxis.getLabelOffset().bottom);
        }
        return axisBound;
    }

    /**
     * Method use to generate the grid lines.
     *
     * @param yAxis the axis whose object you want to calculate .
     * @return list of grid structure which contains grid line ,grid label ..etc
     */
    public static ArrayList<IShape> generateGridLineShapes(YAxis yAxis) {
        // These flags record which content edge the visible X axis occupies. BOTTOM or
        // BOTTOM_INSIDE maps to contentLeft (first), and any other position maps to contentRight
        // (last). A hidden or disabled X axis sets neither flag.
        boolean isFirstXPos = false;
        boolean isLastXPos = false;
        if (yAxis.getChart().getXAxis().isEnabled() && (yAxis.getChart().getXAxis().isVisible())) {
            if (yAxis.getChart().getXAxis().getPosition() == XAxis.XAxisPosition.BOTTOM || yAxis.getChart().getXAxis().getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                isFirstXPos = true;
            } else {
                isLastXPos = true;
            }
        }

        ArrayList<IShape> gridLine = new ArrayList<>();
        float contentLeft = yAxis.getViewPortHandler().contentLeft();
        float contentRight = yAxis.getViewPortHandler().contentRight();
        // One grid line is built per axis entry, in entry order. Ordinal axes are positioned by
        // category label, and other axes by numeric value.
        for (int index = 0; index < yAxis.mEntryCount; index++) {
            LineShape line;
            if(yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL)
                line = generateGridLineShapeForVal(yAxis, yAxis.mAxisLabelEntries[index]);
            else
                line = generateGridLineShapeForVal(yAxis, yAxis.mAxisValueEntries[index]);
            if (line != null) {
                // The data is the raw entry (category label or value), and the label is the
                // formatted tick text at the same index.
                line.setData(yAxis.isOrdinal() ? yAxis.mAxisLabelEntries[index] : yAxis.mAxisValueEntries[index]);
                line.setLabel(yAxis.getFormattedLabel(index));
                gridLine.add(line);
                // Only a line whose entry equals the axis minimum or maximum goes on to the edge
                // check; every other line is kept as built. For ordinal axes the entry's index in
                // the current category list is compared, so on a five-category axis with minimum 0
                // and maximum 4 only the first and last categories are checked.
                if (yAxis.isOrdinal()) {
                    if (!((yAxis.getCurrentAxisCategory().indexOf(yAxis.mAxisLabelEntries[index]) == yAxis.getAxisMinimum())
                            || (yAxis.getCurrentAxisCategory().indexOf(yAxis.mAxisLabelEntries[index]) == yAxis.getAxisMaximum())))
                        continue;
                    // A boundary line lying exactly on the edge held by the X axis stays in the
                    // list but is disabled. The comparison is exact float equality, so a line a
                    // fraction of a pixel off the edge stays enabled.
                    if ((isFirstXPos && line.getStartX() == contentLeft) || (isLastXPos
                            && line.getStartX() == contentRight))
                        line.setEnabled(false);
                } else {
                    // Numeric counterpart of the ordinal check above: the entry value itself is
                    // compared to the axis minimum and maximum.
                    if (!((yAxis.mAxisValueEntries[index] == yAxis.getAxisMinimum()) || (yAxis.mAxisValueEntries[index] == yAxis.getAxisMaximum())))
                        continue;
                    if ((isFirstXPos && line.getStartX() == contentLeft) || (isLastXPos
                            && line.getStartX() == contentRight))
                        line.setEnabled(false);
                }


            }
        }
        return gridLine;
    }

    /**
     * Create line shape from y-axis value
     *
     * @param yAxis
     * @param yValue
     */

    public static LineShape generateGridLineShapeForVal(YAxis yAxis, String yValue){
        float pixelValue = yAxis.getTransformer().getPixelForValue(yValue);
        LineShape shape = generateGridLineShapeAt(yAxis,pixelValue);
        return shape;
    }

    /**
     * Create grid line shape at the given pixel position
     *
     * @param yAxis
     * @param pixelValue
     */

    private static LineShape generateGridLineShapeAt(YAxis yAxis, float pixelValue){
        // Grid lines always span the full content height, from contentTop to contentBottom,
        // whichever side the axis is on.
        LineShape shape = new LineShape();
        shape.setStartX(pixelValue);
        shape.setStartY(yAxis.getViewPortHandler().contentTop());
        shape.setEndX(pixelValue);
        shape.setEndY(yAxis.getViewPortHandler().contentBottom());

        shape.setColor(yAxis.getGridColor());
        shape.setStrokeWidth(yAxis.getGridLineWidth());
        shape.setPathEffect(yAxis.getGridDashPathEffect());
        return shape;
    }

    /**
     * Method use to generate the axis line
     *
     * @param chart
     * @param yAxis the axis whose object you want to calculate .
     * @return axisLine
     */
    public static LineShape generateAxisLine(ZChart chart, YAxis yAxis) {
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // Returns null when the axis line or the whole axis is disabled.
        if (yAxis.isDrawAxisLineEnabled() && yAxis.isEnabled()) {
            Paint axisPaint = AXIS_PAINT;
            axisPaint.setColor(yAxis.getAxisLineColor());
            axisPaint.setStrokeWidth(yAxis.getAxisLineWidth());
            axisPaint.setPathEffect(yAxis.getAxisLineDashPathEffect());
            axisPaint.setStyle(Paint.Style.STROKE);
            LineShape shape = new LineShape();

            // The axis line runs across the full content width at the same y that the base line,
            // labels and limit lines measure from.
            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                shape.setStartX(viewPortHandler.contentLeft());
                shape.setStartY(viewPortHandler.contentTop() + yAxis.axisOffset);
                shape.setEndX(viewPortHandler.contentRight());
                shape.setEndY(viewPortHandler.contentTop() + yAxis.axisOffset);
            } else {
                shape.setStartX(viewPortHandler.contentLeft());
                shape.setStartY(viewPortHandler.contentBottom() +yAxis.axisOffset);
                shape.setEndX(viewPortHandler.contentRight());
                shape.setEndY(viewPortHandler.contentBottom() + yAxis.axisOffset);
            }

            shape.setColor(yAxis.getAxisLineColor());
            shape.setStrokeWidth(yAxis.getAxisLineWidth());
            shape.setPathEffect(yAxis.getAxisLineDashPathEffect());
            shape.setData(yAxis);
            return shape;
        }
        return null;
    }

    /**
     * Method use to generate the limit lines
     *
     * @param chart
     * @param yAxis the axis whose object you want to calculate .
     * @return List of limitLine using LineShape
     */
    public static List<LineShape> generateLimitLineShape(ZChart chart, YAxis yAxis) {

        // The label side and anchor depend on both the axis side and the label position, and are
        // worked out once for all limit lines.
        List<LineShape> limitLineShape = new ArrayList<>();

        YAxis.AxisDependency axisDependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();
        Paint.Align align = Paint.Align.CENTER;
        float yOffset;
        float labelYOffset;
        MPPointF anchor;
        ComponentBase.TextOffset labelOffset = yAxis.getLabelOffset();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();

        // For LEFT/OUTSIDE_CHART, the value text sits above the axis line, lifted by the bottom
        // label offset and anchored at its bottom centre. For LEFT/inside, it sits below the line,
        // pushed down by the top offset and anchored at its top centre.
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yOffset = viewPortHandler.contentTop() + yAxis.axisOffset;
                labelYOffset = -labelOffset.bottom;
                anchor = new MPPointF(0.5f, 1);
            } else {
                yOffset = viewPortHandler.contentTop() + yAxis.axisOffset;
                labelYOffset = labelOffset.top;
                anchor = new MPPointF(0.5f, 0);
            }
        } else {
            // RIGHT mirrors LEFT: OUTSIDE_CHART places the text below the axis line, and inside
            // places it above.
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yOffset = viewPortHandler.contentBottom() + yAxis.axisOffset;
                labelYOffset = labelOffset.top;
                anchor = new MPPointF(0.5f, 0);
            } else {
                yOffset = viewPortHandler.contentBottom() + yAxis.axisOffset;
                labelYOffset = -labelOffset.bottom;
                anchor = new MPPointF(0.5f, 1);
            }

        }

        float maxTickWidth = yAxis.getMaxTickWidth();

        float labelRotationAngle =yAxis.getLabelRotationAngle();
        // When rotated labels are taller than the available tick width, the cap is replaced by the
        // unrotated text width w that satisfies w·sin θ + h·|cos θ| = available width. Example:
        // available 40, label height 10, angle 30° give (40 − 8.66) / 0.5 ≈ 62.7.
        if (labelRotationAngle != 0 && yAxis.mLabelRotatedHeight > maxTickWidth) {
            float labelHeight = yAxis.mLabelHeight;

            // 0.017453292f converts degrees to radians
            double sinus = Math.sin(labelRotationAngle * 0.017453292f);
            float cosinus = (float) Math.cos(labelRotationAngle * 0.017453292f);
            double differenceAbsProduct = (maxTickWidth - Math.abs(labelHeight * cosinus));

            // The absolute value keeps the cap positive for angles whose sine is negative.
            maxTickWidth = (float) (differenceAbsProduct / sinus);
            maxTickWidth = Math.abs(maxTickWidth);
        }
       
        // A disabled limit line is skipped. A null result from the single-line builder, meaning
        // the limit lies outside the content width, is also skipped.
        for (LimitLine l : yAxis.getLimitLines()) {
            if (!l.isEnabled())
                continue;
            float newYValue = yOffset;
            // The label offset is applied only when a value text or marker is drawn. Otherwise the
            // limit line ends exactly on the axis line.
            if (l.isDrawLimitValueEnabled() || l.isMarkerEnabled()) {
                newYValue += labelYOffset;
            }
            LineShape limitLineShapes = generateLimitLineShape(chart, yAxis, l, align, newYValue, anchor, maxTickWidth);
            if (limitLineShapes != null) {
                limitLineShape.add(limitLineShapes);
            }
        }

        return limitLineShape;
    }

    /**
     * Method use to generate the single line of limit line
     *
     * @param chart
     * @param yAxis    the axis whose object you want to calculate .
     * @param limiLine
     * @param align
     * @param yOffset
     * @param anchor
     * @return a limitLine using LineShape
     */
    public static LineShape generateLimitLineShape(ZChart chart, YAxis yAxis, LimitLine limiLine, Paint.Align align, float yOffset, MPPointF anchor, float maxtickWidth) {
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        Transformer transformer = yAxis.getTransformer();
        YAxis.AxisDependency axisDependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();
        // Limits whose pixel x lies outside the content rectangle's left and right edges,
        // inclusive, produce no shape.
        float pixelValue = transformer.getPixelForValue(limiLine.getLimit());
        if (!(pixelValue >= viewPortHandler.getContentRect().left && pixelValue <= viewPortHandler.getContentRect().right))
            return null;
        LineShape shape = new LineShape();
        shape.setStartX(pixelValue);
        shape.setEndX(pixelValue);

        shape.setColor(limiLine.getLineColor());
        shape.setStrokeWidth(limiLine.getLineWidth());
        shape.setPathEffect(limiLine.getDashPathEffect());

        // This repeats the pixel conversion done for pixelValue and gives the same x, which is
        // used for the text box and the value text.
        float x = yAxis.getTransformer().getPixelForValue(limiLine.getLimit());
        // Typeface, size and colour are set on the shared paint before any measuring, because the
        // text size computed below depends on them.
        Paint paint = AXIS_PAINT;
        paint.setTypeface(yAxis.getTypeface());
        paint.setTextSize(yAxis.getTextSize());
        paint.setColor(limiLine.getTextColor());

        String label = yAxis.getValueFormatter().getAxisLabel(limiLine.getLimit(), yAxis);
        float textheight =Utils.calcTextHeight(paint,label);
        float textwidth;

        // A NaN cap means no cap, so the full text width is used. Otherwise the width is clamped
        // to the cap.
        if (Double.isNaN(maxtickWidth))
            textwidth= Utils.calcTextWidth(paint, label);
        else
            textwidth= Math.min(Utils.calcTextWidth(paint, label) , maxtickWidth);

        // The width and height become the bounding box of the text rotated by the label angle. A
        // quarter of that height is used as padding around it.
        FSize limitlinetextsize = Utils.getSizeOfRotatedRectangleByDegrees(textwidth, textheight, yAxis.getLabelRotationAngle());
        textwidth = limitlinetextsize.width;
        textheight = limitlinetextsize.height;
        float offset = limitlinetextsize.height / 4;
        float startXtext = 0, endXtext = 0, startYtext = 0, endYtext = 0;

        // For LEFT, the limit line runs down from the label end to contentBottom. The text box is
        // the rotated text padded by one offset on each side horizontally, and by three offsets in
        // total vertically. Example: height 16 gives offset 4, so OUTSIDE_CHART yields a box from
        // yOffset − 26 to yOffset + 2.
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            shape.setStartY(yOffset);
            shape.setEndY(viewPortHandler.contentBottom());
            startXtext = x - textwidth / 2f - offset;
            endXtext = x + textwidth / 2f + offset;
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startYtext = yOffset - textheight - offset * 2.5f;
                endYtext = yOffset + offset / 2;
            } else {
                endYtext = yOffset + textheight + offset * 2.5f;
                startYtext = yOffset - offset / 2;
            }
        } else {
            // For RIGHT, the limit line runs from contentTop down to the label end, and the box
            // padding is mirrored so that the larger gap faces away from the axis line.
            shape.setStartY(viewPortHandler.contentTop());
            shape.setEndY(yOffset);
            startXtext = x - textwidth / 2f - offset;
            endXtext = x + textwidth / 2f + offset;
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startYtext = yOffset - offset / 2;
                endYtext = yOffset + textheight + offset * 2.5f;
            } else {
                endYtext = yOffset + offset / 2;
                startYtext = yOffset - textheight - offset * 2.5f;
            }
        }
        // The box centre and size set the marker's placement. MPPointF.getInstance and
        // FSize.getInstance supply the point and size objects.
        MPPointF center = MPPointF.getInstance((startXtext + endXtext) / 2, (startYtext + endYtext) / 2);
        FSize size = FSize.getInstance(endXtext - startXtext, endYtext - startYtext);

        // The marker's size is written into the limit line's own MarkerProperties, so the size
        // from the latest build stays on that object.
        if (limiLine.isMarkerEnabled()) {
            MarkerProperties properties = limiLine.getMarkerProperties();
            properties.setSize(size);
            shape.addSubShape(MarkerShapeCreator.createMarker(properties, center.getX(), center.getY(), 0));
        }

        // The value text is placed at the limit's x on the offset y, using the same anchor,
        // rotation and width cap as the tick labels.
        if(limiLine.isDrawLimitValueEnabled()) {
            TextShape markerText = generateShapeForTextAt(label, x, yOffset, anchor, yAxis.getLabelRotationAngle(), maxtickWidth,paint);
            markerText.setLabel("AXIS_LIMITLINE");
            markerText.setData(limiLine);
            shape.addSubShape(markerText);
        }
        return shape;
    }

    /**
     * Method use to generate the list of tick label
     *
     * @param chart
     * @param yAxis the axis whose object you want to calculate .
     * @return List of tick labels using TextShape
     */
    public static List<IShape> generateTextShapeForAxisLabels(ZChart chart, YAxis yAxis) {
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // Returns null rather than an empty list when the axis or its labels are off.
        // generateAxisGroup stores that result as is.
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
            return null;
        ComponentBase.TextOffset textOffset = yAxis.getLabelOffset();
        YAxis.AxisDependency axisDependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();
        float yPos = 0;
        MPPointF anchor = new MPPointF();
        float rotationAngle = yAxis.getLabelRotationAngle();
        // The horizontal anchor is half the ratio that PlotUtils gives for the angle. It is
        // mirrored for angles in (0, 90] or (180, 270], and mirrored once more for RIGHT, so a
        // RIGHT axis at 45° ends up with the unmirrored ratio.
        anchor.x = PlotUtils.anchorRatioForRotationAngle(rotationAngle) * 0.5f;

        if ((rotationAngle > 0 && rotationAngle <=90) || (rotationAngle > 180 && rotationAngle <=270))
            anchor.x = 1 - anchor.x;
        if (axisDependency == YAxis.AxisDependency.RIGHT)
            anchor.x = 1 - anchor.x;

        // The vertical placement follows the same four cases as the limit-line labels: above or
        // below the axis line, with the anchor edge facing the line.
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yPos = viewPortHandler.contentTop() + yAxis.axisOffset;
                yPos = yPos - textOffset.bottom;
                anchor.y = 1f;
            } else {
                yPos = viewPortHandler.contentTop() + yAxis.axisOffset;
                yPos = yPos + textOffset.top;
                anchor.y = 0f;
            }
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yPos = viewPortHandler.contentBottom() + yAxis.axisOffset;
                yPos = yPos + textOffset.top;
                anchor.y = 0f;
            } else {
                yPos = viewPortHandler.contentBottom() + yAxis.axisOffset;
                yPos = yPos - textOffset.bottom;
                anchor.y = 1f;
            }
        }

        // from and to trim the first and last entries when the bottom or top label is disabled.
        // Example: five entries with both disabled draw indices 1 to 3.
        int from = yAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = yAxis.isDrawTopYLabelEntryEnabled() ? yAxis.mEntryCount : (yAxis.mEntryCount - 1);
        List<IShape> axisTickLabels = new ArrayList<>();
        float maxTickWidth = yAxis.getMaxTickWidth();

        // Ordinal labels are capped at mLabelWidth only when the rounded widest current tick
        // exceeds it; otherwise the cap is NaN. Non-ordinal rotated labels use the same
        // sine/cosine width cap as the limit lines.
        if(yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
            int len = Math.round(yAxis.getCurrentTickMaxWidth());
            if(len > yAxis.mLabelWidth)
                maxTickWidth = yAxis.mLabelWidth;
            else
                maxTickWidth = Float.NaN;
        } else if (rotationAngle != 0 && yAxis.mLabelRotatedHeight > maxTickWidth) {
            float labelHeight = yAxis.mLabelHeight;

            // 0.017453292f converts degrees to radians
            double sinus = Math.sin(rotationAngle * 0.017453292f);
            float cosinus = (float) Math.cos(rotationAngle * 0.017453292f);
            double differenceAbsProduct = (maxTickWidth - Math.abs(labelHeight * cosinus));

            maxTickWidth = (float) (differenceAbsProduct / sinus);
            maxTickWidth = Math.abs(maxTickWidth);
        }

        // The DEFAULT tick type builds text shapes here; any other tick type hands each in-bounds
        // entry to the axis's tick provider.
        if (yAxis.getTickType() == AxisBase.TickType.DEFAULT) {

            float[] positions;
            if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisLabelEntries);
            } else {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisValueEntries);
            }

            // The shared paint is set once before the loop, and every tick in this call is
            // measured with the same typeface, size and colour.
            Paint axisPaint = AXIS_PAINT;
            axisPaint.setTypeface(yAxis.getTypeface());
            axisPaint.setTextSize(yAxis.getTextSize());
            axisPaint.setColor(yAxis.getTextColor());

            for (int i = from; i < to; i++) {

                // Entries whose pixel x falls outside the viewport's horizontal bounds are
                // skipped, so labels that have scrolled out of view are not built.
                if (!viewPortHandler.isInBoundsX(positions[i])) {
                    continue;
                }

                // Each label's data is the raw entry, and the "AXIS_TICK" label tags it for later
                // lookup.
                TextShape textShape = generateShapeForTextAt(yAxis.getFormattedLabel(i), positions[i], yPos, anchor, yAxis.getLabelRotationAngle(), maxTickWidth, axisPaint);
                textShape.setLabel("AXIS_TICK");
                axisTickLabels.add(textShape);
                textShape.setData(yAxis.isOrdinal() ? yAxis.mAxisLabelEntries[i] : yAxis.mAxisValueEntries[i]);
            }
        } else {
            ITickProvider tickProvider = yAxis.getTickProvider();
            float[] positions;
            // POLAR_ORDINAL, like ORDINAL, uses category labels in this branch, while the DEFAULT
            // branch above treats POLAR_ORDINAL as numeric.
            if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || yAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisLabelEntries);
                for (int i = from; i < to; i++) {

                    if (!viewPortHandler.isInBoundsX(positions[i])) {
                        continue;
                    }

                    // The provider gets the axis, the raw entry and the computed x and y. A null
                    // return means no shape for that entry.
                    IShape tickShape = tickProvider.getTickShapeForData(yAxis,yAxis.mAxisLabelEntries[i],positions[i],yPos);
                    if(tickShape != null) {
                        axisTickLabels.add(tickShape);
                    }
                }


            } else {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisValueEntries);

                for (int i = from; i < to; i++) {

                    if (!viewPortHandler.isInBoundsX(positions[i])) {
                        continue;
                    }

                    IShape tickShape = tickProvider.getTickShapeForData(yAxis,yAxis.mAxisValueEntries[i],positions[i],yPos);
                    if(tickShape != null) {
                        axisTickLabels.add(tickShape);
                    }

                }
            }
        }

        return axisTickLabels;
    }

    public static float[] getTransformedPositions(Transformer trans, double[] doubleVal) {

        // The values are copied into the reused buffer, which is reallocated only on a length
        // change, so the same buffer object goes to the transformer each time and a caller's array
        // is not passed on directly.
        if (mGetTransformedPositionsBuffer.length != doubleVal.length)
            mGetTransformedPositionsBuffer = new double[doubleVal.length];

        double[] tempentry = mGetTransformedPositionsBuffer;

        for (int i = 0; i < tempentry.length; i++)
            tempentry[i] = doubleVal[i];

        // Returns one pixel x per input value, in the same order.
        return trans.getPixelForValue(tempentry);
    }
}
