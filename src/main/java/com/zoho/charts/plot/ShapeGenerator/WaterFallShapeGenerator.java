/*
 * Builds the drawable shapes of a waterfall chart: one bar per data point, optional value labels,
 * connector lines between bars and, for stacked waterfalls, connector lines and sum labels per x
 * value. generatePlotShapes hands the result of generatePlotSeries to the chart's waterfall plot
 * object. generatePlotSeries walks every shown waterfall data set's precomputed x and
 * cumulative-end pairs from chart.getFinalYDataValues and maps them to pixels through the chart's
 * transformers. Bars go into the series shape list; lines and sum labels go into its sub-shapes.
 * Value labels come from generateLabelForBar, which places them inside or outside the bar and
 * reads text metrics from the shared static paint and bounds, so each label must be measured right
 * before it is generated.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.BarDataSetOption;
import com.zoho.charts.model.datasetoption.WaterFallDataSetOption;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static. The class extends TextShapeGenerator for the inherited text helpers
 * generateDataLabelsWithinViewPort and generateShapeForTextAt. The static label fields below are
 * shared by every call, so each call leaves them in the state of the last data set or label it
 * handled.
 */
public class WaterFallShapeGenerator extends TextShapeGenerator {

    /**
     * Holds the text style of the data set being processed. generatePlotSeries sets its size,
     * typeface and colour per data set and then switches it to the stack-sum style before building
     * the sum labels.
     */
    private static final Paint LABEL_PAINT = new Paint();
    /**
     * Filled by Paint.getTextBounds with the current label text just before a label is generated.
     * generateLabelInside reads its width and height to decide placement, and both label methods
     * pass its width on as the text width.
     */
    private static final Rect LABEL_BOUND = new Rect();
    /**
     * Reused output holder for Utils.getSizeOfRotatedRectangleByDegrees, so no new size object is
     * allocated per label.
     */
    private static final FSize LABEL_SIZE = FSize.getInstance(0,0);

    /**
     * The value is the bar's own delta, not its cumulative end, and its sign together with the
     * inverted flag picks which end of the bar the label goes to. When isDrawValueAboveBar is set
     * the label always goes outside. Otherwise it goes inside, which still falls back to outside
     * for bars too small to hold the text. The cast assumes the chart has WaterFallPlotOptions
     * registered under the WATERFALL type.
     */
    public static TextShape generateLabelForBar(ZChart chart, DataSet dataSet, boolean inverted, boolean isRotated, BarShape barShape, Double value, String labelText, float padding, ViewPortHandler viewportHandler) {
        if(((WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL)).isDrawValueAboveBar()) {
            return generateLabelOutside(dataSet, inverted, isRotated, barShape, value, labelText, padding, viewportHandler);
        }else {
            return generateLabelInside(dataSet, inverted, isRotated, barShape, value, labelText, padding, viewportHandler);
        }
    }

    /**
     * Puts the label just inside the bar's far end, padding pixels from the edge. LABEL_BOUND must
     * already hold the bounds of labelText.
     */
    private static TextShape generateLabelInside(DataSet dataSet, boolean inverted, boolean isRotated, BarShape barShape, Double value, String labelText, float padding, ViewPortHandler viewportHandler){
        List<IShape> labels = new ArrayList<>(1);
        float angleDegrees = 0;
        float maxTextSize = dataSet.getValueTextSize();

        float maxTextWidth = LABEL_BOUND.width();
        float minTextHeight = LABEL_BOUND.height();

        // With the angle fixed at 0 the rotated size equals the measured size. A bound of 40 by 12
        // pixels stays 40 by 12.
        Utils.getSizeOfRotatedRectangleByDegrees(maxTextWidth, minTextHeight, angleDegrees, LABEL_SIZE);
        FSize rotatedSize = LABEL_SIZE;

        // Vertical bars are tested against the text height and rotated bars against the text
        // width. With 12 pixel text and 4 pixel padding, a 14 pixel tall bar fails because 14 <
        // 16, so its label is built outside.
        if (!isRotated) {
            // place the label outside if the bar height is less than the label size
            if (Math.abs(barShape.getHeight()) < rotatedSize.height + padding) {
                return generateLabelOutside(dataSet, inverted, isRotated, barShape, value, labelText, padding, viewportHandler);
            }
        } else {
            // place the label outside if the bar width is less than the label size
            if (Math.abs(barShape.getWidth()) < rotatedSize.width + padding) {
                return generateLabelOutside(dataSet, inverted, isRotated, barShape, value, labelText, padding, viewportHandler);
            }
        }
        float x, y;
        MPPointF labelPosition;
        if (!isRotated) {
            // A positive value on a non-inverted axis, or a negative value on an inverted one, has
            // its far end at the bar's top edge. The label is anchored at its top centre (0.5, 0),
            // padding pixels below that edge. Every other case, including a value of exactly zero,
            // anchors the label's bottom centre padding pixels above the bar's bottom edge.
            if ((!inverted && value > 0) || (inverted && value < 0)) {
                x = barShape.centerX();
                y = barShape.getY() + padding;
                labelPosition = new MPPointF(0.5f, 0f);
            } else {
                x = barShape.centerX();
                y = barShape.getY() + barShape.getHeight() - padding;
                labelPosition = new MPPointF(0.5f, 1f);
            }
        } else {
            // For rotated bars the same sign test picks the left edge, with the anchor at the
            // label's left middle so the text runs rightwards into the bar. Otherwise it picks the
            // right edge, with the anchor at the label's right middle so the text runs leftwards.
            if ((!inverted && value > 0) || (inverted && value < 0)) {
                x = barShape.getX() + padding;
                y = barShape.centerY();
                labelPosition = new MPPointF(0f, 0.5f);
            } else {
                x = barShape.getX() + barShape.getWidth() - padding;
                y = barShape.centerY();
                labelPosition = new MPPointF(1f, 0.5f);
            }
        }
        // The anchor point, its fractional position on the text, the measured width and the
        // viewport handler go to the inherited helper that builds the TextShape. Size, typeface
        // and colour then come from the data set, not from LABEL_PAINT.
        TextShape labelShape = generateDataLabelsWithinViewPort(labelText, x, y, labelPosition, 0, LABEL_BOUND.width(), LABEL_PAINT, viewportHandler, isRotated);
        labelShape.setRotationAngle(angleDegrees);
        labelShape.setTextSize(maxTextSize);
        labelShape.setTypeface(dataSet.getValueTypeface());
        labelShape.setColor(dataSet.getValueTextColor());
        return labelShape;
    }

    /**
     * Places the label offset pixels beyond the bar's far end. Unlike the inside variant, a zero
     * value counts as positive here, so a zero-height bar on a non-inverted axis gets its label
     * above.
     */
    private static TextShape generateLabelOutside(DataSet dataSet, boolean inverted, boolean isRotated, BarShape barShape, Double value, String labelText, float offset, ViewPortHandler viewportHandler){
        List<IShape> labels = new ArrayList<>(1);
        float angleDegrees = 0;
        float maxTextSize = dataSet.getValueTextSize();

        TextShape labelShape=null;
        float x, y;
        MPPointF labelPosition;
        if (!isRotated) {
            // For a vertical positive bar with its top at y = 100 and offset 4, the anchor is at y
            // = 96 on the label's bottom centre, so the text sits fully above the bar. The else
            // branch anchors the label's top centre offset pixels below the bar's bottom edge.
            if ((!inverted && value >= 0) || (inverted && value <= 0)) {
                x = barShape.centerX();
                y = barShape.getY() - offset;
                labelPosition = new MPPointF(0.5f, 1f);
            } else {
                x = barShape.centerX();
                y = barShape.getY() + barShape.getHeight() + offset;
                labelPosition = new MPPointF(0.5f, 0f);
            }
        } else {
            // For rotated bars the label's right middle is anchored offset pixels left of the
            // bar's left edge. In the other case its left middle is anchored offset pixels right
            // of the bar's right edge.
            if ((!inverted && value >= 0) || (inverted && value <= 0)) {
                x = barShape.getX() - offset;
                y = barShape.centerY();
                labelPosition = new MPPointF(1f, 0.5f);
            } else {
                x = barShape.getX() + barShape.getWidth() + offset;
                y = barShape.centerY();
                labelPosition = new MPPointF(0f, 0.5f);
            }
        }

        // The same inherited helper as the inside variant builds the shape; only the anchor
        // differs.
        labelShape = generateDataLabelsWithinViewPort(labelText, x, y, labelPosition, 0, LABEL_BOUND.width(), LABEL_PAINT, viewportHandler, isRotated);
        labelShape.setRotationAngle(angleDegrees);
        labelShape.setTextSize(maxTextSize);
        labelShape.setTypeface(dataSet.getValueTypeface());
        labelShape.setColor(dataSet.getValueTextColor());
        return labelShape;
    }

    /**
     * Builds the whole waterfall series. The outer loop only looks for the first waterfall data
     * set that is not empty and is visible. On finding one, the inner loop processes every
     * waterfall data set of the chart by index and the method returns. When none qualifies, the
     * series is returned with an empty shape list and its sub-shapes are not set. Phase one
     * creates bars, labels and per-bar connectors. Phase two, for stacked charts only, walks the
     * collected per-x sums to draw stack connectors and sum labels.
     */
    public static PlotSeries generatePlotSeries(ZChart chart) {
        WaterFallPlotOptions plotOptions = (WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL);
        final boolean isStacked = plotOptions.isStack;

        List<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.WATERFALL);
        PlotSeries waterfallSeries = new PlotSeries();
        ArrayList<IShape> waterfallShapes = new ArrayList<>();
        ArrayList<IShape> waterfallSubShapes = new ArrayList<>();

        for (DataSet dataSet : dataSets) {
            if (dataSet.isNotEmptyAndVisible()) {
                try {
                    WaterFallDataSetOption dataSetOption = null;

                    Transformer xTransformer = chart.getXTransformer();
                    Double defaultLine = 0d;
                    if (!isStacked && chart.getBaseLine() != null) {
                        defaultLine = chart.getBaseLine().value;
                    }
                    // fBarWidth is in x-axis value units: each bar spans v1 minus half to v1 plus
                    // half and is only turned into pixels by the x transformer. segmentSpacePx is
                    // already in pixels.
                    final float barWidth = plotOptions.fBarWidth;
                    final float halfBarWidth = barWidth / 2f;
                    final float segmentSpace = plotOptions.segmentSpacePx;
                    final boolean isHorizontal = chart.isRotated();
                    // Keyed by axis index, then data set index, then entry index. Each double[]
                    // holds the entry's x-axis value at [0] and the cumulative end of its segment
                    // at [1].
                    final HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalYDataValues = chart.getFinalYDataValues();
                    final float defaultLabelPadding = Utils.convertDpToPixel(4.0f);
                    // Last cumulative end seen at each x value. In percentage mode it turns the
                    // next segment's cumulative end back into that segment's own size.
                    final HashMap<Double, Double> previousEnds = new HashMap<>();
                    // Running sums per x value of the positive and the negative segment deltas.
                    // Phase two reads them for the stack sum labels and the stack connector
                    // levels.
                    final HashMap<Double, Double> stackPositivePreviousEnds = new HashMap<>();
                    final HashMap<Double, Double> stackNegativePreviousEnds = new HashMap<>();
                    // Maps each x value to the axis index of the first data set that contributed
                    // to it. Insertion order is the order in which the x values were first met,
                    // and phase two draws its connectors between neighbours in exactly that order.
                    final LinkedHashMap<Double, Integer> stackAxiUsage = new LinkedHashMap<>();
                    // The x values that carry at least one entry flagged through
                    // cascadeCategoriesDataIndex. Phase two treats them as resets of the
                    // cumulative level.
                    final HashSet<Double> startsWithZeroSet = new HashSet<>();
                    // Passed as the step limit to ScreenPxMapper.stepAndPositionForBar. Stacked
                    // charts allow any number of steps; unstacked ones allow 2.
                    final int labelLimit = isStacked ? Integer.MAX_VALUE : 2;
                    final RectF contentRect = chart.getViewPortHandler().getContentRect();
                    final boolean isAlign = chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN;
                    final ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                    // Any rendering mode other than SHOW_ALL goes through the ScreenPxMapper path,
                    // which can skip labels and caches each label's offset per entry.
                    final boolean allowFewerLabels = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
                    float labelPadding = defaultLabelPadding;

                    // Per-bar connectors are drawn only in unstacked charts. Stacked charts get
                    // their connectors in phase two instead.
                    boolean drawTotal = !isStacked && plotOptions.isConnectorLineEnabled;

                    // text sizes of the last data sets holding rising and falling values
                    double risingLabelTextSize = 0, fallingLabelTextSize = 0;
                    // Starts as NaN so the first bar's x value always differs from it and opens a
                    // new segment group.
                    double previousMainValue = Double.NaN;

                    // Cumulative level that phase two adds each stack's dominant sum to, to find
                    // the value at which the next sum label and connector are placed.
                    double cumulativeValue = 0;

                    final boolean isPercentageEnabled = plotOptions.isPercentStack;

                    // Iterates over every data set of the chart, not just the list returned by
                    // getDataSetByType, because the data set index is the key into
                    // finalYDataValues.
                    for (int dataSetIndex = 0; dataSetIndex  < chart.getData().getDataSetCount(); dataSetIndex++) {
                        DataSet dSet = chart.getData().getDataSetByIndex(dataSetIndex);
                        if(dSet.chartType != ZChart.ChartType.WATERFALL || dSet.isEmptyOrHidden()) {
                            continue;
                        }
                        dataSetOption = (WaterFallDataSetOption) dSet.getDataSetOption();
                        float valueTextSize = dSet.getValueTextSize();
                        final boolean dataSetInverted = chart.isInverted(dSet.getAxisIndex());
                        final boolean isDrawValuesEnabled = dSet.isDrawValuesEnabled();
                        // The paint is restyled for each data set before any of its labels are
                        // measured, so measured bounds match the text size the label will be drawn
                        // with.
                        LABEL_PAINT.setTextSize(dSet.getValueTextSize());
                        LABEL_PAINT.setTypeface(dSet.getValueTypeface());
                        LABEL_PAINT.setColor(dSet.getValueTextColor());

                        if (!dSet.isVisible()) {
                            continue;
                        }

                        Transformer yTransformer = chart.getYTransformer(dSet.getAxisIndex());
                        boolean isRising;
                        // If finalYDataValues has no map for this axis index, the resulting
                        // exception ends in the catch below. A missing entry for the data set only
                        // skips the data set.
                        LinkedHashMap<Integer, double[]> dataSetValues = finalYDataValues.get(dSet.getAxisIndex()).get(dataSetIndex);

                        if (dataSetValues != null) {
                            // Sum of this data set's adjusted deltas so far. A flagged entry with
                            // a zero y is given this total as its value.
                            double runningTotal = 0;
                            // Pixel at which the previous bar ended. The next per-bar connector
                            // starts here.
                            float previousEndX = -1;
                            float previousEndY = -1;
                            // Stays false until the first bar of the data set has been handled, so
                            // the first bar gets no incoming connector.
                            boolean isConnectorDrawnForGroup = false;
                            boolean isPositiveSegmentStarted = false;
                            boolean isNegativeSegmentStarted = false;
                            ValueFormatter yFormatter = dSet.getValueFormatter();
                            IShapeRenderer waterFallShapeRenderer = dSet.getDataSetOption() != null ? dSet.getDataSetOption().shapeRenderer : null;
                            for (Integer key : dataSetValues.keySet()) {
                                double[] values = dataSetValues.get(key);
                                int originalIndex = key.intValue();
                                // Negative keys carry no entry index and are skipped.
                                if (originalIndex < 0) {
                                    continue;
                                }
                                Entry entry = dSet.getEntryForIndex(originalIndex);
                                if (entry == null) {
                                    continue;
                                }
                                double v1 = values[0];
                                double v2 = values[1];

                                if (Double.isNaN(v1) || Double.isNaN(v2)) {
                                    continue;
                                }
                                int startsWithZeroIndex = plotOptions.cascadeCategoriesDataIndex;
                                // A non-negative cascadeCategoriesDataIndex names an objectData
                                // column. The value there is parsed as an integer, and any
                                // non-zero value flags the entry. A value that is not an integer
                                // makes parseInt throw, which the outer catch turns into a log
                                // line and ends the rest of the pass.
                                boolean startsWithZero = (startsWithZeroIndex >= 0 && Integer.parseInt(entry.objectData.get(startsWithZeroIndex).toString()) != 0);

                                BarShape barShape = new BarShape();

                                double v1MinusHalf = v1 - halfBarWidth;
                                double v1PlushalfBarWidth = v1 + halfBarWidth;
                                // a new x value starts a new group of segments
                                if (Double.isNaN(v1) || v1 != previousMainValue) {
                                    isPositiveSegmentStarted = false;
                                    isNegativeSegmentStarted = false;
                                    previousMainValue = v1;
                                }

                                // A missing y is treated as a zero delta.
                                double yVal = entry.getY();
                                if (Double.isNaN(yVal)) {
                                    yVal = 0.0d;
                                }

                                // A flagged entry with zero y shows the total so far. After deltas
                                // of 10 and -3, runningTotal is 7, so the bar's delta becomes 7.
                                if(startsWithZero && yVal == 0.0d){
                                    yVal = runningTotal;
                                }

                                // In percentage mode the delta is recomputed from the cumulative
                                // ends. If the previous segment at this x ended at 40 and this one
                                // ends at 70, the delta is 30. The first segment at an x keeps its
                                // end, 70, as its delta.
                                if (isPercentageEnabled) {
                                    if (previousEnds.containsKey(entry.getX())) {
                                        yVal = v2 - previousEnds.get(entry.getX());
                                    } else {
                                        yVal = v2;
                                    }
                                } else {
                                    // Per-x sums are only tracked when sum labels or connectors
                                    // are enabled. A zero delta is added to the positive side.
                                    if (plotOptions.showStackSumValue || plotOptions.isConnectorLineEnabled) {
                                        if (yVal >= 0.0d) {
                                            Double previousStackValue = stackPositivePreviousEnds.get(entry.getX());
                                            if (previousStackValue == null) {
                                                previousStackValue = 0.0d;
                                            }
                                            // risingLabelTextSize and fallingLabelTextSize
                                            // remember the value text size of the data set that
                                            // last added to each side. Phase two uses them to
                                            // clear the value labels.
                                            stackPositivePreviousEnds.put((Double) entry.getX(), previousStackValue + yVal);
                                            risingLabelTextSize = valueTextSize;

                                        } else {
                                            Double previousStackValue = stackNegativePreviousEnds.get(entry.getX());
                                            if (previousStackValue == null) {
                                                previousStackValue = 0.0d;
                                            }
                                            stackNegativePreviousEnds.put((Double) entry.getX(), previousStackValue + yVal);
                                            fallingLabelTextSize = valueTextSize;
                                        }
                                        // Only the first axis index recorded for an x value is
                                        // kept, so later data sets on other axes do not move its
                                        // sum label or connector.
                                        if(!stackAxiUsage.containsKey(entry.getX())){
                                            stackAxiUsage.put((Double) entry.getX(), dSet.getAxisIndex());
                                        }
                                    }
                                }

                                // Updated after the percentage computation, so that computation
                                // always sees the end of the previous segment.
                                previousEnds.put(entry.getX(), v2);

                                // Start of the segment, found by stepping back by its own delta.
                                // An end of 12 with a delta of 5 gives a start of 7.
                                double previousYValue = v2 - yVal;

                                double yValueForCheckingRising = previousYValue;
                                // Compares pixels rather than values, so axis inversion is already
                                // included. Stacked charts call a bar rising when its end pixel is
                                // smaller than its start pixel, unstacked ones when it is larger.
                                // The flag only feeds label positioning in ScreenPxMapper.
                                if (isStacked) {
                                    isRising = yTransformer.getPixelForValue(v2) < yTransformer.getPixelForValue(yValueForCheckingRising);
                                } else {
                                    isRising = yTransformer.getPixelForValue(v2) > yTransformer.getPixelForValue(yValueForCheckingRising);
                                }

                                float left = xTransformer.getPixelForValue(v1MinusHalf);
                                float top = yTransformer.getPixelForValue(v2);
                                float bottom = yTransformer.getPixelForValue(previousYValue);

                                float right = xTransformer.getPixelForValue(v1PlushalfBarWidth);

                                //connector line between consecutive bars
                                if (drawTotal && isConnectorDrawnForGroup) {
                                    LineShape line = new LineShape();
                                    if (!chart.isRotated()) {
                                        line.setStartX(previousEndX);
                                        line.setEndX(left);
                                        line.setStartY(previousEndY);
                                        line.setEndY(previousEndY);
                                    } else {
                                        line.setStartX(previousEndY);
                                        line.setEndX(previousEndY);
                                        line.setStartY(previousEndX);
                                        line.setEndY(left);
                                    }
                                    line.setColor(plotOptions.connectorLineColor);
                                    line.setStrokeWidth(plotOptions.connectorLineStrokeWidth);
                                    waterfallSubShapes.add(line);
                                }

                                // A zero-delta bar with the zero line enabled does not move the
                                // connector start, unless it is the first bar of the data set,
                                // where the start becomes its left edge and top. Any other bar
                                // moves the start to its own right edge at its end pixel.
                                if (yVal == 0.0d && plotOptions.isZeroLineEnabled) {
                                    if (!isConnectorDrawnForGroup) {
                                        previousEndX = left;
                                        previousEndY = top;
                                    }
                                } else {
                                    previousEndX = right;
                                    previousEndY = top;
                                }
                                isConnectorDrawnForGroup = true;

                                // A flagged entry restarts the running total from its own value
                                // instead of adding to it.
                                if(startsWithZero){
                                    runningTotal = yVal;
                                } else {
                                    runningTotal += yVal;
                                }
                                // leave a gap between consecutive segments of the same group
                                if (v2 >= 0 && isPositiveSegmentStarted) {
                                    float margin = Math.abs(top - bottom) < segmentSpace ? 1 : segmentSpace;
                                    if (top < bottom) {
                                        bottom -= margin;
                                    } else {
                                        bottom += margin;
                                    }
                                } else if (v2 < 0 && isNegativeSegmentStarted) {
                                    float margin = Math.abs(top - bottom) < segmentSpace ? 1 : segmentSpace;
                                    if (top < bottom) {
                                        top += margin;
                                    } else {
                                        top -= margin;
                                    }
                                }

                                // Inverted axes can map the ends in either order, so the edges are
                                // reordered to left <= right and top <= bottom before the bar is
                                // sized.
                                if (left > right) {
                                    float temp = left;
                                    left = right;
                                    right = temp;
                                }
                                if (bottom < top) {
                                    float temp = top;
                                    top = bottom;
                                    bottom = temp;
                                }

                                if (startsWithZero) {
                                    startsWithZeroSet.add(v1);
                                }
                                // After the reordering, x holds the left pixel and width holds the
                                // right pixel, not a width. A bar whose right edge fails the
                                // start-bound test or whose left edge fails the end-bound test is
                                // skipped with no shape. Its connector state and running total
                                // have already been updated, so later connectors still account for
                                // it.
                                float x = right - left < 0 ? left + (right - left) : left;
                                float width = right - left < 0 ? left : left + (right - left);
                                RectF boundOfLabelCheck = contentRect;
                                if (isHorizontal) {
                                    if (!viewPortHandler.isInBoundsTop(width) || !viewPortHandler.isInBoundsBottom(x)) {
                                        continue;
                                    }
                                    // On rotated charts the value pixels become the bar's x extent
                                    // and the category pixels its y extent.
                                    barShape.setX(top);
                                    barShape.setY(left);
                                    barShape.setWidth(bottom - top);
                                    barShape.setHeight(right - left);
                                } else {
                                    if (!viewPortHandler.isInBoundsLeft(width) || !viewPortHandler.isInBoundsRight(x)) {
                                        continue;
                                    }
                                    barShape.setX(left);
                                    barShape.setY(top);
                                    barShape.setWidth(right - left);
                                    barShape.setHeight(bottom - top);
                                }

                                barShape.setLabel("bar");
                                barShape.setData(entry);
                                // Flagged entries use cascadeCategoriesColor, entries with y >= 0
                                // use risingCategoriesColor and negative ones use
                                // fallingCategoriesColor, each only when set to something other
                                // than -1. Otherwise the bar uses the data set's colour for that
                                // index. The test uses the raw entry y, so a NaN y matches neither
                                // branch and no colour is set.
                                if (startsWithZero) {
                                    if (dataSetOption != null && dataSetOption.cascadeCategoriesColor != -1) {
                                        barShape.setColor(dataSetOption.cascadeCategoriesColor);
                                    } else {
                                        barShape.setColor(dSet.getColor(originalIndex));
                                    }
                                } else {
                                    if (entry.getY() >= 0.0) {
                                        if (dataSetOption != null && dataSetOption.risingCategoriesColor != -1) {
                                            barShape.setColor(dataSetOption.risingCategoriesColor);
                                        } else {
                                            barShape.setColor(dSet.getColor(originalIndex));
                                        }
                                    } else if (entry.getY() < 0.0) {
                                        if (dataSetOption != null && dataSetOption.fallingCategoriesColor != -1) {
                                            barShape.setColor(dataSetOption.fallingCategoriesColor);
                                        } else {
                                            barShape.setColor(dSet.getColor(originalIndex));
                                        }
                                    }
                                }

                                if (isDrawValuesEnabled) {
                                    // Formatted from the adjusted delta, so flagged entries show
                                    // the total and percentage mode shows the segment size rather
                                    // than the raw y.
                                    final String entryLabelText = yFormatter.getFormattedValue(entry, yVal);

                                    // ScreenPxMapper remembers per entry either that its label is
                                    // skipped or the label's offset from an anchor pixel. Only the
                                    // first pass places a label; later passes rebuild it at the
                                    // cached offset.
                                    if (allowFewerLabels) {
                                        if (!ScreenPxMapper.isLabelSkippedForData(dSet, entry)) {
                                            Point labelOffset = ScreenPxMapper.getLabelOffsetForData(dSet, entry);
                                            float x1 = 0f, y1 = 0f;
                                            // The anchor is the pixel of the bar's x value and
                                            // cumulative end, with the axes swapped on rotated
                                            // charts. Storing the offset relative to it keeps the
                                            // label attached to the bar when the pixels change.
                                            if (chart.isRotated()) {
                                                x1 = yTransformer.getPixelForValue(v2);
                                            } else {
                                                x1 = xTransformer.getPixelForValue(v1);
                                            }
                                            if (chart.isRotated()) {
                                                y1 = xTransformer.getPixelForValue(v1);
                                            } else {
                                                y1 = yTransformer.getPixelForValue(v2);
                                            }
                                            if (labelOffset == null) {
                                                // Must run before generateLabelForBar, which reads
                                                // LABEL_BOUND for this text.
                                                LABEL_PAINT.getTextBounds(entryLabelText, 0, entryLabelText.length(), LABEL_BOUND);
                                                Double yValToGenerateLabel = yVal;
                                                TextShape valueText = generateLabelForBar(chart, dSet, dataSetInverted, isHorizontal, barShape, yValToGenerateLabel, entryLabelText, defaultLabelPadding, viewPortHandler);
                                                boolean approved = true;
                                                // In stacked charts the label must fit inside its
                                                // own bar along the value axis: its width on rotated
                                                // charts, its height otherwise. The bar's bound, not
                                                // the content rectangle, becomes the area checked
                                                // for placement.
                                                if (isStacked) {
                                                    boundOfLabelCheck = barShape.getBound();
                                                    if ((chart.isRotated() && valueText.getBound().width() > boundOfLabelCheck.width()) || (!chart.isRotated() && valueText.getBound().height() > boundOfLabelCheck.height())) {
                                                        approved = false;
                                                    }
                                                }
                                                // An unfitting label, or a null result from
                                                // stepAndPositionForBar, marks the entry as skipped,
                                                // so later passes leave it without a label.
                                                if (!approved || ScreenPxMapper.stepAndPositionForBar(valueText, boundOfLabelCheck, labelLimit, isRising, isAlign) == null) {
                                                    ScreenPxMapper.skipLabelForData(dSet, entry);
                                                } else {
                                                    // The offset is taken from the placed label's
                                                    // position, which stepAndPositionForBar may have
                                                    // moved, relative to the anchor.
                                                    ScreenPxMapper.setLabelOffsetForData(dSet, entry, new Point(valueText.getX() - x1, valueText.getY() - y1));
                                                    List<IShape> textShapes = new ArrayList<>();
                                                    textShapes.add(valueText);
                                                    barShape.setSubShapes(textShapes);
                                                }
                                            } else {
                                                // The cached path builds the text directly from the
                                                // paint's style, left aligned at anchor plus offset,
                                                // with no further fitting.
                                                TextShape valueText = new TextShape();
                                                valueText.setText(entryLabelText);
                                                valueText.setColor(LABEL_PAINT.getColor());
                                                valueText.setTypeface(LABEL_PAINT.getTypeface());
                                                valueText.setAlign(Paint.Align.LEFT);
                                                valueText.setTextSize(LABEL_PAINT.getTextSize());
                                                valueText.setX((float) (x1 + labelOffset.x));
                                                valueText.setY((float) (y1 + labelOffset.y));
                                                List<IShape> textShapes = new ArrayList<>();
                                                textShapes.add(valueText);
                                                barShape.setSubShapes(textShapes);
                                            }
                                        }
                                    } else {
                                        // SHOW_ALL labels every bar, with no skipping or caching.
                                        LABEL_PAINT.getTextBounds(entryLabelText, 0, entryLabelText.length(), LABEL_BOUND);
                                        TextShape valueText = generateLabelForBar(chart, dSet, dataSetInverted, isHorizontal, barShape, yVal, entryLabelText, defaultLabelPadding, viewPortHandler);
                                        List<IShape> textShapes = new ArrayList<>();
                                        textShapes.add(valueText);
                                        barShape.setSubShapes(textShapes);
                                    }
                                }
                                if (waterFallShapeRenderer != null) {
                                    barShape.setRenderer(waterFallShapeRenderer);
                                }
                                waterfallShapes.add(barShape);
                                // The flags are set only after the first segment of each sign at
                                // an x is stored, so that segment keeps its full length and the
                                // following ones get the gap.
                                if (v2 >= 0 && !isPositiveSegmentStarted) {
                                    isPositiveSegmentStarted = true;
                                } else if (v2 < 0 && !isNegativeSegmentStarted) {
                                    isNegativeSegmentStarted = true;
                                }

                            }
                        }
                    }

                    // connector lines and sum labels of the stacks
                    if (isStacked && (plotOptions.isConnectorLineEnabled || plotOptions.showStackSumValue)) {
                        // Positive sum labels use labelPositionPadding and negative ones use
                        // labelPadding. When values are drawn above the bars, each padding is
                        // doubled and grows by the height of "q" at the last rising or falling
                        // value text size. With 4 pixel padding and 10 pixel text, that gives 4 *
                        // 2 + 10 = 18 pixels, so sum labels clear the value labels.
                        float labelPositionPadding = labelPadding;
                        if(plotOptions.isDrawValueAboveBar()) {
                            LABEL_PAINT.setTextSize((float) risingLabelTextSize);
                            labelPositionPadding = labelPadding * 2 + Utils.calcTextHeight(LABEL_PAINT, "q");
                            LABEL_PAINT.setTextSize((float) fallingLabelTextSize);
                            labelPadding = labelPadding * 2 + Utils.calcTextHeight(LABEL_PAINT, "q");
                        }
                        // Set after the padding measurement, which needed the value text sizes,
                        // and kept for every sum label built below.
                        LABEL_PAINT.setTextSize(plotOptions.stackSumValueTextSizeInPx);
                        LABEL_PAINT.setTypeface(plotOptions.stackSumValueTypeFace);
                        LABEL_PAINT.setColor(plotOptions.stackSumValueTextColor);
                        boolean isRotated = chart.isRotated();
                        List<IShape> stackLabels = new ArrayList<>();
                        float offset = halfBarWidth;

                        // Pixel length of half a bar width, negated for an inverted x axis.
                        // Connectors then start at one stack's far edge and end at the next
                        // stack's near edge.
                        float xOffset = xTransformer.getPixelRangeForDomainValue(offset) * (chart.getXAxis().isInverted()? -1 : 1);

                        LineShape line = null;
                        // Walks the x values in first-seen order. The first one seeds the starting
                        // point, and each later one is joined to its predecessor.
                        Iterator i = stackAxiUsage.entrySet().iterator();
                        if(i.hasNext()) {
                            Map.Entry element = (Map.Entry) i.next();
                            double xValue = (double) element.getKey();
                            float firstX = xTransformer.getPixelForValue(xValue);
                            AxisBase axis1 = chart.getYAxis((int) element.getValue());
                            // A side with no entries gets 0 and no label. A flagged x places its
                            // label at its own sum, and any other x places it at the sum plus the
                            // cumulative level, which is still 0 for the first x.
                            Double stackPreviousWithValue = stackPositivePreviousEnds.get(element.getKey());
                            if (stackPreviousWithValue == null) {
                                stackPreviousWithValue = 0.0d;
                            } else {
                                if (plotOptions.showStackSumValue) {
                                    stackLabels.add(generateStackValueLabel(plotOptions.stackSumValueFormatter.getFormattedValue(null, stackPreviousWithValue), firstX, axis1.getTransformer().getPixelForValue(startsWithZeroSet.contains(element.getKey()) ? stackPreviousWithValue.doubleValue() : stackPreviousWithValue.doubleValue() + cumulativeValue), true, isRotated, axis1.isInverted(), labelPositionPadding));
                                }
                            }
                            Double stackValueForNeg = stackNegativePreviousEnds.get(element.getKey());
                            if (stackValueForNeg == null) {
                                stackValueForNeg = 0.0d;
                            } else {
                                if (plotOptions.showStackSumValue) {
                                    stackLabels.add(generateStackValueLabel(plotOptions.stackSumValueFormatter.getFormattedValue(null, stackValueForNeg), firstX, axis1.getTransformer().getPixelForValue(startsWithZeroSet.contains(element.getKey()) ? stackValueForNeg.doubleValue() : stackValueForNeg.doubleValue() + cumulativeValue), false, isRotated, axis1.isInverted(), labelPadding));
                                }
                            }
                            // The side with the larger magnitude becomes the stack's level. With a
                            // positive sum of 8 and a negative sum of -12, 12 > 8, so -12 is added
                            // to the cumulative level. A flagged x replaces the level with that
                            // value instead of adding it.
                            if (plotOptions.isConnectorLineEnabled || plotOptions.showStackSumValue) {
                                if (startsWithZeroSet.contains(element.getKey())) {
                                    Double maxYValue = -stackValueForNeg > stackPreviousWithValue ? stackValueForNeg : stackPreviousWithValue;
                                    cumulativeValue = maxYValue;
                                } else {
                                    cumulativeValue += -stackValueForNeg > stackPreviousWithValue ? stackValueForNeg : stackPreviousWithValue;
                                }
                            }
                            float firstY = axis1.getTransformer().getPixelForValue(cumulativeValue);
                            // Each later x gets its sum labels placed from the level reached so
                            // far and then updates the level the same way as the first x.
                            while (i.hasNext()) {
                                element = (Map.Entry) i.next();
                                AxisBase axis = chart.getYAxis((int) element.getValue());
                                float secondX = xTransformer.getPixelForValue((double) element.getKey());

                                if (plotOptions.isConnectorLineEnabled || plotOptions.showStackSumValue) {
                                    stackPreviousWithValue = stackPositivePreviousEnds.get(element.getKey());
                                    if (stackPreviousWithValue == null) {
                                        stackPreviousWithValue = 0.0d;
                                    } else {
                                        if (plotOptions.showStackSumValue) {
                                            stackLabels.add(generateStackValueLabel(plotOptions.stackSumValueFormatter.getFormattedValue(null, stackPreviousWithValue), secondX, axis.getTransformer().getPixelForValue(startsWithZeroSet.contains(element.getKey()) ? stackPreviousWithValue.doubleValue() : cumulativeValue + stackPreviousWithValue.doubleValue()), true, isRotated, axis.isInverted(), labelPositionPadding));
                                        }
                                    }
                                    stackValueForNeg = stackNegativePreviousEnds.get(element.getKey());
                                    if (stackValueForNeg == null) {
                                        stackValueForNeg = 0.0d;
                                    } else {
                                        if (plotOptions.showStackSumValue) {
                                            stackLabels.add(generateStackValueLabel(plotOptions.stackSumValueFormatter.getFormattedValue(null, stackValueForNeg), secondX, axis.getTransformer().getPixelForValue(startsWithZeroSet.contains(element.getKey()) ? stackValueForNeg.doubleValue() : cumulativeValue + stackValueForNeg.doubleValue()), false, isRotated, axis.isInverted(), labelPadding));
                                        }
                                    }
                                    if (startsWithZeroSet.contains(element.getKey())) {
                                        Double maxYValue = -stackValueForNeg > stackPreviousWithValue ? stackValueForNeg : stackPreviousWithValue;
                                        cumulativeValue = maxYValue;
                                    } else {
                                        cumulativeValue += -stackValueForNeg > stackPreviousWithValue ? stackValueForNeg : stackPreviousWithValue;
                                    }
                                }
                                // The level this stack reaches, used as the starting height of the
                                // next connector.
                                float secondY = axis.getTransformer().getPixelForValue(cumulativeValue);

                                // The connector stays at the previous stack's level, firstY, from
                                // the previous stack's edge to this one's. On rotated charts it
                                // becomes a vertical line.
                                if (plotOptions.isConnectorLineEnabled) {
                                    line = new LineShape();
                                    if (isRotated) {
                                        line.setStartX(firstY);
                                        line.setEndX(firstY);
                                        line.setStartY(firstX + xOffset);
                                        line.setEndY(secondX - xOffset);
                                    } else {
                                        line.setStartX(firstX + xOffset);
                                        line.setEndX(secondX - xOffset);
                                        line.setStartY(firstY);
                                        line.setEndY(firstY);
                                    }
                                    line.setColor(plotOptions.connectorLineColor);
                                    line.setStrokeWidth(plotOptions.connectorLineStrokeWidth);
                                    waterfallSubShapes.add(line);
                                }

                                // Shifts the window so the next connector starts from this stack.
                                firstY = secondY;
                                firstX = secondX;
                            }
                        }
                        // Sum labels are appended after all connector lines.
                        waterfallSubShapes.addAll(stackLabels);
                    }
                } catch (Exception e) {
                    // Any exception ends the processing. The message is logged and the series
                    // below is still returned with the shapes built before the failure.
                    Log.e("generating bar series", String.valueOf(e.getMessage()));
                }
            // Returning here means the outer loop never goes past the first shown waterfall data
            // set; the inner loop has already handled all of them.
            waterfallSeries.setShapeList(waterfallShapes);
            waterfallSeries.setSubShapes(waterfallSubShapes);
            return waterfallSeries;
            }
        }
        // Reached only when no waterfall data set is shown. The shape list is empty and the
        // sub-shapes are left unset.
        waterfallSeries.setShapeList(waterfallShapes);
        return waterfallSeries;
    }

    /**
     * Casts the chart's WATERFALL plot object, so one must be registered, and stores a freshly
     * generated series on it.
     */
    public static void generatePlotShapes(ZChart chart){
        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        waterFallPlotObject.setWaterFallSeries(generatePlotSeries(chart));

    }

    /**
     * index is the pixel of the stack's x value and yPos the pixel of its sum. A positive sum on a
     * non-inverted axis, or a negative one on an inverted axis, is placed padding pixels before
     * yPos with the text's far side anchored there. Any other case is placed padding pixels after
     * yPos with the near side anchored.
     */
    private static IShape generateStackValueLabel(String textToDraw, float index, float yPos, boolean isPositive, boolean isRotated, boolean isInverted, float padding){
        float x=0;
        float y=0;
        // Taken from the MPPointF pool and handed back once the text shape has been built.
        MPPointF position = MPPointF.getInstance();
        if (!isRotated) {
            x=index;
            if((!isInverted && isPositive) || (isInverted && !isPositive)) {
                y = yPos - padding;
                position.x = 0.5f;
                position.y = 1.0f;
            }else{
                y = yPos + padding;
                position.x = 0.5f;
                position.y = 0.0f;
            }
        } else {
            x=yPos  ;
            y=index;
            // On rotated charts the value axis runs horizontally, so the padding shifts x and the
            // anchor is the label's right middle or left middle.
            if((!isInverted && isPositive) || (isInverted && !isPositive)) {
                x = yPos - padding;
                position.x = 1.0f;
            }else{
                x = yPos + padding;
                position.x = 0.0f;
            }
            position.y = 0.5f;
        }
        TextShape textShape = generateShapeForTextAt(textToDraw, x, y, position, 0, Float.NaN, LABEL_PAINT);
        MPPointF.recycleInstance(position);
        return textShape;
    }

    /**
     * Linear search that returns the first axis whose index matches, or null when none does.
     */
    private static YAxis getAxisForAxisIndex(List<YAxis> axes, int index) {
        for(YAxis axis:axes) {
            if(axis.getAxisIndex() == index) {
                return axis;
            }
        }
        return null;
    }

    /**
     * Reads the BAR chart type's options and the data set's BarDataSetOption. It splits a bar into
     * coloured level-marker segments from a List<Double> stored in the entry's objectData at
     * levelMarkerDataIndex. Colours are taken from getLevelMarkerColors in segment order, one per
     * segment. For locations [2, 5, 9] it builds baseline-to-2, 2-to-5 and 5-to-9 and no closing
     * segment, using three colours. An empty list fails at locations.get(0).
     */
    private static void updateWithLevelMarkerShapes(ZChart chart, DataSet dataSet, BarShape barShape) {
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        if (dataSet.getDataSetOption() != null) {
            BarDataSetOption options = (BarDataSetOption) dataSet.getDataSetOption();
            final int markerIndex = plotOptions.levelMarkerDataIndex;
            if (markerIndex != -1) {
                Entry entry = (Entry) barShape.getData();
                // Returns without change unless the marker column exists and holds a value.
                if (entry.objectData != null && !entry.objectData.isEmpty() && entry.objectData.size() - 1 >= markerIndex && entry.objectData.get(markerIndex) != null) {
                    List<Double> locations = (List<Double>) entry.objectData.get(markerIndex);
                    Double previousEnd = 0d;
                    Double defaultLine = 0d;
                    // The chart baseline only counts when bars are not stacked; otherwise segments
                    // start at zero.
                    if (!plotOptions.isStack && chart.getBaseLine() != null) {
                        defaultLine = chart.getBaseLine().value;
                    }

                    // Marker segments use their own width, centred on the entry's x value.
                    final float halfBarWidth = plotOptions.levelMarkerWidth / 2f;
                    final boolean isHorizontal = chart.isRotated();

                    Transformer xTransformer = chart.getXTransformer();
                    Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());

                    final ArrayList<BarShape> markerShapes = new ArrayList<>();
                    int colorCount = 0;

                    double startValue;
                    float left, top, right, bottom;

                    final Double firstMarkerEnd = locations.get(0);
                    Double end = firstMarkerEnd;
                    Double lastMarkerEnd = locations.get(locations.size() - 1);
                    previousEnd = end;
                    // segment between the baseline and the first marker
                    if (end > lastMarkerEnd && end < 0 || end < lastMarkerEnd && end > 0) {
                        startValue = Math.min(0d, defaultLine);
                        int color = options.getLevelMarkerColors()[colorCount++];
                        left = xTransformer.getPixelForValue(entry.getX() - halfBarWidth);
                        top = yTransformer.getPixelForValue(end);
                        bottom = yTransformer.getPixelForValue(startValue);
                        right = xTransformer.getPixelForValue(entry.getX() + halfBarWidth);

                        // Each segment's edges are reordered like the bars so width and height
                        // stay non-negative.
                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (bottom < top) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }

                        float width = right - left;
                        float height = bottom - top;
                        BarShape shape = new BarShape();
                        // Rotated charts swap the pixel roles, as for the bars.
                        if (isHorizontal) {
                            shape.setX(top);
                            shape.setY(left);
                            shape.setWidth(height);
                            shape.setHeight(width);
                        } else {
                            shape.setX(left);
                            shape.setY(top);
                            shape.setWidth(width);
                            shape.setHeight(height);
                        }

                        shape.setLabel("levelMarker");
                        shape.setColor(color);
                        markerShapes.add(shape);
                        previousEnd = end;
                    }

                    // segments between consecutive markers
                    for (int i = 1; i < locations.size(); i++) {
                        // Each later marker closes a segment that starts at the previous marker's
                        // value.
                        end = locations.get(i);

                        int color = options.getLevelMarkerColors()[colorCount++];
                        startValue = previousEnd;

                        left = xTransformer.getPixelForValue(entry.getX() - halfBarWidth);
                        top = yTransformer.getPixelForValue(end);
                        bottom = yTransformer.getPixelForValue(startValue);
                        right = xTransformer.getPixelForValue(entry.getX() + halfBarWidth);

                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (bottom < top) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }

                        float width = right - left;
                        float height = bottom - top;
                        BarShape shape = new BarShape();
                        if (isHorizontal) {
                            shape.setX(top);
                            shape.setY(left);
                            shape.setWidth(height);
                            shape.setHeight(width);
                        } else {
                            shape.setX(left);
                            shape.setY(top);
                            shape.setWidth(width);
                            shape.setHeight(height);
                        }

                        shape.setLabel("levelMarker");
                        shape.setColor(color);
                        markerShapes.add(shape);
                        previousEnd = end;
                    }


                    // segment between the last marker and the baseline
                    if (lastMarkerEnd > firstMarkerEnd && lastMarkerEnd < 0 || lastMarkerEnd < firstMarkerEnd && lastMarkerEnd > 0) {
                        if (lastMarkerEnd > firstMarkerEnd && lastMarkerEnd < 0) {
                            startValue = Math.min(0d, defaultLine);
                        } else {
                            startValue = Math.max(0d, defaultLine);
                        }

                        int color = options.getLevelMarkerColors()[colorCount++];

                        left = xTransformer.getPixelForValue(entry.getX() - halfBarWidth);
                        top = yTransformer.getPixelForValue(startValue);
                        bottom = yTransformer.getPixelForValue(lastMarkerEnd);
                        right = xTransformer.getPixelForValue(entry.getX() + halfBarWidth);

                        if (left > right) {
                            float temp = left;
                            left = right;
                            right = temp;
                        }
                        if (bottom < top) {
                            float temp = top;
                            top = bottom;
                            bottom = temp;
                        }

                        float width = right - left;
                        float height = bottom - top;
                        BarShape shape = new BarShape();
                        if (isHorizontal) {
                            shape.setX(top);
                            shape.setY(left);
                            shape.setWidth(height);
                            shape.setHeight(width);
                        } else {
                            shape.setX(left);
                            shape.setY(top);
                            shape.setWidth(width);
                            shape.setHeight(height);
                        }

                        shape.setLabel("levelMarker");
                        shape.setColor(color);
                        markerShapes.add(shape);
                    }

                    // Replaces any level-marker shapes the bar had with the new list.
                    barShape.setLevelMarkerShapes(markerShapes);
                }
            }
        }
    }

    /**
     * Adds a target marker to a bar from a Double stored in the entry's objectData at
     * targetMarkerDataIndex. It returns early when the index is -1 or the value is missing. The
     * marker sits at the entry's x value and the target's pixel, with the coordinates swapped and
     * a 90 degree rotation on rotated charts. It is appended to the bar's existing sub-shapes,
     * such as a value label, so those are kept.
     */
    private static void updateWithTargetMarkerShape(ZChart chart, DataSet dataSet, BarShape barShape) {
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        if (dataSet.getDataSetOption() != null) {
            BarDataSetOption options = (BarDataSetOption) dataSet.getDataSetOption();
            final int markerIndex = plotOptions.targetMarkerDataIndex;
            if (markerIndex == -1) {
                return;
            }

            Entry entry = (Entry) barShape.getData();
            if (entry.objectData == null || entry.objectData.isEmpty() || entry.objectData.size() - 1 < markerIndex || entry.objectData.get(markerIndex) == null) {
                return;
            }

            Double target = (Double) entry.objectData.get(markerIndex);

            Transformer xTransformer = chart.getXTransformer();
            Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());

            float left = xTransformer.getPixelForValue(entry.getX());
            // The target is narrowed to float before it is mapped to a pixel.
            float top = yTransformer.getPixelForValue(target.floatValue());

            MarkerShape pointOnLine = chart.isRotated() ? MarkerShapeCreator.createMarker(options.getTargetMarkerProperties(), top, left, 90) : MarkerShapeCreator.createMarker(options.getTargetMarkerProperties(), left, top, 0);

            List<IShape> subShapes = barShape.getSubShapes();
            if (subShapes == null) {
                subShapes = new ArrayList<>();
            }

            subShapes.add(pointOnLine);
            barShape.setSubShapes(subShapes);
        }
    }
}
