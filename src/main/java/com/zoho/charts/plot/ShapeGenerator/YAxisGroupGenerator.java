/*
 * Builds the drawable shapes for one Y axis (axis line, tick labels, grid lines, title, baseline
 * and limit lines) and, through generateAxisGroup, gathers them into an AxisObject with the axis's
 * bounding rectangle. Each generator takes pixel positions from the chart's ViewPortHandler
 * content area and turns data values into pixel Y through the axis's Transformer. The side is
 * chosen by axis dependency: left axes hang off contentLeft (or offsetLeft) plus axisOffset, right
 * axes off contentRight plus axisOffset. Two static fields are shared by every call: AXIS_PAINT,
 * whose colour, stroke, typeface and text size are overwritten by whichever generator runs, and a
 * buffer reused for position transforms.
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

public class YAxisGroupGenerator extends TextShapeGenerator {

    /**
     * One Paint shared by the axis-line, limit-line and tick-label generators; each sets only the
     * properties it needs before use, so its state at any moment reflects the last generator that
     * touched it.
     */
    private static final Paint AXIS_PAINT = new Paint();
    /**
     * Reused across calls and replaced only when the number of values to transform changes, so
     * repeated calls for an axis with a steady entry count do not allocate.
     */
    protected static double[] mGetTransformedPositionsBuffer = new double[2];

    // Copies the values into the shared buffer before transforming them.
    private static float[] getTransformedPositions(Transformer transformer, double[] values) {
        // A new array is made only on a length mismatch, so the loop below always fills every slot
        // and no stale value from an earlier axis is left behind.
        if (mGetTransformedPositionsBuffer.length != values.length) {
            mGetTransformedPositionsBuffer = new double[values.length];
        }
        for (int i = 0; i < mGetTransformedPositionsBuffer.length; i++) {
            mGetTransformedPositionsBuffer[i] = values[i];
        }
        return transformer.getPixelForValue(mGetTransformedPositionsBuffer);
    }

    /**
     * Overload for ordinal axes, whose entries are category labels; the strings go to the
     * Transformer directly, and only the buffer's size is kept in step here.
     */
    private static float[] getTransformedPositions(Transformer transformer, String[] values) {
        if (mGetTransformedPositionsBuffer.length != values.length) {
            mGetTransformedPositionsBuffer = new double[values.length];
        }
        return transformer.getPixelForValue(values);
    }

    /**
     * Maps a numeric value to pixel Y, then draws a grid line across the whole content width at
     * that height.
     */
    public static  LineShape generateGridLineShapeForVal(YAxis axis, double val){

        float y = axis.getTransformer().getPixelForValue(val);
        return generateGridLineShapeAt(axis,y);
    }
    /**
     * Picks one shared x anchor, text gravity and width cap from the axis side and label position,
     * then builds one shape per enabled limit line through the detailed overload. Lines whose
     * value maps outside the content area come back null and are left out, so the list may be
     * shorter than getLimitLines().
     */
    public static List<IShape> generateLimitLineShape(ZChart czChart, YAxis yAxis) {

        List<IShape> limitLines = new ArrayList<>();
        YAxis.AxisDependency axisDependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();
        ComponentBase.TextOffset labelOffset = yAxis.getLabelOffset();
        ViewPortHandler handler = czChart.getViewPortHandler();

        MPPointF anchor = null;

        float xOffset;
        Paint.Align TextAlign = null;
        float startX;

        // Both label positions start at offsetLeft plus axisOffset. Outside the chart, the text is
        // moved left by labelOffset.right and anchored on its right edge. Inside, it is moved
        // right by labelOffset.left and anchored on its left edge. TextAlign is set only for right
        // axes and stays null here.
        if (axisDependency == YAxis.AxisDependency.LEFT) {

            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startX  = handler.offsetLeft() + yAxis.axisOffset;
                xOffset = -labelOffset.right;
                anchor = new MPPointF(1, 0.5F);
            } else {
                startX = handler.offsetLeft() + yAxis.axisOffset;
                xOffset = labelOffset.left;
                anchor = new MPPointF(0f, 0.5F);
            }
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startX  = handler.contentRight() + yAxis.axisOffset;
                xOffset = labelOffset.left;
                TextAlign = Paint.Align.LEFT;
                anchor = new MPPointF(0f, 0.5F);
            } else {
                startX  = handler.contentRight() + yAxis.axisOffset;
                xOffset = -labelOffset.right;
                TextAlign = Paint.Align.RIGHT;
                anchor = new MPPointF(1, 0.5F);
            }
        }
        float maxValueLength = yAxis.getMaxTickWidth();
        float labelRotationAngle = yAxis.getLabelRotationAngle();
        // When rotated labels are wider than the widest tick, the width is solved from the label
        // height as (h − cos(a)·w) / sin(a), with 0.017453292 converting degrees to radians. For
        // example, a = 90, h = 40, w = 30 gives (40 − 0) / 1 = 40; a = 30, h = 20, w = 30 gives
        // (20 − 25.98) / 0.5 = −11.96, kept as 11.96 by abs.
        if(labelRotationAngle != 0 &&  yAxis.mLabelRotatedWidth > maxValueLength) {
            double radians = labelRotationAngle * 0.017453292F;
            float desiredWidth  = (float) ((yAxis.mLabelHeight - (float) Math.cos(radians) * maxValueLength) / Math.sin(radians));
            maxValueLength = Math.abs(desiredWidth);
        }
        for (LimitLine limitLine : yAxis.getLimitLines()) {
            if (!limitLine.isEnabled())
                continue;
            LineShape limitLineShape;
            // With neither value text nor marker to draw, the line starts at the bare axis x.
            // Otherwise it starts at x shifted by the label offset, which also becomes the anchor
            // for the text and marker box.
            if(!limitLine.isDrawLimitValueEnabled() && !limitLine.isMarkerEnabled())
                limitLineShape = generateLimitLineShape(czChart, yAxis, limitLine, TextAlign, startX,anchor,maxValueLength);
            else
                limitLineShape = generateLimitLineShape(czChart, yAxis, limitLine, TextAlign, startX + xOffset,anchor,maxValueLength);
            if (limitLineShape != null)
                limitLines.add(limitLineShape);
        }

        return limitLines;
    }

   /**
    * Vertical extent is the content area. Horizontally the box runs from the axis line outward by
    * the label width, description width and both label offsets. Example for a left axis:
    * contentLeft 100, axisOffset 0, label width 40, description 10, offsets 4 + 4 gives left = 100
    * − 40 − 10 − 8 = 42 and right = 100.
    */
   public static RectF calcAxisBound(YAxis axis, ZChart chart){

        RectF bound = new RectF();
       ViewPortHandler handler = chart.getViewPortHandler();
                bound.top = handler.contentTop();
       bound.bottom = handler.contentBottom();

       if (axis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
           bound.right = handler.contentLeft() + axis.axisOffset;
           bound.left = (bound.right - axis.getRequiredLabelWidthOffset() - axis.getDescriptionOffset()) - (axis.getLabelOffset().left + axis.getLabelOffset().right);
       } else {
            bound.left = handler.contentRight() + axis.axisOffset;
           bound.right = bound.left + axis.getRequiredLabelWidthOffset() + axis.getDescriptionOffset() + (axis.getLabelOffset().left + axis.getLabelOffset().right);
        }
        return bound;
    }

    /**
     * Each part is generated only when its flag is on. Any exception is logged and the partly
     * filled AxisObject is still returned, so parts after the failing step, including data and
     * bound, stay unset.
     */
    public static AxisObject generateAxisGroup(ZChart czChart, YAxis yAxis){

        AxisObject axisObject = new AxisObject();

         try {
               if (yAxis.isDrawAxisLineEnabled()) {
                axisObject.setAxisLine(generateAxisLine(czChart, yAxis));
            }

               if (yAxis.isDrawLabelsEnabled()) {
                axisObject.setTickLabelShapes(generateTextShapeForAxisLabels(czChart, yAxis));

              }

               if (yAxis.isDrawGridLinesEnabled()) {
                axisObject.setGridLineShapes(generateGridLineShapes(yAxis));
            }

               if (yAxis.isDrawAxisTitle()) {
                axisObject.setAxisTitle(generateAxisTitle(yAxis));
               }

               // generateBaseLine returns null when the baseline is hidden, so the AxisObject may
               // receive a null baseline even when one is configured.
               if (czChart.getBaseLine() != null) {
                axisObject.setBaseLine(generateBaseLine(yAxis, czChart.getBaseLine()));
            }

               // The limit-line list is set only when at least one line landed inside the content
               // area; it is handed over as a fresh ArrayList.
               if (yAxis.getLimitLines() != null && !yAxis.getLimitLines().isEmpty()) {
                List<IShape> limitLines = generateLimitLineShape(czChart, yAxis);
                if (!limitLines.isEmpty()) {
                    axisObject.setLimitLineShapes(new ArrayList<>(limitLines));
                }
            }

               axisObject.setData(yAxis);
            axisObject.setBound(calcAxisBound(yAxis,czChart));

           }catch (Exception e){
               Log.e("generating Y axis", String.valueOf(e.getMessage()));
        }
        return axisObject;
      }

    /**
     * Returns null when either the axis or its line is disabled. The vertical line spans
     * contentTop to contentBottom at the axis x, which is contentLeft or contentRight plus
     * axisOffset.
     */
    public static LineShape generateAxisLine(ZChart czChart,YAxis yAxis) {

        LineShape axisLineShape;
        ViewPortHandler handler = czChart.getViewPortHandler();
        if (!yAxis.isDrawAxisLineEnabled() || !yAxis.isEnabled())
            return null;

        // Sets up the shared paint. The shape itself also carries its own colour, width and dash
        // effect, set below.
        AXIS_PAINT.setColor(yAxis.getAxisLineColor());
        AXIS_PAINT.setStrokeWidth(yAxis.getAxisLineWidth());
        AXIS_PAINT.setPathEffect(yAxis.getAxisLineDashPathEffect());
        AXIS_PAINT.setStyle(Paint.Style.STROKE);

        axisLineShape = new LineShape();
        if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {

            axisLineShape.setStartX(handler.contentLeft() + yAxis.axisOffset);
            axisLineShape.setStartY(handler.contentTop());
            axisLineShape.setEndX(handler.contentLeft() + yAxis.axisOffset);
            axisLineShape.setEndY(handler.contentBottom());
        } else {

            axisLineShape.setStartX(handler.contentRight() + yAxis.axisOffset);
            axisLineShape.setStartY(handler.contentTop());
            axisLineShape.setEndX(handler.contentRight() + yAxis.axisOffset);
            axisLineShape.setEndY(handler.contentBottom());
        }
        axisLineShape.setColor(yAxis.getAxisLineColor());
        axisLineShape.setStrokeWidth(yAxis.getAxisLineWidth());
        axisLineShape.setPathEffect(yAxis.getAxisLineDashPathEffect());
        axisLineShape.setData(yAxis);

        return axisLineShape;
    }

    /**
     * The title is rotated 270 degrees and centred vertically on the content. It sits outside the
     * wider of the limit-value width and the label width, plus both label offsets and the title
     * offset on the outer side. Example for a left axis: contentLeft 100, axisOffset 0, widths 30
     * and 40, offsets 4 + 4, title offset 6 gives x = 100 − 40 − 14 = 46, anchored on the title's
     * right edge.
     */
    public static TextShape generateAxisTitle(YAxis yAxis) {


        MPPointF point;
        ViewPortHandler mViewPortHandler = yAxis.getViewPortHandler();

        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        float centerY = (top + bottom) / 2f;
        float y = centerY;
        float angle = 270;
        float x;
        float titleWidth = yAxis.getLimitValueMaxWidth();
        float maxWidth = Float.NaN;
        float requiredLabelWidthOffset = yAxis.getRequiredLabelWidthOffset();
        if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            x = mViewPortHandler.contentLeft() + yAxis.axisOffset - (titleWidth > requiredLabelWidthOffset ? titleWidth : requiredLabelWidthOffset)
                    - (yAxis.getLabelOffset().left+ yAxis.getLabelOffset().right + yAxis.getAxisTitleOffset().right);
            point = new MPPointF(1, 0.5F);
        } else {
            x = mViewPortHandler.contentRight() + yAxis.axisOffset + (titleWidth > requiredLabelWidthOffset ? titleWidth : requiredLabelWidthOffset)
                    + (yAxis.getLabelOffset().left+ yAxis.getLabelOffset().right + yAxis.getAxisTitleOffset().left);
            point = new MPPointF(0.0f, 0.5F);
        }

        float titleWidth1 = Utils.calcTextWidth(yAxis.getAxisTitlePaint(), yAxis.getAxisTitle());

        // Titles longer than three quarters of the content height are capped at that length; with
        // a content height of 400 the cap is 300. Otherwise maxWidth stays NaN, the same no-limit
        // marker the limit-line code tests for with isNaN.
        if (titleWidth1 > mViewPortHandler.contentHeight() * 0.75) {
            maxWidth = mViewPortHandler.contentHeight() * 0.75f;
        }

        TextShape textShape = TextShapeGenerator.generateShapeForTextAt(yAxis.getAxisTitle(),x,y,point,angle,maxWidth,yAxis.getAxisTitlePaint());
        textShape.setLabel("AXIS_TITLE");
        return textShape;
    }



    /**
     * Returns null when the baseline is hidden. The line is horizontal at the transformed baseline
     * value and spans the content width, with axisOffset added only at the end beside this axis.
     */
    public static LineShape generateBaseLine(YAxis yAxis, BaseLine baseLine) {

        if (!baseLine.showLine)
            return null;

        ViewPortHandler mViewPortHandler = yAxis.getViewPortHandler();
        Transformer mTrans = yAxis.getTransformer();
        LineShape baseLineShape = new LineShape();
        float posY = mTrans.getPixelForValue(baseLine.value);
        baseLineShape.setStartY(posY);
        baseLineShape.setEndY(posY);

        if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {

            baseLineShape.setStartX(mViewPortHandler.contentLeft() + yAxis.axisOffset);
            baseLineShape.setEndX(mViewPortHandler.contentRight());
        } else {
            baseLineShape.setStartX(mViewPortHandler.contentLeft());
            baseLineShape.setEndX(mViewPortHandler.contentRight() + yAxis.axisOffset);
        }
        baseLineShape.setColor(baseLine.lineColor);
        baseLineShape.setStrokeWidth(baseLine.lineWidth);
        baseLineShape.setData(yAxis);
        baseLineShape.setPathEffect(baseLine.pathEffect);

        return baseLineShape;
    }

    /**
     * Spans contentLeft to contentRight without axisOffset. No data or label is attached here;
     * callers set them.
     */
    private static LineShape generateGridLineShapeAt(YAxis axis, float y){

        LineShape gridLineShape = new LineShape();

        gridLineShape.setStartX(axis.getViewPortHandler().contentLeft());
        gridLineShape.setStartY(y);
        gridLineShape.setEndX(axis.getViewPortHandler().contentRight());
        gridLineShape.setEndY(y);
        gridLineShape.setColor(axis.getGridColor());
        gridLineShape.setStrokeWidth(axis.getGridLineWidth());
        gridLineShape.setPathEffect(axis.getGridDashPathEffect());
        return gridLineShape;
    }

    /**
     * Category overload used for ordinal axes; the Transformer resolves the label to its pixel Y.
     */
    public static  LineShape generateGridLineShapeForVal(YAxis axis, String val){

        float y = axis.getTransformer().getPixelForValue(val);
        return generateGridLineShapeAt(axis,y);
    }

    /**
     * Makes one grid line per axis entry. A line that falls on the axis minimum or maximum is
     * disabled when it lies exactly on the content edge where the visible X axis is drawn, so the
     * two lines do not overlap there.
     */
    public static ArrayList<IShape> generateGridLineShapes(YAxis axis) {

        ArrayList<IShape> gridLineShapes = new ArrayList<>();

        boolean drawBottomLine = false;
        boolean drawTopLine = false;

        // When the X axis is enabled and visible, a BOTTOM or BOTTOM_INSIDE position flags the
        // bottom edge and any other position flags the top edge. When it is not shown, neither
        // edge is flagged and no grid line is disabled.
        if (axis.getChart().getXAxis().isEnabled() && axis.getChart().getXAxis().isVisible()) {
            drawBottomLine = axis.getChart().getXAxis().getPosition() == XAxis.XAxisPosition.BOTTOM || axis.getChart().getXAxis().getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
            drawTopLine = !drawBottomLine;
        }
        float bottom = axis.getViewPortHandler().contentBottom();
        float top = axis.getViewPortHandler().contentTop();

        for (int i = 0; i < axis.mEntryCount; i++) {

            LineShape gridLineShape = null;
            if(axis.getScaleType() == AxisBase.ScaleType.ORDINAL)
                gridLineShape = generateGridLineShapeForVal(axis,axis.mAxisLabelEntries[i]);
            else
                 gridLineShape = generateGridLineShapeForVal(axis,axis.mAxisValueEntries[i]);

            if (gridLineShape != null) {

                // The shape's data is the category string for ordinal axes and the numeric value
                // otherwise, and its label is the formatted tick text for the same index.
                gridLineShape.setData(axis.isOrdinal() ? axis.mAxisLabelEntries[i]:axis.mAxisValueEntries[i]);

                gridLineShape.setLabel(axis.getFormattedLabel(i));
                gridLineShapes.add(gridLineShape);

                if(axis.isOrdinal()){

                    // For ordinal axes the category's index in the current category list is
                    // compared with the axis minimum and maximum, so those bounds act as category
                    // indices.
                    if ((axis.getCurrentAxisCategory().indexOf(axis.mAxisLabelEntries[i]) == axis.getAxisMinimum() || axis.getCurrentAxisCategory().indexOf(axis.mAxisLabelEntries[i]) == axis.getAxisMaximum())){

                        // Exact float equality with the content edge is required, so a line only
                        // slightly inside the edge stays enabled.
                        if ((drawBottomLine && gridLineShape.getStartY() == bottom) || (drawTopLine && gridLineShape.getStartY() == top)) {
                            gridLineShape.setEnabled(false);
                        }
                    }
                }else{

                    // Numeric axes compare the entry value itself with the axis bounds.
                    if ((axis.mAxisValueEntries[i] == axis.getAxisMinimum() || axis.mAxisValueEntries[i] == axis.getAxisMaximum())){

                        if ((drawBottomLine && gridLineShape.getStartY() == bottom) || (drawTopLine && gridLineShape.getStartY() == top)) {
                            gridLineShape.setEnabled(false);
                        }
                    }
                }
            }
        }
        return gridLineShapes;
    }

    /**
     * Returns null when the limit value maps outside the content rectangle, with both edges
     * counted as inside. Otherwise it returns a horizontal line from the axis x across the
     * content, plus optional marker and value-text subshapes sized from the rotated label box.
     */
    public static LineShape generateLimitLineShape(ZChart czChart, YAxis yAxis, LimitLine limitLine, Paint.Align align, float x,MPPointF gravity,float maxWidth){

        ViewPortHandler viewPortHandler = czChart.getViewPortHandler();
        Transformer transformer = yAxis.getTransformer();
        YAxis.AxisDependency axisDependency = yAxis.getAxisDependency();
        float y = transformer.getPixelForValue(limitLine.getLimit());

       if (!(y >= viewPortHandler.getContentRect().top && y <= viewPortHandler.getContentRect().bottom))
            return null;

        LineShape limitLineShape = new LineShape();
        limitLineShape.setStartY(y);
        limitLineShape.setEndY(y);
        limitLineShape.setColor(limitLine.getLineColor());
        limitLineShape.setStrokeWidth(limitLine.getLineWidth());
        limitLineShape.setPathEffect(limitLine.getDashPathEffect());

        float textY = yAxis.getTransformer().getPixelForValue(limitLine.getLimit());

        float rectWidth;
        float rectHeight;
        float margin;
        float startX;
        float startY;
        float endX;
        float endY;
        RectF boundingRect = null;
        FSize axisLimitSize;

        // The shared paint is set to the axis typeface and size with the limit line's text colour,
        // then used both to measure the label and to draw it.
        Paint limitPaint = AXIS_PAINT;
        limitPaint.setTypeface(yAxis.getTypeface());
        limitPaint.setTextSize(yAxis.getTextSize());
        limitPaint.setColor(limitLine.getTextColor());

       String axisLabel = yAxis.getValueFormatter().getAxisLabel(limitLine.getLimit(),yAxis);
       float textWidth = Utils.calcTextWidth(limitPaint, axisLabel);
       float textHeight = Utils.calcTextHeight(limitPaint, axisLabel);


      // A NaN maxWidth means no cap. Otherwise the measured text width is clamped before the
      // rotated bounding size is computed, so the marker box matches the clipped text.
      if (Float.isNaN(maxWidth)) {
          axisLimitSize = Utils.getSizeOfRotatedRectangleByDegrees(textWidth, textHeight, yAxis.getLabelRotationAngle());
       }
      else {
          textWidth = Math.min(textWidth, maxWidth);
          axisLimitSize = Utils.getSizeOfRotatedRectangleByDegrees(textWidth, textHeight, yAxis.getLabelRotationAngle());
       }

           rectWidth = axisLimitSize.width;
       rectHeight = axisLimitSize.height;
       // The padding around the label box is a quarter of its rotated height; a rectHeight of 16
       // gives a margin of 4 on every side.
       margin = rectHeight / 4;

        // startX is the right edge of the marker bounds, endX the left edge
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            // For a left axis the line runs from the anchor x to the right edge of the content.
            limitLineShape.setStartX(x);
            limitLineShape.setEndX(viewPortHandler.contentRight());

            // Outside labels are right-anchored, so the box extends left of x. Example: x = 100,
            // width 40, height 16, margin 4, textY 200 gives a rect spanning 56 to 104
            // horizontally and 188 to 212 vertically. Inside labels extend right instead.
            if(yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startX = x + margin;
                startY = textY - rectHeight/2 - margin;
                endX   = x - rectWidth - margin;
                endY   = textY + rectHeight/2 + margin;
                boundingRect = new RectF(endX, startY, startX, endY);
               }
                else{
                startX = x + rectWidth + margin;
                startY = textY - (rectHeight / 2) - margin;
                endX   = x - margin;
                endY   = textY + (rectHeight / 2) + margin;
                boundingRect = new RectF(endX, startY, startX, endY);
            }
        } else {
            // For a right axis the line runs from the content's left edge to the anchor x. Inside
            // labels extend left of x and outside labels extend right, mirroring the left-axis
            // case.
            limitLineShape.setStartX(viewPortHandler.contentLeft());
            limitLineShape.setEndX(x);

            if(yAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                startX = x + margin;
                startY = textY - rectHeight/2 - margin;
                endX   = x - margin - rectWidth;
                endY   = textY + rectHeight/2 + margin;
                boundingRect = new RectF(endX, startY, startX, endY);
            }
            else{
                startX = x + margin + rectWidth;
                startY = textY - rectHeight / 2 - margin;
                endX   = x - margin;
                endY   = textY + rectHeight / 2 + margin;
                boundingRect = new RectF(endX, startY, startX, endY);
            }
        }

       // The marker is sized to the padded label box and centred on it. The size is written into
       // the limit line's own MarkerProperties, so it carries over between calls.
       if(limitLine.isMarkerEnabled()) {
            MarkerProperties markerProperties = limitLine.getMarkerProperties();
            markerProperties.setSize(FSize.getInstance(boundingRect.width(), boundingRect.height()));
            MPPointF polarCenter = MPPointF.getInstance(boundingRect.centerX(), boundingRect.centerY());
            limitLineShape.addSubShape(MarkerShapeCreator.createMarker(markerProperties, polarCenter.getX(), polarCenter.getY(), 0.0F));
        }

           // The value text is placed at the same x and y as the box, with the gravity, rotation
           // and width cap chosen by the caller.
           if(limitLine.isDrawLimitValueEnabled()) {
            TextShape textShape = TextShapeGenerator.generateShapeForTextAt(axisLabel, x, textY, gravity, yAxis.getLabelRotationAngle(), maxWidth, limitPaint);
            textShape.setLabel("AXIS_LIMITLINE");
            textShape.setData(limitLine);
            limitLineShape.addSubShape(textShape);
        }
        return limitLineShape;
    }

    /**
     * Returns null rather than an empty list when the axis or its labels are disabled. Otherwise
     * it computes one x and gravity for all labels, then builds a text shape per in-bounds entry,
     * or asks the tick provider for custom tick shapes.
     */
    public static List<IShape> generateTextShapeForAxisLabels(ZChart chart, YAxis yAxis) {

        ViewPortHandler handler = chart.getViewPortHandler();
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
            return null;

        ComponentBase.TextOffset offset = yAxis.getLabelOffset();
        YAxis.AxisDependency dependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition position = yAxis.getLabelPosition();
        float xOffset;
        float x = 0f;
        AxisBase.TickLabelPosition tickLabelPosition = yAxis.tickLabelPosition;

        // Can drop the bottom entry (index 0) and the top entry (last index). With 5 entries and
        // both disabled, indices 1 to 3 are drawn.
        int from = yAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = yAxis.isDrawTopYLabelEntryEnabled()
                ? yAxis.mEntryCount
                : (yAxis.mEntryCount - 1);

        ArrayList<IShape> axisLabelShapes = new ArrayList<>();
        MPPointF gravity = new MPPointF();

        // The x anchor depends on the side, the inside/outside position and the tick label
        // alignment. For example, a left outside axis with LEFT alignment anchors each label's
        // left edge at offsetLeft + axisOffset − offset.right − mLabelWidth, so labels start at
        // the far edge of the label column. The default right alignment anchors at offsetLeft +
        // axisOffset − offset.right.
        if(dependency == YAxis.AxisDependency.LEFT) {
            if (position == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {

                if(tickLabelPosition == AxisBase.TickLabelPosition.LEFT) {
                    gravity.x = 0f; // Align Left
                    xOffset = yAxis.mLabelWidth;
                }
                else if(tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    gravity.x = 0.5f; // Align Center
                    xOffset = yAxis.mLabelWidth / 2;
                }
                else{
                    gravity.x = 1f; // Align Right
                    xOffset = 0;
                }
                x = handler.offsetLeft() + yAxis.axisOffset - offset.right - xOffset;
            }else {

                if(tickLabelPosition == AxisBase.TickLabelPosition.RIGHT) {
                    gravity.x = 1f; // Align Right
                    xOffset = yAxis.mLabelWidth;
                }
                else if(tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    gravity.x = 0.5f; //Align Center
                    xOffset = yAxis.mLabelWidth / 2;
                }else{
                    gravity.x = 0f; // Align Left
                    xOffset = 0;
                }
                x = handler.offsetLeft() + yAxis.axisOffset + offset.left + xOffset;
            }
        }else{
            if (position != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {

                if(tickLabelPosition == AxisBase.TickLabelPosition.LEFT) {
                    gravity.x = 0f; // Align Left
                    xOffset = yAxis.mLabelWidth;
                }
                else if(tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    gravity.x = 0.5f; // Align Center
                    xOffset = yAxis.mLabelWidth / 2;
                }else {
                    gravity.x = 1f; //Align Right
                    xOffset = 0;
                }
                x = handler.contentRight() + yAxis.axisOffset  - offset.right - xOffset;
            }else{
                if(tickLabelPosition == AxisBase.TickLabelPosition.RIGHT) {
                    gravity.x = 1f;  //Align Right
                    xOffset = yAxis.mLabelWidth;
                }
                else if(tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    gravity.x = 0.5f; // Align Center
                    xOffset = yAxis.mLabelWidth / 2;
                }
                else {
                    gravity.x = 0f; // Align Left
                    xOffset = 0;
                }
                x = handler.contentRight() + yAxis.axisOffset  + offset.left + xOffset;
            }
        }
        // DEFAULT ticks become text shapes built here; any other tick type is delegated to the
        // axis's ITickProvider.
        if (yAxis.getTickType() == AxisBase.TickType.DEFAULT) {
            float[] positions;
            if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisLabelEntries);
            } else {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisValueEntries);
            }


            Paint axisLabelPaint = AXIS_PAINT;
            axisLabelPaint.setTypeface(yAxis.getTypeface());
            axisLabelPaint.setTextSize(yAxis.getTextSize());
            axisLabelPaint.setColor(yAxis.getTextColor());

            gravity.y = 0.5f;
            float rotation = yAxis.getLabelRotationAngle();
            // The vertical anchor comes from the rotation's anchor ratio. It is flipped for angles
            // in (0, 90] and (180, 270], then mirrored again for right axes, so rotated text leans
            // away from the axis on both sides.
            float angle = PlotUtils.anchorRatioForRotationAngle(rotation);
            gravity.y = 0.5F * angle;

            if ((rotation > 0 && rotation <= 90) || (rotation > 180 && rotation <= 270))
                gravity.y = 1F - (0.5F * angle);

            if (dependency == YAxis.AxisDependency.RIGHT) {
                gravity.y = 1 - gravity.y;
            }

            float maxValueLength = yAxis.getMaxTickWidth();
            float maxWidth = maxValueLength;
            // Ordinal labels are capped at the label column width only when the rounded widest
            // tick is wider than it; otherwise NaN leaves them uncapped. Rotated numeric labels
            // use the same height-based width formula as the limit lines.
            if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                maxWidth = Math.round(yAxis.getCurrentTickMaxWidth()) > yAxis.mLabelWidth ? yAxis.mLabelWidth : Float.NaN;
            } else if (rotation != 0 && yAxis.mLabelRotatedWidth > maxWidth) {
                double radians = rotation * 0.017453292F;
                float desiredWidth = (float) ((yAxis.mLabelHeight - (float) Math.cos(radians) * maxWidth) / Math.sin(radians));
                maxWidth = Math.abs(desiredWidth);
            }


            for (int i = from; i < to; i++) {
                // Entries whose pixel Y falls outside the viewport's vertical bounds are skipped,
                // which matters while the chart is zoomed or scrolled.
                if (!handler.isInBoundsY(positions[i])) {
                    continue;
                }
                TextShape textShape = TextShapeGenerator.generateShapeForTextAt(yAxis.getFormattedLabel(i), x, positions[i], gravity, yAxis.getLabelRotationAngle(), maxWidth, AXIS_PAINT);
                textShape.setLabel("AXIS_TICK");
                // Each label carries its category string on ordinal axes or its numeric value
                // otherwise, matching the data set on grid lines.
                textShape.setData(yAxis.isOrdinal() ? yAxis.mAxisLabelEntries[i] : yAxis.mAxisValueEntries[i]);
                axisLabelShapes.add(textShape);
            }

        } else {
            ITickProvider tickProvider = yAxis.getTickProvider();
            float[] positions;

            // Both ORDINAL and POLAR_ORDINAL scales take the category-label branch; every other
            // scale passes numeric values to the provider.
            if (yAxis.getScaleType() != AxisBase.ScaleType.ORDINAL && yAxis.getScaleType() != AxisBase.ScaleType.POLAR_ORDINAL) {

                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisValueEntries);

                for(int index = from;index < to;index++) {

                    if (!handler.isInBoundsY(positions[index]))
                        continue;

                    // The provider may return null for an entry, and that entry is then left out.
                    IShape tick = tickProvider.getTickShapeForData(yAxis, yAxis.mAxisValueEntries[index], x, positions[index]);
                    if (tick != null) {
                        axisLabelShapes.add(tick);
                    }
                 }
            } else {
                positions = getTransformedPositions(yAxis.getTransformer(), yAxis.mAxisLabelEntries);

                for(int i = from;i < to;i++) {
                    if (!handler.isInBoundsY(positions[i]))
                        continue;

                    // Same loop as the numeric branch, but the provider receives the category
                    // label for each in-bounds index.
                    IShape tick = tickProvider.getTickShapeForData(yAxis, yAxis.mAxisLabelEntries[i], x, positions[i]);
                    if (tick != null) {
                        axisLabelShapes.add(tick);
                    }
                }
            }
        }
        return axisLabelShapes;
    }
}
