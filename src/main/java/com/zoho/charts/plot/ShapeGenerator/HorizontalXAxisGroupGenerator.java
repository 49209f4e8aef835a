/*
 * Builds the drawable shapes for an X axis laid out vertically beside the plot. The axis
 * transformer turns each X value into a vertical pixel, so grid lines and limit lines run
 * horizontally and tick labels stack in a column at the left or right content edge.
 * generateAxisGroup is the entry point: it calls the axis line, tick label, grid line, limit line
 * and title generators, then stores the axis and a bound from calcAxisBound on one AxisObject. The
 * static AXIS_PAINT is shared by every method here, and each method sets the typeface, size or
 * color it needs before measuring or building text. With a Marimekko data manager, ticks sit at
 * category centres, overlapping labels are dropped and grid lines are skipped.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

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
import com.zoho.charts.wrapper.MariMekkoDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("RedundantCast")
public class HorizontalXAxisGroupGenerator extends TextShapeGenerator {

    /**
     * Shared, mutable paint reused for measuring and styling text and lines; each caller
     * overwrites the fields it relies on, so its state reflects whichever method ran last.
     */
    private static final Paint AXIS_PAINT = new Paint();

    private static final Paint.FontMetrics M_FONT_METRICS_BUFFER = new Paint.FontMetrics();
    private static final Rect M_DRAW_TEXT_RECT_BUFFER = new Rect();

    /**
     * Computes the band the axis occupies beside the content area, spanning the full content
     * height; its width is the label column plus description and label paddings.
     */
    public static RectF calcAxisBound(XAxis xAxis, ZChart chart) {
        RectF bound = new RectF();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // Example: label width 40, description offset 10 and label offsets 5 + 5 give xOffset 60;
        // with contentLeft 100 a BOTTOM axis spans left 40 to right 100.
        float xOffset = xAxis.getRequiredLabelWidthOffset() + xAxis.getDescriptionOffset();
        xOffset += xAxis.getLabelOffset().left + xAxis.getLabelOffset().right;
        XAxis.XAxisPosition xAxisPosition = xAxis.getPosition();

        // BOTTOM places the band left of the content, TOP to its right; for the inside positions
        // left and right keep the RectF default of 0, and only top and bottom are set.
        if (xAxisPosition == XAxis.XAxisPosition.BOTTOM) {
            bound.left = viewPortHandler.contentLeft() - xOffset;
            bound.right = viewPortHandler.contentLeft();
        } else if (xAxisPosition == XAxis.XAxisPosition.TOP) {
            bound.left = viewPortHandler.contentRight();
            bound.right = viewPortHandler.contentRight() + xOffset;
        }
        bound.top = viewPortHandler.contentTop();
        bound.bottom = viewPortHandler.contentBottom();

        return bound;
    }

    /**
     * Maps a numeric value to its vertical pixel; the String overload below does the same for an
     * ordinal category, and both delegate the bounds check and styling to generateGridLineShapeAt.
     */
    public static LineShape generateGridLineShapeForVal(XAxis xAxis, double xValue) {
        final float x = xAxis.getTransformer().getPixelForValue(xValue);
        return generateGridLineShapeAt(xAxis, x);
    }

    public static LineShape generateGridLineShapeForVal(XAxis xAxis, String xValue) {
        final float x = xAxis.getTransformer().getPixelForValue(xValue);
        return generateGridLineShapeAt(xAxis, x);
    }

    /**
     * The incoming x is used as a vertical coordinate: the grid line runs horizontally across the
     * full content width at that pixel.
     */
    private static LineShape generateGridLineShapeAt(XAxis xAxis, float x) {
        // Returns null for pixels above contentTop or below contentBottom, so callers must
        // null-check before use.
        if(x >= xAxis.getViewPortHandler().contentTop() && x <= xAxis.getViewPortHandler().contentBottom()) {
            LineShape gridLineShape = new LineShape();
            gridLineShape.setStartX(xAxis.getViewPortHandler().contentLeft());
            gridLineShape.setStartY(x);
            gridLineShape.setEndX(xAxis.getViewPortHandler().contentRight());
            gridLineShape.setEndY(x);
            gridLineShape.setColor(xAxis.getGridColor());
            gridLineShape.setStrokeWidth(xAxis.getGridLineWidth());
            gridLineShape.setPathEffect(xAxis.getGridDashPathEffect());
            return gridLineShape;
        }
        return null;
    }

    /**
     * Builds one horizontal grid line per axis entry, but first learns whether a visible, enabled
     * left or right Y axis exists, because a boundary line that coincides with such an axis is
     * disabled rather than dropped.
     */
    public static ArrayList<IShape> generateGridLineShapes(XAxis xAxis) {
        ArrayList<IShape> gridLineShapes = new ArrayList<>();
        // These flags only ever switch from false to true while scanning the Y axis list.
        boolean isLeftAxisEnabled = false;
        boolean isRightAxisEnabled = false;
        for(YAxis axis : xAxis.getChart().getYAxisList()) {
            if(axis.isVisible() && axis.isEnabled()) {
                if(!isLeftAxisEnabled && axis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    isLeftAxisEnabled = true;
                }
                if(!isRightAxisEnabled && axis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    isRightAxisEnabled = true;
                }
            }

            // Stops scanning once both sides are known to be present, since nothing further can
            // change either flag.
            if(isLeftAxisEnabled && isRightAxisEnabled) {
                break;
            }
        }
        float top = xAxis.getViewPortHandler().contentTop();
        float bottom = xAxis.getViewPortHandler().contentBottom();
        // Ordinal axes position lines by category label, numeric axes by value; entries whose
        // pixel falls outside the content area yield null and are skipped.
        for(int i = 0; i < xAxis.mEntryCount; i++) {
           LineShape gridLineShape;
                if (xAxis.getScaleType() == XAxis.ScaleType.ORDINAL) {
                    gridLineShape = generateGridLineShapeForVal(xAxis, xAxis.mAxisLabelEntries[i]);
                }else {
                    gridLineShape = generateGridLineShapeForVal(xAxis, xAxis.mAxisValueEntries[i]);
                }
            // Each kept line carries the raw entry as data and the formatted label for index i.
            if(gridLineShape != null) {
                gridLineShape.setData(xAxis.isOrdinal() ? xAxis.mAxisLabelEntries[i] : xAxis.mAxisValueEntries[i]);
                gridLineShape.setLabel(xAxis.getFormattedLabel(i));
                gridLineShapes.add(gridLineShape);
                // A line at the axis minimum or maximum is disabled, but stays in the list, when
                // it lies on the top edge with a left Y axis present or on the bottom edge with a
                // right Y axis present; for ordinal axes the min/max test compares the category's
                // index in the current categories.
                if (xAxis.isOrdinal()) {
                    if ((xAxis.getCurrentAxisCategory().indexOf(xAxis.mAxisLabelEntries[i]) == xAxis.getAxisMinimum()
                            || xAxis.getCurrentAxisCategory().indexOf(xAxis.mAxisLabelEntries[i]) == xAxis.getAxisMaximum())
                            && ((isLeftAxisEnabled && gridLineShape.getStartY() == top) || (isRightAxisEnabled && gridLineShape.getStartY() == bottom))) {
                        gridLineShape.setEnabled(false);
                    }
                } else {
                    if ((xAxis.mAxisValueEntries[i] == xAxis.getAxisMinimum() || xAxis.mAxisValueEntries[i] == xAxis.getAxisMaximum())
                            && ((isLeftAxisEnabled && gridLineShape.getStartY() == top) || (isRightAxisEnabled && gridLineShape.getStartY() == bottom))) {
                        gridLineShape.setEnabled(false);
                    }
                }
            }
        }
        return gridLineShapes;
    }

    /**
     * Returns null unless both the axis line and the axis are enabled; the line is vertical and
     * spans the full content height.
     */
    public static LineShape generateAxisLine(ZChart chart, XAxis xAxis) {
        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        LineShape axisLineShape = null;
        if(xAxis.isDrawAxisLineEnabled() && xAxis.isEnabled()) {
            // AXIS_PAINT is restyled here as a side effect, while the returned shape gets color,
            // width and dash effect set directly below.
            AXIS_PAINT.setColor(xAxis.getAxisLineColor());
            AXIS_PAINT.setStrokeWidth(xAxis.getAxisLineWidth());
            AXIS_PAINT.setPathEffect(xAxis.getAxisLineDashPathEffect());
            AXIS_PAINT.setStyle(Paint.Style.STROKE);
            // TOP and TOP_INSIDE draw the line at contentRight; BOTTOM and BOTTOM_INSIDE draw it
            // at contentLeft.
            if(xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                axisLineShape = new LineShape();
                axisLineShape.setStartX(viewPortHandler.contentRight());
                axisLineShape.setStartY(viewPortHandler.contentTop());
                axisLineShape.setEndX(viewPortHandler.contentRight());
                axisLineShape.setEndY(viewPortHandler.contentBottom());
            }
            if(xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                axisLineShape = new LineShape();
                axisLineShape.setStartX(viewPortHandler.contentLeft());
                axisLineShape.setStartY(viewPortHandler.contentTop());
                axisLineShape.setEndX(viewPortHandler.contentLeft());
                axisLineShape.setEndY(viewPortHandler.contentBottom());
            }
            axisLineShape.setColor(xAxis.getAxisLineColor());
            axisLineShape.setStrokeWidth(xAxis.getAxisLineWidth());
            axisLineShape.setPathEffect(xAxis.getAxisLineDashPathEffect());
            axisLineShape.setData(xAxis);
        }
        return axisLineShape;
    }

    /**
     * Places the axis title at the vertical middle of the content, rotated 270 degrees so it reads
     * bottom to top, beside the tick label column.
     */
    public static TextShape generateAxisTitle(XAxis xAxis) {
        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        float x;
        float y;
        // The anchor's x picks which edge of the title sits at x: 1 puts its right edge there, for
        // the left side, and 0 puts its left edge there, for the right side; y 0.5 centres it
        // vertically.
        float rotationAngle = 270f;
        MPPointF anchor = new MPPointF(0f, 0f);
        float top = viewPortHandler.contentTop();
        float halfContentHeight = (viewPortHandler.contentBottom() + top) / 2f;
        float boundWidth = Float.NaN;
        // BOTTOM steps left past the full label column, label paddings and the title's right
        // offset; BOTTOM_INSIDE skips the label column width because labels sit inside the
        // content.
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            x = viewPortHandler.contentLeft() - xAxis.getRequiredLabelWidthOffset();
            x -= (xAxis.getLabelOffset().left + xAxis.getLabelOffset().right) + xAxis.getAxisTitleOffset().right;
            y = halfContentHeight;
            anchor = new MPPointF(1, 0.5f);
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            x = viewPortHandler.contentLeft();
            x -= (xAxis.getLabelOffset().left + xAxis.getLabelOffset().right) + xAxis.getAxisTitleOffset().right;
            y = halfContentHeight;
            anchor = new MPPointF(1, 0.5f);
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            x = viewPortHandler.contentRight() + xAxis.getRequiredLabelWidthOffset();
            x += (xAxis.getLabelOffset().left + xAxis.getLabelOffset().right) + xAxis.getAxisTitleOffset().left;
            y = halfContentHeight;
            anchor = new MPPointF(0, 0.5f);
        } else if (xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            x = viewPortHandler.contentRight();
            x += (xAxis.getLabelOffset().left + xAxis.getLabelOffset().right) + xAxis.getAxisTitleOffset().left;
            y = halfContentHeight;
            anchor = new MPPointF(0, 0.5f);
        } else {
            // For any other position the title is anchored at (0, 0) at the canvas left edge.
            x = 0;
            y = halfContentHeight;
        }

        // Titles wider than three quarters of the content height are capped to that width, e.g. a
        // content height of 400 limits the title to 300 pixels; otherwise the bound stays NaN,
        // meaning uncapped.
        if(Utils.calcTextWidth(xAxis.getAxisTitlePaint(), xAxis.getAxisTitle()) > (viewPortHandler.contentHeight() * 0.75)) {
            boundWidth = viewPortHandler.contentHeight() * 0.75f;
        }
        TextShape textShape = generateShapeForTextAt(xAxis.getAxisTitle(), x, y, anchor, rotationAngle, boundWidth, xAxis.getAxisTitlePaint());
        textShape.setLabel("AXIS_TITLE");
        return textShape;
    }

    /**
     * Assembles only the parts whose flags are on; any exception is logged and the group is
     * returned with whatever was set before it, so data and bound may be missing.
     */
    public static AxisObject generateAxisGroup(ZChart chart, XAxis xAxis){
        AxisObject axisGroup = new AxisObject();
        try {
            if (xAxis.isDrawAxisLineEnabled()) {
                axisGroup.setAxisLine(generateAxisLine(chart, xAxis));
            }

            if (xAxis.isDrawLabelsEnabled()) {
                axisGroup.setTickLabelShapes(generateTextShapeForAxisLabels(chart, xAxis));
            }

            // Grid lines are omitted entirely for Marimekko charts.
            if (xAxis.isDrawGridLinesEnabled() && chart.mariMekkoDataManager == null) {
                axisGroup.setGridLineShapes(generateGridLineShapes(xAxis));
            }

            // Limit line shapes are attached only when at least one enabled line falls inside the
            // content area.
            if (xAxis.getLimitLines() != null && !xAxis.getLimitLines().isEmpty()) {
                List<IShape> limitLineShapes = generateLimitLineShape(chart, xAxis);
                if (!limitLineShapes.isEmpty()) {
                    axisGroup.setLimitLineShapes(new ArrayList<>(limitLineShapes));
                }
            }

            if (xAxis.isDrawAxisTitle()) {
                axisGroup.setAxisTitle(generateAxisTitle(xAxis));
            }

            // Data and bound are set last, so a failure in any generator above leaves them unset.
            axisGroup.setData(xAxis);
            axisGroup.setBound(calcAxisBound(xAxis, chart));
        }catch (Exception e){
            Log.e("generatng rotated xAxis", String.valueOf(e.getMessage()));
        }
        return axisGroup;
    }

    /**
     * Works out the label side and anchor from the axis position, derives a width cap for rotated
     * labels, then builds one shape per enabled limit line that lies inside the content area.
     */
    public static List<IShape> generateLimitLineShape(ZChart chart, XAxis xAxis) {
        List<IShape> limitLineShapes = new ArrayList<>();
        XAxis.XAxisPosition position = xAxis.getPosition();
        ComponentBase.TextOffset labelOffset = xAxis.getLabelOffset();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        float xPos;
        float xOffset;
        MPPointF labelAnchor = null;

        // BOTTOM puts labels left of contentLeft, anchored by their right edge; BOTTOM_INSIDE puts
        // them inside, anchored left; TOP puts them right of contentRight, anchored left;
        // TOP_INSIDE puts them inside, anchored right.
        if (position == XAxis.XAxisPosition.BOTTOM) {
            xPos = viewPortHandler.contentLeft();
            xOffset = -labelOffset.right;
            labelAnchor = new MPPointF(1, 0.5f);
        } else if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            xPos = viewPortHandler.contentLeft();
            xOffset = labelOffset.left;
            labelAnchor = new MPPointF(0f,0.5f);
        } else if (position == XAxis.XAxisPosition.TOP) {
            xPos = viewPortHandler.contentRight();
            xOffset = labelOffset.left;
            labelAnchor = new MPPointF(0f,0.5f);
        } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            xPos = viewPortHandler.contentRight();
            xOffset = -labelOffset.right;
            labelAnchor= new MPPointF(1, 0.5f);
        } else {
            // Other positions use x 0 with no offset and leave the anchor null.
            xPos = 0.f;
            xOffset = 0.f;
        }

        // The cap starts at the maximum tick width and is reduced only for rotated labels whose
        // rotated width exceeds it.
        float labelMaxWidth = xAxis.getMaxTickWidth();
        float rotationAngle = xAxis.getLabelRotationAngle();
        // Solves for the text length whose rotated footprint fits the cap, with the angle
        // converted to radians: (max - |h cos a|) / |sin a|. Example: max 60, height 10, 45
        // degrees gives (60 - 7.07) / 0.707, about 74.9.
        if (rotationAngle != 0f && xAxis.mLabelRotatedWidth > labelMaxWidth) {
            float tf = xAxis.mLabelHeight;
            labelMaxWidth = Math.abs((float) (((float) labelMaxWidth - Math.abs(tf * (float) Math.cos((double) (rotationAngle * 0.017453292f)))) / Math.sin((double) (rotationAngle * 0.017453292f))));
        }

        for (LimitLine limitLine : xAxis.getLimitLines()) {

            if (!limitLine.isEnabled()) {
                continue;
            }
            float xPosition = xPos;
            // The label offset is applied only when the line draws its value or a marker;
            // otherwise the line ends exactly at the content edge.
            if(limitLine.isDrawLimitValueEnabled() || limitLine.isMarkerEnabled()) {
                xPosition = xPos + xOffset;
            }
            LineShape limitLineShape = generateLimitLineShape(chart, xAxis, limitLine, xPosition, labelAnchor, labelMaxWidth);
            if (limitLineShape != null) {
                limitLineShapes.add(limitLineShape);
            }
        }

        return limitLineShapes;

    }

    /**
     * Builds one horizontal limit line with optional marker and value label as sub-shapes; returns
     * null when the limit's pixel lies outside the content rect.
     */
    public static LineShape generateLimitLineShape(ZChart chart, XAxis xAxis, LimitLine limitLine, float xPos, MPPointF labelAnchor, float labelMaxWidth) {
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        Transformer transformer = xAxis.getTransformer();
        XAxis.XAxisPosition position = xAxis.getPosition();
        float y = transformer.getPixelForValue(limitLine.getLimit());
        // Both ends are inclusive, so a limit exactly on the top or bottom edge is still drawn.
        if(y >= viewPortHandler.getContentRect().top && y <= viewPortHandler.getContentRect().bottom) {
            LineShape limitLineShape = new LineShape();
            limitLineShape.setStartY(y);
            limitLineShape.setEndY(y);
            limitLineShape.setColor(limitLine.getLineColor());
            limitLineShape.setStrokeWidth(limitLine.getLineWidth());
            limitLineShape.setPathEffect(limitLine.getDashPathEffect());
            float yPos = xAxis.getTransformer().getPixelForValue(limitLine.getLimit());
            AXIS_PAINT.setTypeface(xAxis.getTypeface());
            AXIS_PAINT.setTextSize(xAxis.getTextSize());
            AXIS_PAINT.setColor(limitLine.getTextColor());
            String label = xAxis.getValueFormatter().getAxisLabel(limitLine.getLimit(), xAxis);
            // Sizes the label with the limit line's text color and the axis typeface and size; a
            // NaN cap means the full text width is used.
            float textHeight = Utils.calcTextHeight(AXIS_PAINT, label);
            float labelWidth = Double.isNaN(labelMaxWidth) ? Utils.calcTextWidth(AXIS_PAINT, label) : Math.min(Utils.calcTextWidth(AXIS_PAINT,label), labelMaxWidth);
            FSize approximatedLabelSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, textHeight, xAxis.getLabelRotationAngle());

            float labelBoxWidth = approximatedLabelSize.width;
            float labelBoxHeight = approximatedLabelSize.height;
            // The label box gets padding of a quarter of the rotated label height on every side.
            float labelBoxPadding = 0.25f * labelBoxHeight;
            float labelBoxLeft, labelBoxRight, labelBoxTop, labelBoxBottom;
            // For bottom positions the line runs from xPos to contentRight. BOTTOM grows the box
            // leftwards from xPos and BOTTOM_INSIDE rightwards. Example: width 40, height 12,
            // padding 3 and xPos 95 on BOTTOM give left 52 and right 98.
            if((position == XAxis.XAxisPosition.BOTTOM) || (position == XAxis.XAxisPosition.BOTTOM_INSIDE)) {
                limitLineShape.setStartX(xPos);
                limitLineShape.setEndX(viewPortHandler.contentRight());
                if(position == XAxis.XAxisPosition.BOTTOM) {
                    labelBoxLeft = xPos - labelBoxWidth - labelBoxPadding;
                    labelBoxRight = xPos + labelBoxPadding;
                }else {
                    labelBoxLeft = xPos - labelBoxPadding;
                    labelBoxRight = xPos + labelBoxPadding + labelBoxWidth;
                }

            }else {
                // For top positions the line runs from contentLeft to xPos; TOP grows the box
                // rightwards and the other top-side case leftwards.
                limitLineShape.setStartX(viewPortHandler.contentLeft());
                limitLineShape.setEndX(xPos);
                if(position == XAxis.XAxisPosition.TOP) {
                    labelBoxRight = xPos + labelBoxPadding + labelBoxWidth;
                    labelBoxLeft = xPos - labelBoxPadding;
                }else {
                    labelBoxRight = xPos + labelBoxPadding;
                    labelBoxLeft = xPos - labelBoxWidth - labelBoxPadding;
                }
            }
            // The box is centred on the limit's pixel; with height 12 and padding 3 it spans 9
            // pixels above and below it, 18 in total.
            labelBoxTop = yPos - (labelBoxHeight / 2f) - labelBoxPadding;
            labelBoxBottom = yPos + (labelBoxHeight / 2f) + labelBoxPadding;
            MPPointF labelBoxCenter = MPPointF.getInstance((labelBoxLeft + labelBoxRight) / 2f, (labelBoxTop + labelBoxBottom) / 2f);
            FSize labelBoxSize = FSize.getInstance(labelBoxRight - labelBoxLeft, labelBoxBottom - labelBoxTop);
            // The marker is resized in place on the limit line's own MarkerProperties to fill the
            // padded box and is drawn at the box centre.
            if(limitLine.isMarkerEnabled()) {
                MarkerProperties markerProperties = limitLine.getMarkerProperties();
                markerProperties.setSize(labelBoxSize);
                limitLineShape.addSubShape(MarkerShapeCreator.createMarker(markerProperties, labelBoxCenter.getX(), labelBoxCenter.getY(), 0));
            }
            // The value label is anchored at xPos and the limit pixel with the same rotation and
            // width cap as the tick labels, and it carries the LimitLine as data.
            if(limitLine.isDrawLimitValueEnabled()) {
                TextShape limitLineLabelShape = TextShapeGenerator.generateShapeForTextAt(label, xPos, yPos, labelAnchor, xAxis.getLabelRotationAngle(), labelMaxWidth, AXIS_PAINT);
                limitLineLabelShape.setLabel("AXIS_LIMITLINE");
                limitLineLabelShape.setData(limitLine);
                limitLineShape.addSubShape(limitLineLabelShape);
            }
            return limitLineShape;
        }
        return null;
    }

    /**
     * Returns null when the axis or its labels are disabled; otherwise it computes the label
     * column x and anchor for the axis position and tick label alignment, then builds the labels.
     */
    public static List<IShape> generateTextShapeForAxisLabels(ZChart chart, XAxis xAxis) {
        float xPos;
        float xOffset = 0f;
        List<IShape> textShapes = new ArrayList<>();
        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        if(xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            ComponentBase.TextOffset labelOffset = xAxis.getLabelOffset();
            MPPointF labelAnchor = MPPointF.getInstance(0, 0);
            labelAnchor.y = 0.5f; //vertical center alignment
            float rotationAngle = xAxis.getLabelRotationAngle();
            float tempAnchorX = 0.5f;
            // The vertical anchor is half the ratio returned for the rotation angle, mirrored for
            // angles in (0, 90] or (180, 270] so rotated text hangs the right way.
            labelAnchor.y = PlotUtils.anchorRatioForRotationAngle(rotationAngle) * tempAnchorX;
            if ((rotationAngle > 0 && rotationAngle <= 90) || (rotationAngle > 180 && rotationAngle <= 270)) {
                labelAnchor.y = 1.f - labelAnchor.y;
            }

            // TOP mirrors the vertical anchor once more because the labels sit on the opposite
            // side of the plot.
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                labelAnchor.y = 1.f - labelAnchor.y;
            }

            // On TOP the column starts at contentRight plus the left offset: RIGHT alignment moves
            // x by the full label width with anchor 1, CENTER by half with anchor 0.5, and
            // otherwise the label starts at the column edge.
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.RIGHT) {
                    xPos = viewPortHandler.contentRight() + labelOffset.left + xAxis.mLabelWidth;
                    labelAnchor.x = 1f;
                } else if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    xPos = viewPortHandler.contentRight() + labelOffset.left + xAxis.mLabelWidth/2;
                    labelAnchor.x = 0.5f;
                } else {
                    xPos = viewPortHandler.contentRight() + labelOffset.left;
                    labelAnchor.x = 0f;
                }
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.LEFT) {
                    xPos = viewPortHandler.contentRight() - labelOffset.right - xAxis.mLabelWidth;
                    labelAnchor.x = 0f;
                } else if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    xPos = viewPortHandler.contentRight() - labelOffset.right - xAxis.mLabelWidth/2;
                    labelAnchor.x = 0.5f;
                } else {
                    xPos = viewPortHandler.contentRight() - labelOffset.right;
                    labelAnchor.x = 1f;
                }
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                // On BOTTOM the column ends at contentLeft minus the right offset: LEFT alignment
                // moves x left by the label width with anchor 0, CENTER by half, and otherwise
                // labels end at the column edge with anchor 1.
                if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.LEFT) {
                    xPos = viewPortHandler.contentLeft() - labelOffset.right - xAxis.mLabelWidth;
                    labelAnchor.x = 0f;
                } else if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    xPos = viewPortHandler.contentLeft() - labelOffset.right - xAxis.mLabelWidth/2;
                    labelAnchor.x = 0.5f;
                } else {
                    xPos = viewPortHandler.contentLeft() - labelOffset.right;
                    labelAnchor.x = 1f;
                }
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.RIGHT) {
                    xPos = viewPortHandler.contentLeft() + labelOffset.left + xAxis.mLabelWidth;
                    labelAnchor.x = 1f;
                } else if (xAxis.tickLabelPosition == AxisBase.TickLabelPosition.CENTER) {
                    xPos = viewPortHandler.contentLeft() + labelOffset.left + xAxis.mLabelWidth/2;
                    labelAnchor.x = 0.5f;
                } else {
                    xPos = viewPortHandler.contentLeft() + labelOffset.left;
                    labelAnchor.x = 0f;
                }
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
            } else {
                // Other positions get labels on both sides: first right of the content anchored
                // left, then left of it anchored right, by mutating the same anchor between the
                // two calls.
                labelAnchor.x = 0f;
                xPos = viewPortHandler.contentRight() + labelOffset.left;
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
                labelAnchor.x = 1f;
                xPos = viewPortHandler.contentLeft() - labelOffset.right;
                textShapes.addAll(prepareShapesForTickLabels(chart.mariMekkoDataManager, xAxis, xPos, labelAnchor));
            }
            // The anchor came from MPPointF.getInstance, so it is returned to the pool only after
            // every batch has been built.
            MPPointF.recycleInstance(labelAnchor);
            return textShapes;
        }
        // Callers receive null, not an empty list, in this case.
        return null;
    }

    /**
     * Computes one pixel per category at the centre of its Marimekko column, read from
     * xStringSizeMap as [start, width]; e.g. start 10 and width 30 give 25.
     */
    private static float[] getXValForMekkoTick(MariMekkoDataManager dataManager, List<String> labels, Transformer transformer){
        double[] val = new double[labels.size()];
        int j = 0;
        for (String s : labels) {
            Double[] xStringVal = dataManager.xStringSizeMap.get(s);
            if(xStringVal != null) {
                double xPos = xStringVal[0];
                double width = xStringVal[1];
                // Categories without a map entry are skipped, and copyOf trims the array to the
                // count found, so the result can be shorter than the label list.
                xPos += (width / 2);
                val[j] = xPos;
                j++;
            }
        }
        return transformer.getPixelForValue(Arrays.copyOf(val, j));
    }

    /**
     * Builds the tick label shapes at column x xPos for every entry whose pixel lies inside the
     * content's vertical bounds, using either the default text shapes or the axis tick provider.
     */
    private static List<IShape> prepareShapesForTickLabels(MariMekkoDataManager mariMekkoDataManager, XAxis xAxis, float xPos, MPPointF labelAnchor) {
        List<IShape> textShapes = new ArrayList<>();
        ViewPortHandler viewPortHandler = xAxis.getViewPortHandler();
        Transformer transformer = xAxis.getTransformer();
        float[] yPos;
        float labelMaxWidth = xAxis.getMaxTickWidth();
        float rotationAngle = xAxis.getLabelRotationAngle();
        // Ordinal labels are capped to the label column width only when the widest current tick,
        // rounded, exceeds it; otherwise the cap is NaN, meaning no limit. Numeric rotated labels
        // use the same rotated-fit formula as the limit lines.
        if (xAxis.getScaleType() == XAxis.ScaleType.ORDINAL) {
            int xAxisLabelWidth = Math.round(xAxis.getCurrentTickMaxWidth());
            if (xAxisLabelWidth > xAxis.mLabelWidth) {
                labelMaxWidth = xAxis.mLabelWidth;
            } else {
                labelMaxWidth = Float.NaN;
            }
        } else if (rotationAngle != 0f && xAxis.mLabelRotatedWidth > labelMaxWidth) {
            float tf = xAxis.mLabelHeight;
            labelMaxWidth = Math.abs((float) (((float) labelMaxWidth - Math.abs(tf * (float) Math.cos((double) (rotationAngle * 0.017453292f)))) / Math.sin((double) (rotationAngle * 0.017453292f))));
        }


        // bound of the last added shape, used to skip overlapping mekko ticks
        RectF oldBound = null;

        // DEFAULT tick type builds text shapes with AXIS_PAINT set to the axis text color,
        // typeface and size.
        if(xAxis.getTickType() == AxisBase.TickType.DEFAULT){
            AXIS_PAINT.setColor(xAxis.getTextColor());
            AXIS_PAINT.setTypeface(xAxis.getTypeface());
            AXIS_PAINT.setTextSize(xAxis.getTextSize());
            float lineHeight = Utils.getLineHeight(AXIS_PAINT);
            // Mekko ordinal ticks come from category centres; other ordinal ticks from label
            // entries; numeric ticks from the first mEntryCount values.
            if(xAxis.getScaleType() == XAxis.ScaleType.ORDINAL) {
                if(mariMekkoDataManager != null){
                    yPos = getXValForMekkoTick(mariMekkoDataManager, xAxis.getCurrentAxisCategory(), transformer);
                }else {
                    yPos = transformer.getPixelForValue(xAxis.mAxisLabelEntries);
                }
            } else {
                double[] xEntries = new double[xAxis.mEntryCount];
                System.arraycopy(xAxis.mAxisValueEntries, 0, xEntries, 0, xEntries.length);
                yPos = transformer.getPixelForValue(xEntries);
            }
            // Index i is used for the formatted label and data, so it assumes yPos lines up
            // one-to-one with the axis entries.
            for(int i = 0; i < yPos.length; i++) {
                float y = yPos[i];
                if(viewPortHandler.isInBoundsY(y)) {
                    String label = xAxis.getFormattedLabel(i);
                    // Heights here are measured on the label truncated to the maximum tick width,
                    // while the full label is still the text that gets drawn.
                    if (xAxis.isAvoidFirstLastClippingEnabled()) {
                        String truncatedLabel = Utils.getTruncatedLabel(label, AXIS_PAINT, xAxis.getMaxTickWidth());
                        // avoid clipping of the last
                        if (i == xAxis.mEntryCount - 1 && xAxis.mEntryCount > 1) {
                           // The last entry, when there is more than one, moves up by half its
                           // height only if that height exceeds twice the bottom offset and the
                           // label would extend past the chart height.
                           float height = Utils.calcTextHeight(AXIS_PAINT, truncatedLabel);

                            if (height > viewPortHandler.offsetBottom() * 2
                                    && y + height > viewPortHandler.getChartHeight()){
                                y -= height / 2;
                            }

                            // avoid clipping of the first
                        } else if (i == 0) {

                            // The first entry always moves down by half its text height in this
                            // mode.
                            float height = Utils.calcTextHeight(AXIS_PAINT, truncatedLabel);
                            y += height / 2;
                        }
                    }
                    TextShape tickLabelShape = TextShapeGenerator.generateShapeForTextAt(label, xPos, y, labelAnchor, xAxis.getLabelRotationAngle(), labelMaxWidth, AXIS_PAINT);
                    tickLabelShape.setLabel("AXIS_TICK");
                    // If the first label still starts above the canvas, it is rebuilt with a wider
                    // allowed width. Example: y 20, top offset 15 and line height 12 give flippedY
                    // 5 and space 5 + 20 - 12 = 13.
                    if(i == 0 && tickLabelShape.getY() < 0){
                        float flippedY = y - viewPortHandler.offsetTop();
                        float newAvailableSpace = flippedY + y - lineHeight;
                        tickLabelShape = TextShapeGenerator.generateShapeForTextAt(label, xPos, y, labelAnchor, xAxis.getLabelRotationAngle(), newAvailableSpace, AXIS_PAINT);
                        tickLabelShape.setLabel("AXIS_TICK");
                    }
                    tickLabelShape.setData(xAxis.isOrdinal() ? xAxis.mAxisLabelEntries[i] : xAxis.mAxisValueEntries[i]);
                    // For Marimekko charts a label is kept only if its bound does not intersect
                    // the last kept label's bound, so crowded narrow columns drop labels rather
                    // than overlap.
                    if(mariMekkoDataManager != null){
                        RectF newbound = tickLabelShape.getBound();
                        if(!(oldBound != null && RectF.intersects(newbound, oldBound))) {
                            textShapes.add(tickLabelShape);
                            oldBound = newbound;
                        }
                    }else {
                        textShapes.add(tickLabelShape);
                    }
                }
            }
        }else{
            // Non-default tick types delegate shape creation to the axis tick provider; a null
            // from the provider skips that tick.
            ITickProvider tickProvider = xAxis.getTickProvider();
            // Ordinal and polar ordinal axes pass the category label as data and apply the
            // Marimekko overlap filter; the numeric branch below passes values and keeps every
            // non-null shape.
            if(xAxis.getScaleType() == XAxis.ScaleType.ORDINAL || xAxis.getScaleType() == XAxis.ScaleType.POLAR_ORDINAL) {
                if(mariMekkoDataManager != null){
                    yPos = getXValForMekkoTick(mariMekkoDataManager, xAxis.getCurrentAxisCategory(), transformer);
                }else {
                    yPos = transformer.getPixelForValue(xAxis.mAxisLabelEntries);
                }
                for(int i = 0; i < yPos.length; i++) {
                    float y = yPos[i];
                    if(viewPortHandler.isInBoundsY(y)) {
                        IShape tickLabelShape = tickProvider.getTickShapeForData(xAxis, xAxis.mAxisLabelEntries[i], xPos, y);
                        if(tickLabelShape != null) {
                            if (mariMekkoDataManager != null) {
                                RectF newbound = tickLabelShape.getBound();
                                if (!(oldBound != null && RectF.intersects(newbound, oldBound))) {
                                    textShapes.add(tickLabelShape);
                                    oldBound = newbound;
                                }
                            } else {
                                textShapes.add(tickLabelShape);
                            }
                        }
                    }
                }
            } else {
                // Only the first mEntryCount values are converted, since the value array may hold
                // more slots than live entries.
                double[] xEntries = new double[xAxis.mEntryCount];
                System.arraycopy(xAxis.mAxisValueEntries, 0, xEntries, 0, xEntries.length);
                yPos = transformer.getPixelForValue(xEntries);
                for(int i = 0; i < yPos.length; i++) {
                    float y = yPos[i];
                    if(viewPortHandler.isInBoundsY(y)) {
                        IShape tickLabelShape = tickProvider.getTickShapeForData(xAxis, xAxis.mAxisValueEntries[i], xPos, y);
                        if(tickLabelShape != null) {
                            textShapes.add(tickLabelShape);
                        }
                    }
                }
            }

        }

        return textShapes;
    }
}
