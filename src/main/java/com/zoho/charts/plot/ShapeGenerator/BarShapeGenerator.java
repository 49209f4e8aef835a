/*
 * Turns the data sets of one bar-style chart type into a PlotSeries of positioned BarShape
 * rectangles, plus sub-shapes for value labels, stack-sum labels, level-marker bands and target
 * markers. generatePlotSeries reads the precomputed per-entry values from
 * chart.getFinalYDataValues, maps each entry's x group and y range to pixels through the chart's
 * transformers, applies segment and stack spacing, drops bars outside the viewport, and then has
 * the label helpers and marker builders decorate each kept bar. All methods share static scratch
 * state: LABEL_PAINT is restyled per data set and again for stack-sum labels, LABEL_BOUND must
 * hold the current label's measured bounds before generateBarLabel runs, and the corner renderers
 * and levelMarkerBound persist between calls. Because of this, prepareRounderRenderers must run
 * before any renderer is handed out, and level markers are built before the target marker that
 * reads levelMarkerBound.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.BarDataSetOption;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.EachCornerRoundedBarRenderer;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RoundedBarShapeRenderer;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.wrapper.MariMekkoDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BarShapeGenerator extends TextShapeGenerator {

    /**
     * Shared paint used only for measuring and styling labels; generatePlotSeries sets its size,
     * typeface and colour from each data set before that set's labels are built, then switches it
     * to the stack-sum style after the data set loop.
     */
    private static final Paint LABEL_PAINT = new Paint();
    /**
     * Scratch rectangle filled by Paint.getTextBounds; its width and height are read by the label
     * helpers, so it must be refilled for each label before use.
     */
    private static final Rect LABEL_BOUND = new Rect();
    /**
     * Scratch size that receives the bounding size of the label after rotation, as computed by
     * Utils.getSizeOfRotatedRectangleByDegrees.
     */
    private static final FSize LABEL_SIZE = FSize.getInstance(0, 0);

    /**
     * Renderers are rebuilt by prepareRounderRenderers on every series pass that has a positive
     * stackCornerRadius; roundedBarShapeRenderer goes to a group whose extreme values coincide,
     * the top and bottom ones to the two ends of a group.
     */
    private static RoundedBarShapeRenderer roundedBarShapeRenderer = null;
    private static EachCornerRoundedBarRenderer allCornerRoundRenderer = null;
    private static EachCornerRoundedBarRenderer topCornerRoundRenderer = null;
    private static EachCornerRoundedBarRenderer bottomCornerRoundRenderer = null;
    /**
     * Holds the bound of the first level-marker band of the most recent bar that produced any
     * bands; updateWithTargetMarkerShape uses it to push target labels clear of those bands.
     */
    private static RectF levelMarkerBound = new RectF();

    /**
     * Per x group record of the extreme y values seen so far and the bars holding them, used to
     * decide which bars of a stack get rounded corners; the sentinels make any real value replace
     * them on the first comparison.
     */
    public static class TopBottomShapes {
        double minVal = Double.MAX_VALUE;
        double maxVal = -Double.MAX_VALUE;
        BarShape bottomShape = null;
        BarShape topShape = null;

        /**
         * Private, so only the enclosing generator creates these records.
         */
        private TopBottomShapes() {
        }
    }

    /**
     * Places a data label for a bar, on, beside or inside it depending on labelPosition, stacking
     * and sign, and styles it from LABEL_PAINT. It reads LABEL_BOUND without measuring, so callers
     * must first run getTextBounds for this label. The "growing" side is taken as a positive value
     * on a normal axis or a negative value on an inverted one; a zero value takes the opposite
     * branch. Example for an upright positive bar with y=100, height=50, padding 4: default gives
     * y=96 anchored at the text bottom, BOTTOM gives y=146 with the same anchor, and stacked gives
     * y=104 anchored at the text top.
     */
    private static TextShape generateBarLabel(boolean isInverted, boolean isRotated, boolean isStacked, BarShape barShape, String label,
                                              float textPadding, ViewPortHandler viewPortHandler, BarPlotOptions.LabelRotation labelRotation, BarPlotOptions.LabelPosition labelPosition) {

        double yValue = ((Entry) barShape.getData()).getY();
        int rotationAngle = 0;
        float boundSize = LABEL_BOUND.width();
        // Vertical text turns -90 degrees on upright bars and 90 on horizontal ones; only upright
        // bars measure the rotated text by its height instead of its width.
        if (labelRotation == BarPlotOptions.LabelRotation.VERTICAL) {
            if (!isRotated) {
                rotationAngle = -90;
                boundSize = LABEL_BOUND.height();
            } else {
                rotationAngle = 90;
            }
        }

        float x;
        float y;
        MPPointF anchor;
        // CENTER ignores sign, inversion and stacking and centres the text on the bar on both
        // axes.
        if (labelPosition == BarPlotOptions.LabelPosition.CENTER) {
            x = barShape.centerX();
            y = barShape.centerY();
            anchor = new MPPointF(0.5f, 0.5f);

        } else if (!isRotated) {
            // On the growing side the label sits above the bar's top edge; BOTTOM pulls it inside
            // the opposite edge, and stacking flips it to just inside the top edge so it stays
            // within its own segment.
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                x = barShape.centerX();
                anchor = new MPPointF(0.5f, 1.0f);
                y = barShape.getY() - textPadding;
                if (labelPosition == BarPlotOptions.LabelPosition.BOTTOM) {
                    y += barShape.getHeight();
                } else if (isStacked) {
                    y = barShape.getY() + textPadding;
                    anchor.y = 0f;
                }

            } else {
                // On the other side the label sits below the bar's bottom edge; BOTTOM moves it
                // just inside the top edge, and stacking keeps it just inside the bottom edge.
                x = barShape.centerX();
                anchor = new MPPointF(0.5f, 0f);
                y = barShape.getY() + barShape.getHeight() + textPadding;
                if (labelPosition == BarPlotOptions.LabelPosition.BOTTOM) {
                    y -= barShape.getHeight();
                } else if (isStacked) {
                    y = barShape.getY() + barShape.getHeight() - textPadding;
                    anchor.y = 1f;
                }
            }
        } else {
            // Horizontal bars apply the same rules along x: the growing side starts before the
            // bar's smaller x edge, BOTTOM moves to just inside the larger edge, and stacking
            // keeps the text just inside the smaller edge.
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                y = barShape.centerY();
                anchor = new MPPointF(1f, 0.5f);
                x = barShape.getX() - textPadding;
                if (labelPosition == BarPlotOptions.LabelPosition.BOTTOM) {
                    x += barShape.getWidth();
                } else if (isStacked) {
                    x = barShape.getX() + textPadding;
                    anchor.x = 0f;
                }

            } else {
                y = barShape.centerY();
                anchor = new MPPointF(0f, 0.5f);
                x = barShape.getX() + barShape.getWidth() + textPadding;
                if (labelPosition == BarPlotOptions.LabelPosition.BOTTOM) {
                    x -= barShape.getWidth();
                } else if (isStacked) {
                    x = barShape.getX() + barShape.getWidth() - textPadding;
                    anchor.x = 1f;
                }

            }
        }

        // The rotation angle is set again on the result, and text size, typeface and colour are
        // copied from LABEL_PAINT, which carries the current data set's value style.
        TextShape textShape = generateDataLabelsWithinViewPort(label, x, y, anchor, rotationAngle, boundSize, LABEL_PAINT, viewPortHandler, isRotated);
        textShape.setRotationAngle(rotationAngle);
        textShape.setTextSize(LABEL_PAINT.getTextSize());
        textShape.setTypeface(LABEL_PAINT.getTypeface());
        textShape.setColor(LABEL_PAINT.getColor());
        return textShape;
    }

    /**
     * Chooses between the outside and inside placements; the inside path may itself fall back to
     * outside when the bar is too short for the text.
     */
    public static TextShape generateLabelForBar(DataSet dataSet, boolean isInverted, boolean isRotated, BarShape barShape,
                                                String label, boolean renderLabelOutSideBar, float textPadding, ViewPortHandler viewPortPadding, BarPlotOptions.LabelRotation labelRotation) {
        TextShape textShape;
        if (renderLabelOutSideBar) {
            textShape = generateLabelOutside(dataSet, isInverted, isRotated, barShape, label, textPadding, viewPortPadding, labelRotation);
        } else {
            textShape = generateLabelInside(dataSet, isInverted, isRotated, barShape, label, textPadding, viewPortPadding, labelRotation);
        }
        return textShape;
    }

    /**
     * Puts a label inside the bar near its value end. It measures the label with LABEL_PAINT, so
     * the paint must already hold the text size that will be drawn, and the style of the result
     * comes from the data set rather than the paint.
     */
    private static TextShape generateLabelInside(DataSet dataSet, boolean isInverted, boolean isRotated,
                                                 BarShape barShape, String label, float textPadding, ViewPortHandler viewPortPadding, BarPlotOptions.LabelRotation labelRotation) {

        int rotationAngle = 0;
        LABEL_PAINT.getTextBounds(label, 0, label.length(), LABEL_BOUND);
        float boundSize = LABEL_BOUND.width();
        float textSize = dataSet.getValueTextSize();
        double yValue = ((Entry) barShape.getData()).getY();

        if (labelRotation == BarPlotOptions.LabelRotation.VERTICAL) {
            if (!isRotated) {
                rotationAngle = -90;
                boundSize = LABEL_BOUND.height();
            } else {
                rotationAngle = 90;
            }
        }

        float textBoundHeight = LABEL_BOUND.height();
        float textBoundWidth = LABEL_BOUND.width();

        // Rotation changes which side of the text lies along the bar, so the fit test uses the
        // bounding size after rotation.
        Utils.getSizeOfRotatedRectangleByDegrees(textBoundWidth, textBoundHeight, rotationAngle, LABEL_SIZE);
        float rotatedTextWidth = LABEL_SIZE.width;
        float rotatedTextHeight = LABEL_SIZE.height;

        // The text must fit along the value axis together with one padding, or the label moves
        // outside. Example: an upright bar 12 px tall with rotated text height 10 and padding 4
        // gives 12 < 14, so the outside placement is used.
        if (!isRotated) {
            if (Math.abs(barShape.getHeight()) < rotatedTextHeight + textPadding) {
                return generateLabelOutside(dataSet, isInverted, isRotated, barShape, label, textPadding, viewPortPadding, labelRotation);
            }
        } else {
            if (Math.abs(barShape.getWidth()) < rotatedTextWidth + textPadding) {
                return generateLabelOutside(dataSet, isInverted, isRotated, barShape, label, textPadding, viewPortPadding, labelRotation);
            }
        }

        float x;
        float y;
        MPPointF anchor;
        if (!isRotated) {
            // On the growing side the text starts one padding in from the bar's smaller-coordinate
            // edge; otherwise it ends one padding in from the larger edge, anchored there.
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                x = barShape.centerX();
                y = barShape.getY() + textPadding;
                anchor = new MPPointF(0.5f, 0f);

            } else {
                x = barShape.centerX();
                y = barShape.getY() + barShape.getHeight() - textPadding;
                anchor = new MPPointF(0.5f, 1.0f);
            }
        } else {
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                y = barShape.centerY();
                x = barShape.getX() + textPadding;
                anchor = new MPPointF(0f, 0.5f);

            } else {
                y = barShape.centerY();
                x = barShape.getX() + barShape.getWidth() - textPadding;
                anchor = new MPPointF(1.0f, 0.5f);
            }
        }

        TextShape textShape = generateDataLabelsWithinViewPort(label, x, y, anchor, rotationAngle, boundSize, LABEL_PAINT, viewPortPadding, isRotated);
        textShape.setRotationAngle(rotationAngle);
        textShape.setTextSize(textSize);
        textShape.setTypeface(dataSet.getValueTypeface());
        textShape.setColor(dataSet.getValueTextColor());
        return textShape;
    }

    /**
     * Puts the label just beyond the bar's value end, using the same sign and inversion rule as
     * the other helpers and the data set's text style.
     */
    private static TextShape generateLabelOutside(DataSet dataSet, boolean isInverted, boolean isRotated,
                                                  BarShape barShape, String label, float textPadding, ViewPortHandler viewPortPadding, BarPlotOptions.LabelRotation labelRotation) {

        float textSize = dataSet.getValueTextSize();
        double yValue = ((Entry) barShape.getData()).getY();

        LABEL_PAINT.getTextBounds(label, 0, label.length(), LABEL_BOUND);
        float boundSize = LABEL_BOUND.width();
        int rotationAngle = 0;
        if (labelRotation == BarPlotOptions.LabelRotation.VERTICAL) {
            if (!isRotated) {
                rotationAngle = -90;
                boundSize = LABEL_BOUND.height();
            } else {
                rotationAngle = 90;
            }
        }

        float x;
        float y;
        MPPointF anchor;
        // Growing-side bars get text ending one padding before the smaller-coordinate edge; others
        // get text starting one padding past the larger edge.
        if (!isRotated) {
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                x = barShape.centerX();
                anchor = new MPPointF(0.5f, 1.0f);
                y = barShape.getY() - textPadding;
            } else {
                x = barShape.centerX();
                anchor = new MPPointF(0.5f, 0f);
                y = barShape.getY() + barShape.getHeight() + textPadding;
            }
        } else {
            if ((!isInverted && yValue > 0) || (isInverted && yValue < 0)) {
                y = barShape.centerY();
                anchor = new MPPointF(1.0f, 0.5f);
                x = barShape.getX() - textPadding;
            } else {
                y = barShape.centerY();
                anchor = new MPPointF(0f, 0.5f);
                x = barShape.getX() + barShape.getWidth() + textPadding;
            }
        }

        TextShape textShape = generateDataLabelsWithinViewPort(label, x, y, anchor, rotationAngle, boundSize, LABEL_PAINT, viewPortPadding, isRotated);
        textShape.setRotationAngle(rotationAngle);
        textShape.setTextSize(textSize);
        textShape.setTypeface(dataSet.getValueTypeface());
        textShape.setColor(dataSet.getValueTextColor());
        return textShape;
    }

    /**
     * Builds the bar shapes and labels for every visible data set of chartType. For each entry,
     * plotData supplies {x group, final y}; the segment's own size is recovered for percent
     * stacks, the base edge is clamped to the baseline, pixel rectangles are derived and adjusted
     * for segment and stack spacing, and bars outside the viewport are skipped. Labels, stack-sum
     * labels, corner renderers and, for BAR only, level and target markers are attached
     * afterwards.
     */
    public static PlotSeries generatePlotSeries(ZChart chart, ZChart.ChartType chartType) {

        // Assumes the options registered for this chart type are BarPlotOptions.
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(chartType);
        MariMekkoDataManager mariMekkoDataManager = chart.mariMekkoDataManager;
        boolean isStacked = plotOptions.isStack;
        DataSet dataSet = null;
        List<DataSet> dataSetList = chart.getData().getDataSetByType(chartType);
        PlotSeries series = new PlotSeries();

        List<IShape> barShapesList = new ArrayList<>();

        // Shapes are only generated when at least one data set of this type is shown.
        boolean hasVisibleDataSet = false;
        for (DataSet set : dataSetList) {
            if (set.isNotEmptyAndVisible()) {
                hasVisibleDataSet = true;
                break;
            }
        }
        if (!hasVisibleDataSet) {
            series.setShapeList(barShapesList);
            return series;
        }

        // Any exception is logged; the shape list built so far is still set after the catch, but
        // sub-shapes are set only if the whole pass finishes.
        try {
            // Marimekko columns take their extents from the data manager, so without it the series
            // is returned with no shape list set.
            if (chartType == ZChart.ChartType.MARIMEKKO && mariMekkoDataManager == null) {
                return series;
            }
            Transformer xTransformer = chart.getXTransformer();

            // The chart baseline is applied only to grouped bars; stacked segments always rest on
            // zero or on the previous segment.
            double baseLine = 0;
            if (!isStacked && chart.getBaseLine() != null) {
                baseLine = chart.getBaseLine().value;
            }
            // Half of fBarWidth is added to and taken from the group's x value, so fBarWidth is in
            // x-domain units, not pixels.
            float fillBarWidth = plotOptions.fBarWidth / 2;
            float barSpace = plotOptions.barSpacePx;
            // Converts the pixel bar gap into x-domain units and halves it, to inset each
            // Marimekko column on both sides.
            double barSpaceHalf = xTransformer.getDomainRangeForPixelRange(barSpace) / 2.0;
            float segmentSpace = plotOptions.segmentSpacePx;
            float stackSpace = plotOptions.stackSpacePx;
            boolean isHorizontalChart = chart.isRotated();
            BarPlotOptions.LabelRotation labelRotation = plotOptions.labelRotation;
            BarShape barShape;
            // Tracks the x group of the previous entry so the same-sign flags reset when a new
            // group starts.
            double xValue = Double.NaN;
            // Nested by y-axis index, then data set index, then entry index; each array holds the
            // x group value at index 0 and the final, cumulative y at index 1.
            HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> plotData = chart.getFinalYDataValues();
            // Last cumulative y seen per x group across data sets, used to turn cumulative values
            // back into segment sizes for percent stacks.
            HashMap<Double, Double> previousStackValue = new HashMap<>();
            // Per x group, the last positive and last negative cumulative value seen, and the axis
            // of the first data set that reached the group; these feed the stack-sum labels.
            HashMap<Double, Double> stackLabelValue = new HashMap<>();
            HashMap<Double, Double> stackLabelValueNeg = new HashMap<>();
            HashMap<Double, Integer> stackLabelAxisIndex = new HashMap<>();
            boolean isPercentStack = plotOptions.isPercentStack;
            // In every mode but SHOW_ALL, label placement and skip decisions are cached per entry
            // through ScreenPxMapper, so later passes reuse them instead of re-fitting.
            boolean useLabelOffset = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
            boolean align = chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN;
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            float labelPadding = Utils.convertDpToPixel(4f);
            List<IShape> subShapes = new ArrayList<>();
            boolean isBarCornerRoundingEnabled = false;
            // Step limit passed to ScreenPxMapper.stepAndPositionForBar: 2 for grouped bars,
            // effectively unbounded for stacks.
            int maxStep = 2;
            // Grouped labels are fitted against the whole content area; stacked labels use their
            // own bar instead.
            RectF stackRect = viewPortHandler.getContentRect();
            if (isStacked) {
                maxStep = Integer.MAX_VALUE;
            }

            if (plotOptions.stackCornerRadius > 0) {
                isBarCornerRoundingEnabled = true;
            }

            int dsIndex;
            HashMap<Double, TopBottomShapes> rangeRoundShapeData = new HashMap<Double, TopBottomShapes>();
            if (isBarCornerRoundingEnabled) {
                // Corner orientation follows the inversion of the first y axis only, for every
                // data set.
                prepareRounderRenderers(plotOptions.stackCornerRadius, isHorizontalChart, chart.getYAxisList().get(0).isInverted());
            }
            // Iterates by global data set index because plotData is keyed by that index.
            for (dsIndex = 0 ; dsIndex < chart.getData().getDataSetCount(); dsIndex++) {
                dataSet = chart.getData().getDataSetByIndex(dsIndex);
                if (dataSet.chartType != chartType || dataSet.isEmptyOrHidden()) {
                    continue;
                }
                boolean drawValueEnabled = dataSet.isDrawValuesEnabled();
                dataSet.getValueTextSize();
                Transformer yTransformer;
                boolean isInverted = chart.isInverted(dataSet.getAxisIndex());
                // The paint must carry this data set's style before any of its labels are
                // measured.
                LABEL_PAINT.setTextSize(dataSet.getValueTextSize());
                LABEL_PAINT.setTypeface(dataSet.getValueTypeface());
                LABEL_PAINT.setColor(dataSet.getValueTextColor());

                if (!dataSet.isVisible()) {
                    continue;
                }
                // A renderer from the data set option is applied to each bar; the corner-rounding
                // pass runs after the loop and replaces it on the bars it rounds.
                IShapeRenderer shapeRendererToApply = null;
                BarDataSetOption dataSetOption = (BarDataSetOption) dataSet.getDataSetOption();
                if (dataSetOption != null) {
                    shapeRendererToApply = dataSetOption.shapeRenderer;
                }

                yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
                HashMap<Integer, LinkedHashMap<Integer, double[]>> axisIndexVisibleRange = plotData.get(dataSet.getAxisIndex());
                LinkedHashMap<Integer, double[]> dataSetVisibleRange = axisIndexVisibleRange.get(dsIndex);

                if (dataSetVisibleRange == null) {
                    continue;
                }
                ValueFormatter valueFormatter = dataSet.getValueFormatter();
                boolean isPositiveAdded = false;
                boolean isNegativeAdded = false;

                // LinkedHashMap keeps insertion order, so entries are visited in the order
                // plotData was filled.
                for (int entryIndex : dataSetVisibleRange.keySet()) {
                    double[] xRange = dataSetVisibleRange.get(entryIndex);
                    if (entryIndex < 0) {
                        continue;
                    }
                    Entry entry = dataSet.getEntryForIndex(entryIndex);
                    // Entries missing from the data set or with a NaN x group or y are not drawn.
                    if (entry == null || Double.isNaN(xRange[0]) || Double.isNaN(xRange[1])) {
                        continue;
                    }

                    barShape = new BarShape();

                    int signum;
                    double xValueGroup = xRange[0];
                    double startXValue;
                    double endXValue;
                    double yValue = xRange[1];
                    // Flags are per data set and per x group: they turn on only when consecutive
                    // entries of this data set share a group.
                    if (Double.isNaN(xValueGroup) || xValueGroup != xValue) {
                        xValue = xValueGroup;
                        isNegativeAdded = false;
                        isPositiveAdded = false;
                    }

                    // Marimekko starts at the column's first element plus the half gap and spans
                    // its second element less a full gap. Example: {10, 4} with half gap 0.5 gives
                    // 10.5 to 13.5 and a group centre of 12.
                    if (chartType == ZChart.ChartType.MARIMEKKO) {
                        Double[] size = mariMekkoDataManager.xStringSizeMap.get(entry.getxString());
                        startXValue = size[0] + barSpaceHalf;
                        endXValue = size[1] - 2 * barSpaceHalf + startXValue;
                        xValueGroup = (Math.abs(endXValue + startXValue)) / 2;
                    } else {
                        // Example: group x 3 with fBarWidth 0.6 spans 2.7 to 3.3.
                        startXValue = xValueGroup - fillBarWidth;
                        endXValue = xValueGroup + fillBarWidth;
                    }

                    double yVal;
                    // A NaN entry value counts as a zero-size segment.
                    if (Double.isNaN(entry.getY())) {
                        yVal = 0;
                    } else {
                        yVal = entry.getY();
                    }
                    // Example: if the group's previous cumulative value is 40 and this one is 100,
                    // the segment drawn and labelled is 60.
                    if (isPercentStack) {
                        // The segment value is the distance to the previous stacked value of the same group.
                        if (previousStackValue.containsKey(xValueGroup)) {
                            yVal = yValue - previousStackValue.get(xValueGroup);
                        } else {
                            yVal = yValue;
                        }
                    } else if (plotOptions.showStackSumValue) {
                        // Later data sets overwrite earlier ones, so each sign keeps the last
                        // cumulative value reached in the group.
                        if(yValue >= 0) {
                            stackLabelValue.put(xValueGroup, yValue);
                        } else {
                            stackLabelValueNeg.put(xValueGroup, yValue);
                        }
                        if (!stackLabelAxisIndex.containsKey(xValueGroup)) {
                            stackLabelAxisIndex.put(xValueGroup, dataSet.getAxisIndex());
                        }
                    }
                    previousStackValue.put(xValueGroup, yValue);

                    // The segment's far edge is the cumulative value minus its own size, clamped
                    // to the baseline. Example: non-stacked baseline 10 and y 25 gives 10 to 25;
                    // stacked 100 with segment 60 gives 40 to 100; -30 with segment -30 gives 0 to
                    // -30.
                    double baseValue;
                    if (yVal >= 0) {
                        baseValue = Math.max(yValue - yVal, baseLine);
                    } else {
                        baseValue = Math.min(yValue - yVal, baseLine);
                    }
                    // Orders the two ends so upperValue is the larger one when the value is above
                    // the baseline.
                    double lowerValue = yValue > baseLine ? baseValue : yValue;
                    double upperValue = yValue > baseLine ? yValue : baseValue;

                    // Tells the label fitter which way the value end lies from the base in pixels;
                    // the comparison is reversed between stacked and grouped modes.
                    boolean minusOffset;
                    if (isStacked) {
                        minusOffset = yTransformer.getPixelForValue(yValue) < yTransformer.getPixelForValue(baseValue);
                    } else {
                        minusOffset = yTransformer.getPixelForValue(yValue) > yTransformer.getPixelForValue(baseValue);
                    }

                    float left = xTransformer.getPixelForValue(startXValue);
                    float top = yTransformer.getPixelForValue(upperValue);
                    float bottom = yTransformer.getPixelForValue(lowerValue);
                    float right = xTransformer.getPixelForValue(endXValue);
                    float temp;
                    signum = yValue > 0 ? 1 : (yValue == 0 ? 0 : -1);
                    float segmentGap = 1f;
                    // A same-sign bar already in this group shrinks this segment's base edge by
                    // segmentSpace, or by 1 px if the segment is shorter than segmentSpace.
                    // Example: segmentSpace 2 on a 30 px segment moves the edge 2 px; on a 1.5 px
                    // segment it moves 1 px.
                    if (signum >= 0 && isPositiveAdded) {
                        if (!(Math.abs((top - bottom)) < segmentSpace)) {
                            segmentGap = segmentSpace;
                        }
                        if (top < bottom) {
                            bottom -= segmentGap;
                        } else {
                            bottom += segmentGap;
                        }
                    } else if (yValue < 0 && isNegativeAdded) {
                        if (!(Math.abs((top - bottom)) < segmentSpace)) {
                            segmentGap = segmentSpace;
                        }
                        if (top < bottom) {
                            top += segmentGap;
                        } else {
                            top -= segmentGap;
                        }
                    }

                    // The first segment of each sign in a group that does not start at the
                    // baseline is moved away from its base by stackSpace. Both halves of the first
                    // test depend only on isInverted, so an inverted axis takes the first branch
                    // and reverses the direction of the shift.
                    if (baseValue != baseLine && (!isPositiveAdded || !isNegativeAdded)) {
                        if (isHorizontalChart && isInverted || !isHorizontalChart && isInverted) {
                            if (signum >= 0 && !isPositiveAdded) {
                                bottom += stackSpace;
                            } else if (yValue < 0 && !isNegativeAdded) {
                                top -= stackSpace;
                            }
                        } else if (!isInverted) {
                            if (signum >= 0 && !isPositiveAdded) {
                                bottom -= stackSpace;
                            } else if (yValue < 0 && !isNegativeAdded) {
                                top += stackSpace;
                            }
                        }
                    }

                    // Normalises the rectangle so left <= right and top <= bottom, whatever the
                    // axis direction.
                    if (left > right) {
                        temp = left;
                        left = right;
                        right = temp;
                    }

                    if (bottom < top) {
                        temp = bottom;
                        bottom = top;
                        top = temp;
                    }

                    float width = right - left;
                    float height = bottom - top;

                    float leftValue = width < 0 ? (left + width) : left;
                    float rightValue = width < 0 ? (left) : (left + width);

                    // Only the category-axis extent is tested against the viewport. Skipped bars
                    // get no label or rounding record and do not set the same-sign flags, but
                    // their cumulative value is already recorded.
                    if (isHorizontalChart) {
                        if (!(viewPortHandler.isInBoundsTop(rightValue) && viewPortHandler.isInBoundsBottom(leftValue))) {
                            continue;
                        }

                    } else {
                        if (!(viewPortHandler.isInBoundsLeft(rightValue) && viewPortHandler.isInBoundsRight(leftValue))) {
                            continue;
                        }
                    }

                    // Pixels are computed as if bars were upright, then transposed for horizontal
                    // charts, with the value axis along x.
                    if (isHorizontalChart) {
                        barShape.setX(top);
                        barShape.setY(left);
                        barShape.setWidth(height);
                        barShape.setHeight(width);
                    } else {
                        barShape.setX(left);
                        barShape.setY(top);
                        barShape.setWidth(width);
                        barShape.setHeight(height);
                    }

                    if(isBarCornerRoundingEnabled) {
                        // Keeps the bars with the highest and lowest y per group. Example:
                        // segments ending at 40 and 100 make the 100 bar the top and the 40 bar
                        // the bottom.
                        if(rangeRoundShapeData.containsKey(xValueGroup)) {
                            TopBottomShapes topBottomShapes = rangeRoundShapeData.get(xValueGroup);
                            if(yValue > topBottomShapes.maxVal) {
                                topBottomShapes.maxVal = yValue;
                                topBottomShapes.topShape = barShape;
                            }
                            if(yValue < topBottomShapes.minVal) {
                                topBottomShapes.minVal = yValue;
                                topBottomShapes.bottomShape = barShape;
                            }
                        } else {
                            TopBottomShapes topBottomShapes = new TopBottomShapes();
                            // A group whose first bar has value zero gets no record, so it is
                            // rounded only if a later non-zero bar creates one.
                            if (signum != 0) {
                                topBottomShapes.maxVal = yValue;
                                topBottomShapes.minVal = yValue;
                                topBottomShapes.topShape = barShape;
                                topBottomShapes.bottomShape = barShape;
                                rangeRoundShapeData.put(xValueGroup, topBottomShapes);
                            }
                        }
                    }

                    barShape.setLabel(chartType.toString());
                    barShape.setData(entry);
                    barShape.setColor(dataSet.getColor(entryIndex));

                    barShape.setGradient(plotOptions.gradient);

                    // The label shows the segment size yVal, not the cumulative value.
                    String label = valueFormatter.getFormattedValue(entry, yVal);
                    if (drawValueEnabled) {
                        if (useLabelOffset) {
                            // An entry marked skipped on an earlier pass stays unlabelled.
                            boolean renderLabel = !ScreenPxMapper.isLabelSkippedForData(dataSet, entry);
                            if (renderLabel) {
                                Point labelOffset = ScreenPxMapper.getLabelOffsetForData(dataSet, entry);
                                float xPos;
                                float yPos;
                                // xPos and yPos are the data point's pixel position, swapped for
                                // horizontal charts; cached offsets are relative to this point.
                                if (chart.isRotated()) {
                                    xPos = yTransformer.getPixelForValue(yValue);
                                } else {
                                    xPos = xTransformer.getPixelForValue(xValueGroup);
                                }

                                if (chart.isRotated()) {
                                    yPos = xTransformer.getPixelForValue(xValueGroup);
                                } else {
                                    yPos = yTransformer.getPixelForValue(yValue);
                                }

                                // No cached offset yet: build the label, test whether it fits,
                                // then either store its offset from the data point or mark the
                                // entry skipped.
                                if (labelOffset == null) {
                                    LABEL_PAINT.getTextBounds(label, 0, label.length(), LABEL_BOUND);
                                    TextShape textShape = generateBarLabel(isInverted, isHorizontalChart, isStacked, barShape, label, labelPadding, viewPortHandler, plotOptions.labelRotation, plotOptions.labelPosition);

                                    boolean isAtBound = false;
                                    RectF maxBound;
                                    // A stacked label taller than its own segment, or wider for
                                    // horizontal charts, is skipped without trying other
                                    // positions.
                                    if (isStacked) {
                                        maxBound = barShape.getBound();
                                        if (chart.isRotated()) {
                                            isAtBound = textShape.getBound().width() > maxBound.width();
                                        } else {
                                            isAtBound = textShape.getBound().height() > maxBound.height();
                                        }

                                    } else {
                                        maxBound = stackRect;
                                    }
                                    if (!isAtBound) {
                                        // A null result from the fitter marks the entry skipped.
                                        if (ScreenPxMapper.stepAndPositionForBar(textShape, maxBound, maxStep, minusOffset, align) != null) {
                                            ScreenPxMapper.setLabelOffsetForData(dataSet, entry,
                                                    new Point(textShape.getX() - xPos, textShape.getY() - yPos));
                                            subShapes.add(textShape);
                                        } else {
                                            ScreenPxMapper.skipLabelForData(dataSet, entry);
                                        }
                                    } else {
                                        ScreenPxMapper.skipLabelForData(dataSet, entry);
                                    }
                                } else {
                                    // A cached offset rebuilds the label at the data point plus
                                    // the offset, left-aligned, with the same rotation rule as
                                    // generateBarLabel.
                                    TextShape textShape = new TextShape();
                                    textShape.setText(label);
                                    textShape.setColor(LABEL_PAINT.getColor());
                                    textShape.setTypeface(LABEL_PAINT.getTypeface());
                                    textShape.setAlign(Paint.Align.LEFT);
                                    textShape.setTextSize(LABEL_PAINT.getTextSize());
                                    if (labelRotation == BarPlotOptions.LabelRotation.VERTICAL) {
                                        textShape.setRotationAngle(90);
                                        if (!isHorizontalChart) {
                                            textShape.setRotationAngle(-90);
                                        }
                                    }
                                    textShape.setX((float) (xPos + labelOffset.x));
                                    textShape.setY((float) (yPos + labelOffset.y));
                                    subShapes.add(textShape);
                                }
                            }

                        } else {
                            // SHOW_ALL keeps every label at its computed place with no fit test.
                            LABEL_PAINT.getTextBounds(label, 0, label.length(), LABEL_BOUND);
                            TextShape textShape = generateBarLabel(isInverted, isHorizontalChart, isStacked, barShape, label, labelPadding, viewPortHandler, plotOptions.labelRotation, plotOptions.labelPosition);
                            subShapes.add(textShape);

                        }
                    }

                    // Level markers are built first because the target label's offset reads
                    // levelMarkerBound.
                    if (chartType == ZChart.ChartType.BAR) {
                        updateWithLevelMarkerShapes(chart, dataSet, barShape);
                        updateWithTargetMarkerShape(chart, dataSet, barShape);
                    }

                    barShapesList.add(barShape);

                    if (shapeRendererToApply != null) {
                        barShape.setRenderer(shapeRendererToApply);
                    }

                    // Zero values count as positive for segment spacing and stack spacing.
                    if (signum >= 0 && !isPositiveAdded) {
                        isPositiveAdded = true;
                    } else if (yValue < 0 && !isNegativeAdded) {
                        isNegativeAdded = true;
                    }
                }

            }

            // The paint is restyled only after all data sets, so stack-sum labels use their own
            // size, typeface and colour.
            if (plotOptions.showStackSumValue) {
                LABEL_PAINT.setTextSize(plotOptions.stackSumValueTextSizeInPx);
                LABEL_PAINT.setTypeface(plotOptions.stackSumValueTypeFace);
                LABEL_PAINT.setColor(plotOptions.stackSumValueTextColor);
                // Positive and negative totals are labelled separately; the flag picks the side of
                // the bar end the label goes on.
                subShapes.addAll(generateStackValueLabel(plotOptions.stackSumValueFormatter, chart.getYAxisList(), xTransformer, stackLabelValue, stackLabelAxisIndex, true,
                        chart.isRotated(), labelPadding));
                subShapes.addAll(generateStackValueLabel(plotOptions.stackSumValueFormatter, chart.getYAxisList(), xTransformer, stackLabelValueNeg, stackLabelAxisIndex, false,
                        chart.isRotated(), labelPadding));
            }

            if(isBarCornerRoundingEnabled) {
                for (TopBottomShapes topBottomShapes: rangeRoundShapeData.values()) {
                    // When a group's extremes coincide, its one bar gets the all-corner renderer;
                    // otherwise the top bar is rounded at its top end and the bottom bar at its
                    // bottom end.
                    if(topBottomShapes.minVal == topBottomShapes.maxVal) {
                        topBottomShapes.bottomShape.setRenderer(roundedBarShapeRenderer);
                    } else {
                        topBottomShapes.topShape.setRenderer(topCornerRoundRenderer);
                        topBottomShapes.bottomShape.setRenderer(bottomCornerRoundRenderer);
                    }
                }
            }

            series.setSubShapes(subShapes);
            // The map is local, so clearing it only releases the shape references early.
            rangeRoundShapeData.clear();
        } catch (Exception e) {
            Log.e("generating bar series", String.valueOf(e.getMessage()));
        }

        series.setShapeList(barShapesList);

        return series;
    }

    /**
     * Generates only the BAR series and assumes the BAR plot object is a BarPlotObject.
     */
    public static void generatePlotShapes(ZChart zChart) {
        HashMap<ZChart.ChartType, IPlotObject> plotObjects = zChart.getPlotObjects();
        ((BarPlotObject)plotObjects.get(ZChart.ChartType.BAR)).setBarSeries(generatePlotSeries(zChart, ZChart.ChartType.BAR));
    }

    /**
     * Builds one text shape per x group at the pixel of its stack total, offset by labelPadding
     * outward from the bar end. Every key in labelValue was added to axisIndex at the same time,
     * so the lookup finds an axis index. The formatter is called with a null entry. One pooled
     * point is reused as the anchor for every label and returned to the pool at the end.
     */
    private static List<IShape> generateStackValueLabel(ValueFormatter valueFormatter, List<YAxis> yAxisList, Transformer xTransformer,
                                                        Map<Double, Double> labelValue, Map<Double, Integer> axisIndex, boolean isPositive, boolean isRotatedChart, float labelPadding) {
        MPPointF mpPointF = MPPointF.getInstance();
        List<IShape> shapeList = new ArrayList<>();
        for (double key : labelValue.keySet()) {
            double yVal = labelValue.get(key);
            AxisBase yAxis = getAxisForAxisIndex(yAxisList, axisIndex.get(key));
            Transformer yTransformer = yAxis.getTransformer();
            float x = xTransformer.getPixelForValue(key);
            float y = yTransformer.getPixelForValue(yVal);
            boolean isInverted = yAxis.isInverted();
            if (!isRotatedChart) {
                // Labels on the growing side sit above the total, anchored at the text bottom; the
                // others sit below it, anchored at the text top.
                if ((!isInverted && isPositive) || (isInverted && !isPositive)) {
                    y -= labelPadding;
                    mpPointF.x = 0.5f;
                    mpPointF.y = 1;
                } else {
                    y += labelPadding;
                    mpPointF.x = 0.5f;
                    mpPointF.y = 0;
                }
            } else {
                // Swap x and y for horizontal charts.
                y += x;
                // Arithmetic swap of x and y without a temporary. Example: x 50 and y 200 become x
                // 200 and y 50.
                x = (y - x);
                y -= x;
                // After the swap the padding and anchor move to the x axis, and the text is
                // centred vertically.
                if ((!isInverted && isPositive) || (isInverted && !isPositive)) {
                    x -= labelPadding;
                    mpPointF.x = 1;
                } else {
                    x += labelPadding;
                    mpPointF.x = 0f;
                }
                mpPointF.y = 0.5f;
            }

            TextShape label = generateShapeForTextAt(valueFormatter.getFormattedValue(null, yVal), x, y, mpPointF, 0, Float.NaN, LABEL_PAINT);
            shapeList.add(label);
        }
        MPPointF.recycleInstance(mpPointF);
        return shapeList;
    }

    /**
     * Linear search returning the first y axis with a matching index, or null when none matches.
     */
    private static YAxis getAxisForAxisIndex(List<YAxis> yAxisList, int axisIndex) {
        for(YAxis yAxis: yAxisList) {
            if(yAxis.getAxisIndex() == axisIndex) {
                return yAxis;
            }
        }
        return null;
    }

    /**
     * Rebuilds every corner renderer for the given radius. The top and bottom renderers each get
     * the radius in the corner slots where the other gets zero, and the assignments swap with
     * inversion and with horizontal layout so the rounded end stays at the bar's outer end.
     */
    private static void prepareRounderRenderers(float roundingRadius, boolean isRotated, boolean isInverted) {
        roundedBarShapeRenderer = new RoundedBarShapeRenderer(roundingRadius, roundingRadius);
        allCornerRoundRenderer = new EachCornerRoundedBarRenderer(roundingRadius, roundingRadius, roundingRadius, roundingRadius);

        if(isRotated) {
            if(isInverted) {
                topCornerRoundRenderer = new EachCornerRoundedBarRenderer(0, roundingRadius, 0, roundingRadius);
                bottomCornerRoundRenderer = new EachCornerRoundedBarRenderer(roundingRadius, 0, roundingRadius, 0);
            } else {
                bottomCornerRoundRenderer = new EachCornerRoundedBarRenderer(0, roundingRadius, 0, roundingRadius);
                topCornerRoundRenderer = new EachCornerRoundedBarRenderer(roundingRadius, 0, roundingRadius, 0);
            }
        } else {
            if(isInverted) {
                bottomCornerRoundRenderer = new EachCornerRoundedBarRenderer(roundingRadius, roundingRadius, 0, 0);
                topCornerRoundRenderer = new EachCornerRoundedBarRenderer(0, 0, roundingRadius, roundingRadius);
            } else {
                topCornerRoundRenderer = new EachCornerRoundedBarRenderer(roundingRadius, roundingRadius, 0, 0);
                bottomCornerRoundRenderer = new EachCornerRoundedBarRenderer(0, 0, roundingRadius, roundingRadius);
            }
        }
    }

    /**
     * Builds coloured bands for a BAR entry from a list of level values stored in entry.objectData
     * at levelMarkerDataIndex. The bands are: an optional leading band from the base to the first
     * level, one band between each consecutive pair of levels, and an optional trailing band from
     * the last level to the base. Colours are taken in order from getLevelMarkerColors, one per
     * band. The bands span levelMarkerWidth in x-domain units around the entry's own x, not the
     * group value.
     */
    private static void updateWithLevelMarkerShapes(ZChart chart, DataSet dataSet, BarShape barShape) {
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        if(dataSet.getDataSetOption() == null) {
            return;
        }
        BarDataSetOption dataSetOption = (BarDataSetOption) dataSet.getDataSetOption();

        if(plotOptions.levelMarkerDataIndex == -1) {
            return;
        }
        Entry entry = (Entry) barShape.getData();

        if(entry.objectData == null || entry.objectData.isEmpty()) {
            return;
        }

        // The stored index must exist in objectData and hold a value.
        if(entry.objectData.size() - 1 < plotOptions.levelMarkerDataIndex || entry.objectData.get(plotOptions.levelMarkerDataIndex) == null) {
            return;
        }

        List<Double> levels = (List<Double>) entry.objectData.get(plotOptions.levelMarkerDataIndex);
        double baseLine = 0;
        if(!plotOptions.isStack && chart.getBaseLine() != null) {
            baseLine = chart.getBaseLine().value;
        }

        float fillBarWidth = plotOptions.levelMarkerWidth / 2;
        boolean isRotated = chart.isRotated();
        Transformer xTransformer = chart.getXTransformer();
        Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
        double xValue = entry.getX();
        List<BarShape> shapes = new ArrayList<>();
        int colorIndex = 0;

        int start = 1;
        double firstLevel = levels.get(0);
        double secondLevel = levels.get(levels.size() - start);
        // The leading band is added when the first level lies between zero and the last level on
        // the same sign, or when there is only one level. Example: [10, 20, 30] adds a band from 0
        // to 10 labelled "0"; [30, 20, 10] adds none.
        if ((firstLevel > secondLevel && firstLevel < 0) || (firstLevel < secondLevel && firstLevel > 0) || levels.size() == 1) {
            double baseLevel = 0;
            // The leading band starts from min(0, baseline).
            baseLevel = Math.min(0, baseLine);
            int color = dataSetOption.getLevelMarkerColors()[colorIndex];
            double yVal = firstLevel;

            float x, y, x2, y2;
            double upperValue, lowerValue;
            lowerValue = firstLevel;
            upperValue = baseLevel;

            double dataXValue1 = xValue - fillBarWidth;
            double dataXVale2 = xValue + fillBarWidth;
            float left = xTransformer.getPixelForValue(dataXValue1);
            float top = yTransformer.getPixelForValue(lowerValue);
            float bottom = yTransformer.getPixelForValue(upperValue);
            float right = xTransformer.getPixelForValue(dataXVale2);

            float temp;
            if (left > right) {
                temp = left;
                left = right;
                right = temp;
            }

            if (bottom < top) {
                temp = bottom;
                bottom = top;
                top = temp;
            }

            BarShape barShape1 = new BarShape();
            x = left;
            y = top;
            x2 = right;
            y2 = bottom;

            if (isRotated) {
                barShape1.setX(top);
                barShape1.setY(left);
                barShape1.setWidth(bottom - top);
                barShape1.setHeight(right - left);

            } else {
                barShape1.setX(x);
                barShape1.setY(y);
                barShape1.setWidth(x2 - x);
                barShape1.setHeight(y2 - y);
            }

            barShape1.setValue(yVal);
            barShape1.setLabel("0");
            barShape1.setColor(color);
            shapes.add(barShape1);
            colorIndex++;
        }

        // Each pair of consecutive levels forms one band. For a non-negative current level, the
        // value is the larger of the pair and the label is the index of the larger one; for a
        // negative current level, the value is the smaller and the label is the index of the
        // smaller. Example: [10, 20, 30] gives bands 10–20 and 20–30, labelled "1" and "2".
        for(int i = 1; i < levels.size(); i++) {
            double yVal = levels.get(i);
            double previousVal = levels.get(i - 1);

            double lowerValue;
            lowerValue = Math.max(yVal, previousVal);
            int rangeId = i;
            if (yVal > previousVal) {
                rangeId = i;
            } else {
                rangeId = i - 1;
            }

             if (yVal < 0) {
                lowerValue = Math.min(previousVal, yVal);
                if (previousVal < yVal) {
                    rangeId = i - 1;
                } else {
                    rangeId = i;
                }
            }
            int[] colors = dataSetOption.getLevelMarkerColors();
            int color = colors[colorIndex];

            float x, y, x2, y2;
            double dataXValue1 = xValue - fillBarWidth;
            double dataXVale2 = xValue + fillBarWidth;
            float left = xTransformer.getPixelForValue(dataXValue1);
            float top = yTransformer.getPixelForValue(yVal);
            float bottom = yTransformer.getPixelForValue(previousVal);
            float right = xTransformer.getPixelForValue(dataXVale2);

            float temp;
            if (left > right) {
                temp = left;
                left = right;
                right = temp;
            }

            if (bottom < top) {
                temp = bottom;
                bottom = top;
                top = temp;
            }

            BarShape barShape1 = new BarShape();
            x = left;
            y = top;
            x2 = right;
            y2 = bottom;

            if (isRotated) {
                barShape1.setX(top);
                barShape1.setY(left);
                barShape1.setWidth(bottom - top);
                barShape1.setHeight(right - left);

            } else {
                barShape1.setX(x);
                barShape1.setY(y);
                barShape1.setWidth(x2 - x);
                barShape1.setHeight(y2 - y);
            }

            barShape1.setValue(lowerValue);
            barShape1.setLabel(rangeId + "");
            barShape1.setColor(color);
            shapes.add(barShape1);
            colorIndex++;
        }

        // The trailing band mirrors the leading rule for the last level. Example: [30, 20, 10]
        // adds a band from max(0, baseline) to 10 labelled "2". A single level adds none, since
        // both ends are equal.
        if ((secondLevel > firstLevel && secondLevel < 0) || (secondLevel < firstLevel && secondLevel > 0)) {
            double baseLevel = 0;
            if (secondLevel > firstLevel && secondLevel < 0) {
                baseLevel = Math.min(0, baseLine);
            } else {
                baseLevel = Math.max(0, baseLine);
            }
            int color = dataSetOption.getLevelMarkerColors()[colorIndex];

            float x, y, x2, y2;
            double upperValue, lowerValue;
            lowerValue = baseLevel;
            upperValue = secondLevel;

            double dataXValue1 = xValue - fillBarWidth;
            double dataXVale2 = xValue + fillBarWidth;
            float left = xTransformer.getPixelForValue(dataXValue1);
            float top = yTransformer.getPixelForValue(lowerValue);
            float bottom = yTransformer.getPixelForValue(upperValue);
            float right = xTransformer.getPixelForValue(dataXVale2);

            float temp;
            if (left > right) {
                temp = left;
                left = right;
                right = temp;
            }

            if (bottom < top) {
                temp = bottom;
                bottom = top;
                top = temp;
            }

            BarShape barShape1 = new BarShape();
            x = left;
            y = top;
            x2 = right;
            y2 = bottom;

            if (isRotated) {
                barShape1.setX(top);
                barShape1.setY(left);
                barShape1.setWidth(bottom - top);
                barShape1.setHeight(right - left);

            } else {
                barShape1.setX(x);
                barShape1.setY(y);
                barShape1.setWidth(x2 - x);
                barShape1.setHeight(y2 - y);
            }

            barShape1.setValue(secondLevel);
            barShape1.setLabel((levels.size() - 1) + "");
            barShape1.setColor(color);
            shapes.add(barShape1);
        }
        // The bar gets a band list even if it is empty.
        barShape.setLevelMarkerShapes(shapes);

        // Only the first band's bound is kept, as a reference width or height for target-label
        // offsets.
        if(shapes.size() > 0) {
            levelMarkerBound = shapes.get(0).getBound();
        }
    }

    /**
     * Adds a target marker at the entry's x and the target value stored in entry.objectData at
     * targetMarkerDataIndex, rotated 90 degrees with swapped coordinates on horizontal charts. It
     * optionally attaches a label showing the value's Double.toString text. The marker is appended
     * to the bar's existing sub-shapes, or to a new list if it has none.
     */
    private static void updateWithTargetMarkerShape(ZChart chart, DataSet dataSet, BarShape barShape) {
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        if(dataSet.getDataSetOption() == null) {
            return;
        }
        BarDataSetOption dataSetOption = (BarDataSetOption) dataSet.getDataSetOption();
        if(plotOptions.targetMarkerDataIndex == -1) {
            return;
        }

        Entry entry = (Entry) barShape.getData();

        if(entry.objectData == null || entry.objectData.isEmpty()) {
            return;
        }

        if(entry.objectData.size() - 1 < plotOptions.targetMarkerDataIndex || entry.objectData.get(plotOptions.targetMarkerDataIndex) == null) {
            return;
        }

        Double targetValue = (Double) entry.objectData.get(plotOptions.targetMarkerDataIndex);
        Transformer xTransformer = chart.getXTransformer();
        Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
        float targetX = xTransformer.getPixelForValue(entry.getX());
        float targetY = yTransformer.getPixelForValue(targetValue.floatValue());

        DataAbstractShape markerShape;
        if(chart.isRotated()) {
            markerShape = MarkerShapeCreator.createMarker(dataSetOption.getTargetMarkerProperties(), targetY, targetX, 90f);
        } else {
            markerShape = MarkerShapeCreator.createMarker(dataSetOption.getTargetMarkerProperties(), targetX, targetY, 0);
        }

        if(plotOptions.isTargetLabelEnabled) {
            float targetLabelXPosition = targetX;
            float targetLabelYPosition = targetY;
            MPPointF labelAnchor = new MPPointF(0.5f, 0.5f);
            // The side offset is half the larger of the level-band extent and the bar extent
            // across the category axis, so the label clears both. Example: bar width 20, band
            // width 30 and targetLabelXOffset 4 put a LEFT label 19 px left of the marker,
            // anchored at its right edge.
            float maxOffset = Math.max(levelMarkerBound.width(), barShape.getWidth()) / 2;
            // On horizontal charts the label position is swapped, and maxOffset combines with the
            // offset on the vertical axis instead of the horizontal one.
            if(chart.isRotated()) {
                maxOffset = Math.max(levelMarkerBound.height(), barShape.getHeight()) / 2;
                targetLabelYPosition = targetX;
                targetLabelXPosition = targetY;
            }

            if(plotOptions.horizontalTargetLabelPosition != BarPlotOptions.HorizontalTargetLabelPosition.CENTER) {
                if(plotOptions.horizontalTargetLabelPosition == BarPlotOptions.HorizontalTargetLabelPosition.LEFT) {
                    targetLabelXPosition -= chart.isRotated() ? plotOptions.targetLabelYOffset : (plotOptions.targetLabelXOffset + maxOffset);
                    labelAnchor.x = 1F;
                } else {
                    targetLabelXPosition += chart.isRotated() ? plotOptions.targetLabelYOffset : (plotOptions.targetLabelXOffset + maxOffset);
                    labelAnchor.x = 0;
                }
            }

            if(plotOptions.verticalTargetLabelPosition != BarPlotOptions.VerticalTargetLabelPosition.CENTER) {
                if(plotOptions.verticalTargetLabelPosition == BarPlotOptions.VerticalTargetLabelPosition.TOP) {
                    targetLabelYPosition -= chart.isRotated() ? (maxOffset + plotOptions.targetLabelXOffset) : plotOptions.targetLabelYOffset;
                    labelAnchor.y = 1F;
                } else {
                    targetLabelYPosition += chart.isRotated() ? (maxOffset + plotOptions.targetLabelXOffset) : plotOptions.targetLabelYOffset;
                    labelAnchor.y = 0;
                }
            }

            // The typeface comes from LABEL_PAINT, which still carries the current data set's
            // style; colour and size are then overridden from the plot options.
            TextShape targetLabel = generateShapeForTextAt(targetValue.toString(), targetLabelXPosition, targetLabelYPosition, labelAnchor, 0,
                    Float.NaN, LABEL_PAINT);
            targetLabel.setColor(plotOptions.targetLabelTextColor);
            targetLabel.setTextSize(plotOptions.targetLabelTextSize);

            markerShape.addSubShape(targetLabel);
        }

        List<IShape> subShape = barShape.getSubShapes();
        if(subShape == null) {
            subShape = new ArrayList<>();
        }
        subShape.add(markerShape);
        barShape.setSubShapes(subShape);

    }
}
