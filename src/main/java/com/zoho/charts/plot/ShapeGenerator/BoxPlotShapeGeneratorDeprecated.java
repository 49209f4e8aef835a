/*
 * Builds the shapes for a box plot chart: one box per data point, an optional median line,
 * optional min and max whiskers, and optional value labels for each part. generatePlotSeries reads
 * precomputed Y values from the chart, turns them into pixels through the X and Y transformers,
 * and puts the boxes, medians, whiskers and labels into separate lists. It then hands those lists
 * to the chart's BoxPlotObject. The label helpers place a TextShape inside or outside a given
 * rectangle. They read their text settings from a static Paint that generatePlotSeries sets again
 * for each data set.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.BarRangePlotOption;
import com.zoho.charts.plot.plotdata.BoxPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.custom.WhiskerShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This class is used to generate the shapes required for the visualization of the box plot
 */
@Deprecated
public class BoxPlotShapeGeneratorDeprecated extends TextShapeGenerator {

    /**
     * Shared by every call of this class; the label helpers copy its text size, color and typeface
     * into each TextShape, so it must be set up for the current data set before any label is
     * generated.
     */
    private static final Paint LABEL_PAINT = new Paint();
    private static final Rect LABEL_BOUND = new Rect();
    /**
     * Output buffer reused by generateLabelInside for the measured label size; it is overwritten
     * on each call.
     */
    private static final FSize LABEL_SIZE = FSize.getInstance(0f, 0f);
    /**
     * Reused rectangle through which the box, median and whisker geometry is passed to
     * generateLabelForBar; each label rewrites all four edges before use.
     */
    private static final RectF LABEL_RECT = new RectF();

    /**
     * To generate the label for bar series
     *
     * @param inverted   is inverted
     * @param horizontal is rotated
     * @param rect       rectangle drawn for the bar
     * @param value      value corresponds to the bar
     * @param label      label of the value
     * @param space      space from the border of the rect
     * @param drawAbove  is draw the label outside the bar
     * @param checkFit   whether to fall back to an outside label when the label does not fit inside
     * @return label shape
     */
    public static TextShape generateLabelForBar(boolean inverted, boolean horizontal, RectF rect, Double value, String label, float space, boolean drawAbove, boolean checkFit) {

        // Outside placement is chosen directly; inside placement can still fall back to outside
        // when checkFit is set and the text does not fit.
        if (drawAbove) {
            return generateLabelOutside(inverted, horizontal, rect, value, label, space);
        } else {
            return generateLabelInside(inverted, horizontal, rect, value, label, space, checkFit);
        }
    }

    /***
     * To generate the label inside the bar
     * @param inverted is the axis inverted
     * @param horizontal is Bar plotted horizontally
     * @param rect rect to draw the label
     * @param value value based on this the position of the label is set
     * @param label label to draw
     * @param space space from the border of the rect
     * @param checkFit whether to fall back to an outside label when the label does not fit inside
     * @return returns the generated label shape
     */
    private static TextShape generateLabelInside(boolean inverted, boolean horizontal, RectF rect, Double value, String label, float space, boolean checkFit) {

        //Calculate the total text field size
        LABEL_PAINT.getTextBounds(label, 0, label.length(), LABEL_BOUND);
        // The label's pixel bounds from the shared paint, so the size depends on the text size set
        // last on LABEL_PAINT.
        float bw = LABEL_BOUND.width();
        float bh = LABEL_BOUND.height();

        //Get size of the rotate text with the help of its width height and rotate angle
        Utils.getSizeOfRotatedRectangleByDegrees(bw, bh, 0f, LABEL_SIZE);
        FSize fSize = LABEL_SIZE;

        // Compares the bar's extent along the value axis with the text extent plus the gap. For
        // example, a vertical bar 20 px tall with text 14 px tall and space 4 keeps the label
        // inside (20 ≥ 18), while a 16 px bar moves it outside.
        if (checkFit) {
            //Check if the text is fit inside the bar(return outside if otherside)
            if (!horizontal) {
                if (Math.abs(rect.height()) < fSize.height + space) {
                    return generateLabelOutside(inverted, horizontal, rect, value, label, space);
                }
            } else {
                if (Math.abs(rect.width()) < fSize.width + space) {
                    return generateLabelOutside(inverted, horizontal, rect, value, label, space);
                }
            }
        }

        MPPointF anchor;
        //Get the anchor point to text
        float y, x;
        if (!horizontal) {
            // A positive value on a normal axis, or a negative value on an inverted one, puts the
            // text just past the top (or left) edge towards the inside. Zero and all other cases
            // use the bottom (or right) edge with the opposite anchor.
            if ((!inverted && value > 0) || (inverted && value < 0)) {
                y = rect.top + space;
                anchor = new MPPointF(0.5f, 0f);
            } else {
                y = rect.bottom - space;
                anchor = new MPPointF(0.5f, 1f);
            }
            x = rect.centerX();
        } else {
            if ((!inverted && value > 0) || (inverted && value < 0)) {
                x = rect.left + space;
                anchor = new MPPointF(0f, 0.5f);
            } else {
                x = rect.right - space;
                anchor = new MPPointF(1f, 0.5f);
            }
            y = rect.centerY();
        }

        //finally create the shape with the generated values
        TextShape textShape = TextShapeGenerator.generateShapeForTextAt(label, x, y, anchor, 0, Float.NaN, LABEL_PAINT);
        // The text style is copied from LABEL_PAINT at this moment, so a later change to the paint
        // does not affect shapes already made.
        textShape.setRotationAngle(0);
        textShape.setTextSize(LABEL_PAINT.getTextSize());
        textShape.setTypeface(LABEL_PAINT.getTypeface());
        textShape.setColor(LABEL_PAINT.getColor());
        return textShape;
    }

    /***
     * To generate the label outside the bar
     * @param inverted is the axis inverted
     * @param horizontal is Bar plotted horizontally
     * @param rect rect to draw the label
     * @param value value based on this the position of the label is set
     * @param label label to draw
     * @param space space from the border of the rect
     * @return returns the generated label shape
     */
    private static TextShape generateLabelOutside(boolean inverted, boolean horizontal, RectF rect, Double value, String label, float space) {

        MPPointF anchor;
        //Get the anchor point to text
        float y, x;
        if (!horizontal) {
            // Here zero counts with the positive side (>= 0), unlike the inside placement, so a
            // zero value is labelled past the top (or left) edge. The anchor is flipped so the
            // text extends away from the rectangle.
            if ((!inverted && value >= 0) || (inverted && value <= 0)) {
                y = rect.top - space;
                anchor = new MPPointF(0.5f, 1f);
            } else {
                y = rect.bottom + space;
                anchor = new MPPointF(0.5f, 0f);
            }
            x = rect.centerX();
        } else {
            if ((!inverted && value >= 0) || (inverted && value <= 0)) {
                x = rect.left - space;
                anchor = new MPPointF(1f, 0.5f);
            } else {
                x = rect.right + space;
                anchor = new MPPointF(0f, 0.5f);
            }
            y = rect.centerY();
        }

        //finally create the shape with the generated values
        TextShape textShape = TextShapeGenerator.generateShapeForTextAt(label, x, y, anchor, 0, Float.NaN, LABEL_PAINT);
        textShape.setRotationAngle(0);
        textShape.setTextSize(LABEL_PAINT.getTextSize());
        textShape.setTypeface(LABEL_PAINT.getTypeface());
        textShape.setColor(LABEL_PAINT.getColor());
        return textShape;
    }

    /**
     * To generate the data series shapes
     *
     * @param chart current chart object
     */
    public static void generatePlotSeries(ZChart chart) {
        // Without a box plot object there is nowhere to store shapes, so nothing is generated.
        BoxPlotObject boxPlotObject = (BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        if (boxPlotObject == null) {
            return;
        }
        BoxPlotOptions options = (BoxPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BOXPLOT);

        // Missing plot options fall back to a default BoxPlotOptions, so the option reads below
        // never see null.
        if (options == null) {
            options = new BoxPlotOptions();
        }
        List<DataSet> dataSetList = chart.getData().getDataSetByType(ZChart.ChartType.BOXPLOT);

        PlotSeries bpSeries = new PlotSeries();
        ArrayList<IShape> barShapes = new ArrayList<>();
        ArrayList<LineShape> bpMedianShapes = new ArrayList<>();
        ArrayList<WhiskerShape> whiskerShapes = new ArrayList<>();
        ArrayList<IShape> subShapes = new ArrayList<>();
        ArrayList<IShape> labelShapes = new ArrayList<>();

        //only an empty series is set when no box plot data set has visible data
        boolean hasVisibleData = false;
        // Stops at the first box plot data set that has visible data.
        for (DataSet set : dataSetList) {
            if (set.isNotEmptyAndVisible()) {
                hasVisibleData = true;
                break;
            }
        }
        // In this case only the series is replaced with an empty one. The median, whisker and
        // component label lists on the box plot object are not touched.
        if (!hasVisibleData) {
            bpSeries.setShapeList(barShapes);
            boxPlotObject.setBoxPlotSeries(bpSeries);
            return;
        }

        // Any exception inside the try block, such as a failed number parse, is logged. The shapes
        // collected up to that point are still stored on the box plot object below.
        try {
            Transformer xTransformer = chart.getXTransformer();
            boolean horizontal = chart.isRotated();
            double base = 0;
            // The base line value stands in for a missing upper or lower Y value later on.
            if (chart.getBaseLine() != null) {
                base = chart.getBaseLine().value;
            }
            //get all chart objects and draw the bar shape based on a rotate property
            HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> yValuesForEveryXValueForAxes = chart.getFinalYDataValues();

            ViewPortHandler mViewPortHandler = chart.getViewPortHandler();
            // Half the box width in domain (X value) units, used to find the box's left and right
            // edges around each X value.
            float halfBarWidth = options.fBarWidth / 2f;
            float width, height;
            float labelOffset = Utils.convertDpToPixel(4f);
            // A median or whisker is drawn only when it is enabled and its data index is
            // non-negative; the index selects the value in each entry's objectData.
            boolean drawMedian = options.isMedianEnabled && options.medianDataIndex >= 0;
            boolean drawMaxWhisker = options.isWhiskersEnabled && options.maxWhiskersDataIndex >= 0;
            boolean drawMinWhisker = options.isWhiskersEnabled && options.minWhiskersDataIndex >= 0;
            // In OVERLAY mode, whiskers are drawn only as a pair: if either one is unavailable,
            // both are turned off.
            if (options.whiskerShowOn == BarRangePlotOption.ShowType.OVERLAY) {
                if (!drawMaxWhisker || !drawMinWhisker) {
                    drawMaxWhisker = false;
                    drawMinWhisker = false;
                }
            }

            boolean drawAbove = options.isDrawValueAboveBar();

            // Width of one category slot in pixels. For example, fBarWidth 0.6 and fBarSpace 0.4
            // with 50 px per domain unit give 50 px, and whiskersBandWidth 0.5 then gives
            // whiskerWidth 12.5, so each whisker cap is 25 px wide. The width variable is reused
            // for each box later, after whiskerWidth has been taken from it.
            width = options.fBarWidth + options.fBarSpace;
            width *= xTransformer.getPixelRangeForDomainValue(1);

            float whiskerWidth = (options.whiskersBandWidth / 2.0f) * width;

            boolean whiskerOnOverlay = false;

            // In overlay mode with a median index, whiskers connect to the median pixel instead of
            // the box edges. The median value is then read even when the median line itself is
            // disabled.
            if (drawMaxWhisker || drawMinWhisker) {
                if (options.whiskerShowOn == BarRangePlotOption.ShowType.OVERLAY && options.medianDataIndex >= 0) {
                    whiskerOnOverlay = true;
                }
            }

            //for every box plot data set
            for (int dataSetIndex = 0; dataSetIndex < chart.getData().getDataSetCount(); dataSetIndex++) {
                // Data sets are walked by their index in the whole chart data, because that index
                // is the key into the per-axis value map.
                DataSet dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                if (dataSet.chartType != ZChart.ChartType.BOXPLOT || dataSet.isEmptyOrHidden()) {
                    continue;
                }
                boolean drawValues = dataSet.isDrawValuesEnabled();
                boolean inverted = chart.isInverted(dataSet.getAxisIndex());
                // The shared label paint is set before the visibility check and before any label
                // of this data set is built.
                LABEL_PAINT.setTextSize(dataSet.getValueTextSize());
                LABEL_PAINT.setColor(dataSet.getValueTextColor());
                LABEL_PAINT.setTypeface(dataSet.getValueTypeface());

                if (!dataSet.isVisible()) {
                    continue;
                }
                Transformer tr = chart.getYTransformer(dataSet.getAxisIndex());

                // The value map is keyed first by axis index, then by data set index, then by X
                // index. A data set with no entry for its index is skipped.
                LinkedHashMap<Integer, double[]> stackValueMap = yValuesForEveryXValueForAxes.get(dataSet.getAxisIndex()).get(dataSetIndex);

                if (stackValueMap == null) {
                    continue;
                }

                ValueFormatter valueFormatter = dataSet.getValueFormatter();
                IShapeRenderer renderer = null;
                // An optional custom renderer from the data set option is attached to every box of
                // this data set.
                AxisChartDataSetOption axisChartDataSetOption = (AxisChartDataSetOption) dataSet.getDataSetOption();
                if (axisChartDataSetOption != null) {
                    renderer = axisChartDataSetOption.shapeRenderer;
                }

                float medianValue;
                float whiskersMin;
                float whiskersMax;
                for (Integer xIndex : stackValueMap.keySet()) {
                    double[] yValues = stackValueMap.get(xIndex);

                    if (xIndex < 0) {
                        continue;
                    }
                    Entry e = dataSet.getEntryForIndex(xIndex);

                    // Each value array holds the X value at [0], the upper Y value at [1] and the
                    // lower Y value at [2].
                    double xValue = yValues[0];

                    if (e == null) {
                        continue;
                    }
                    if (Double.isNaN(xValue)) {
                        continue;
                    }

                    //calculate the x axis position of the bar
                    float left = xTransformer.getPixelForValue(xValue - halfBarWidth);
                    float right = xTransformer.getPixelForValue(xValue + halfBarWidth);

                    // The transformer may map larger X values to smaller pixels, so the edges are
                    // ordered to keep left ≤ right and widthBar ≥ 0.
                    if (left > right) {
                        float temp = left;
                        left = right;
                        right = temp;
                    }
                    float widthBar = right - left;

                    BarShape barShape = new BarShape();

                    double upperValue = yValues[1];
                    double lowerValue = yValues[2];

                    float upper;
                    float lower;
                    float upperValPixel;
                    float lowerValPixel;
                    // With either end missing, the missing end is replaced by the base value and
                    // only the pixel ends are computed for the whiskers to connect to. The box
                    // shape keeps its default geometry and gets no value labels.
                    if (Double.isNaN(upperValue) || Double.isNaN(lowerValue)) {
                        if (Double.isNaN(upperValue)) {
                            upperValue = base;
                        }

                        upperValPixel = tr.getPixelForValue(upperValue);

                        if (Double.isNaN(lowerValue)) {
                            lowerValue = base;
                        }
                        lowerValPixel = tr.getPixelForValue(lowerValue);
                    } else {

                        upperValPixel = tr.getPixelForValue(upperValue);
                        lowerValPixel = tr.getPixelForValue(lowerValue);

                        upper = upperValPixel;
                        lower = lowerValPixel;

                        // Puts the smaller pixel in upper, so h is the box's extent along the
                        // value axis whatever the value order or axis direction.
                        if (lower < upper) {
                            float temp = upper;
                            upper = lower;
                            lower = temp;
                        }
                        float h = lower - upper;

                        // The box's extent along the category axis, used for the viewport test
                        // below.
                        float leftBound = left;
                        if (widthBar < 0) {
                            leftBound = left + widthBar;
                        }
                        float rightBound;
                        if (widthBar < 0) {
                            rightBound = left;
                        } else {
                            rightBound = left + widthBar;
                        }
                        boolean cancel = false;

                        // A box outside the visible area skips the whole entry, including its
                        // median and whiskers. When rotated, the category extent lies on the
                        // vertical axis, so the top and bottom bounds are tested instead.
                        if (!horizontal) {
                            if (!mViewPortHandler.isInBoundsLeft(rightBound))
                                cancel = true;
                            if (!mViewPortHandler.isInBoundsRight(leftBound))
                                cancel = true;
                        } else {
                            if (!mViewPortHandler.isInBoundsTop(rightBound))
                                cancel = true;
                            if (!mViewPortHandler.isInBoundsBottom(leftBound))
                                cancel = true;
                        }
                        if (cancel) {
                            continue;
                        }
                        float y = upper;
                        float x = left;

                        height = h;
                        width = widthBar;
                        // Rotation swaps the axes. For example, left 40, right 60, upper 120 and
                        // lower 200 give x 40, y 120, width 20 and height 80 when upright, but x
                        // 120, y 40, width 80 and height 20 when rotated.
                        if (horizontal) {

                            x = upper;
                            y = left;
                            width = h;
                            height = widthBar;
                        }

                        barShape.setX(x);
                        barShape.setY(y);
                        barShape.setWidth(width);
                        barShape.setHeight(height);

                        //set common properties
                        barShape.setLabel("bar");
                        barShape.setData(e);
                        barShape.setColor(chart.getColor(dataSet, e));

                        //calculate the label position and create a text shape
                        if (drawValues) {

                            // The larger of the two values labels the box's own rectangle, on the
                            // side that drawAbove selects, and falls back to outside when it does
                            // not fit.
                            double tempUpperValue = Math.max(upperValue, lowerValue);
                            String valueText = valueFormatter.getFormattedValue(e, tempUpperValue);

                            if (valueText != null) {

                                //dynamically provide the label rect, when creating the label
                                LABEL_RECT.left = barShape.getX();
                                LABEL_RECT.top = barShape.getY();
                                LABEL_RECT.right = barShape.getX() + barShape.getWidth();
                                LABEL_RECT.bottom = barShape.getY() + barShape.getHeight();
                                TextShape labelShape = generateLabelForBar(inverted, horizontal, LABEL_RECT, tempUpperValue, valueText, labelOffset, drawAbove, true);
                                subShapes.add(labelShape);
                            }

                            double tempLowerValue = Math.min(upperValue, lowerValue);
                            String valueText2 = valueFormatter.getFormattedValue(e, tempLowerValue);

                            if (valueText2 != null) {

                                // For the smaller value the rectangle is flipped (left and right
                                // swapped, top and bottom swapped), and the opposite drawAbove is
                                // passed. This way the edge that the placement formulas measure
                                // from becomes the box's opposite edge.
                                LABEL_RECT.right = barShape.getX();
                                LABEL_RECT.bottom = barShape.getY();
                                LABEL_RECT.left = barShape.getX() + barShape.getWidth();
                                LABEL_RECT.top = barShape.getY() + barShape.getHeight();

                                TextShape labelShape2 = generateLabelForBar(inverted, horizontal, LABEL_RECT, tempLowerValue, valueText2, labelOffset, !drawAbove, true);
                                subShapes.add(labelShape2);
                            }


                        }

                    }
                    float medianPixel = 0;
                    // The median pixel is needed either to draw the median line or to anchor
                    // overlay whiskers.
                    if (drawMedian || whiskerOnOverlay) {

                        // The median is read by parsing the string form of the entry's objectData
                        // item. A non-numeric item throws, which ends generation through the outer
                        // catch.
                        double medianValueD = Double.parseDouble(e.objectData.get(options.medianDataIndex).toString());
                        medianValue = tr.getPixelForValue(medianValueD);
                        medianPixel = medianValue;

                        if (drawMedian) {
                            LineShape medianLineShape = new LineShape();
                            // The median line spans the full box width at the median's pixel
                            // position; when rotated, the coordinates are swapped.
                            if (!horizontal) {
                                medianLineShape.setStartX(left);
                                medianLineShape.setEndX(right);
                                medianLineShape.setStartY(medianValue);
                                medianLineShape.setEndY(medianValue);
                            } else {
                                medianLineShape.setStartY(left);
                                medianLineShape.setEndY(right);
                                medianLineShape.setStartX(medianValue);
                                medianLineShape.setEndX(medianValue);
                            }

                            //set common properties
                            medianLineShape.setStrokeWidth(options.medianStrokeWidth);
                            medianLineShape.setColor(options.medianColor);
                            medianLineShape.setData(e);

                            bpMedianShapes.add(medianLineShape);

                            String valueText = valueFormatter.getFormattedValue(e, medianValueD);
                            //calculate the label position and create a text shape
                            if (options.drawMedianValueEnabled && valueText != null) {

                                // The rectangle is the median line itself, so it has zero extent
                                // along the value axis. The label is always placed outside, with
                                // no fit check.
                                LABEL_RECT.left = medianLineShape.getStartX();
                                LABEL_RECT.top = medianLineShape.getStartY();
                                LABEL_RECT.right = medianLineShape.getEndX();
                                LABEL_RECT.bottom = medianLineShape.getEndY();

                                TextShape labelShape = generateLabelForBar(inverted, horizontal, LABEL_RECT, medianValueD, valueText, labelOffset, true, false);
                                labelShapes.add(labelShape);
                            }
                        }
                    }

                    // Centre of the box along the category axis; the whisker caps and their
                    // connecting lines are centred on it.
                    float middleOfBox = (left + right) / 2f;
                    //calculate Whisker line
                    double minWhiskerDouble = drawMinWhisker ? Double.parseDouble(e.objectData.get(options.minWhiskersDataIndex).toString()) : Double.NaN;
                    double maxWhiskerDouble = drawMaxWhisker ? Double.parseDouble(e.objectData.get(options.maxWhiskersDataIndex).toString()) : Double.NaN;

                    if (drawMinWhisker) {

                        WhiskerShape minWhiskerShape = new WhiskerShape();

                        whiskersMin = tr.getPixelForValue(minWhiskerDouble);

                        //set common properties
                        minWhiskerShape.setStartX(horizontal ? whiskersMin : middleOfBox - whiskerWidth);
                        minWhiskerShape.setEndX(horizontal ? whiskersMin : middleOfBox + whiskerWidth);
                        minWhiskerShape.setStartY(horizontal ? middleOfBox - whiskerWidth : whiskersMin);
                        minWhiskerShape.setEndY(horizontal ? middleOfBox + whiskerWidth : whiskersMin);

                        // In overlay mode the connection runs to the median pixel; otherwise it
                        // runs to the pixel of the lower value ([2]), which is not necessarily the
                        // smaller one.
                        minWhiskerShape.setConnectToX(horizontal ? whiskerOnOverlay ? medianPixel : lowerValPixel : middleOfBox);
                        minWhiskerShape.setConnectToY(horizontal ? middleOfBox : whiskerOnOverlay ? medianPixel : lowerValPixel);

                        minWhiskerShape.setColor(options.whiskersColor);
                        minWhiskerShape.setStrokeWidth(options.whiskersStrokeWidth);
                        minWhiskerShape.setData(e);

                        minWhiskerShape.setLabel("min_whisker_line");
                        whiskerShapes.add(minWhiskerShape);

                        String valueText = valueFormatter.getFormattedValue(e, minWhiskerDouble);
                        //calculate the label position and create a text shape
                        if (options.drawWhiskersValueEnabled && valueText != null) {

                            LABEL_RECT.left = minWhiskerShape.getStartX();
                            LABEL_RECT.top = minWhiskerShape.getStartY();
                            LABEL_RECT.right = minWhiskerShape.getEndX();
                            LABEL_RECT.bottom = minWhiskerShape.getEndY();

                            // The label goes outside only when the min whisker value exceeds the
                            // max. For example, min 5 and max 12 give false and an inside
                            // placement without a fit check; with the max whisker off, the NaN
                            // comparison is also false.
                            TextShape labelShape = generateLabelForBar(inverted, horizontal, LABEL_RECT, minWhiskerDouble, valueText, labelOffset, minWhiskerDouble > maxWhiskerDouble, false);
                            labelShapes.add(labelShape);
                        }
                    }
                    if (drawMaxWhisker) {

                        WhiskerShape maxWhiskerShape = new WhiskerShape();

                        // Same geometry as the min whisker, but at the max value's pixel,
                        // connecting to the upper value's pixel ([1]) or to the median.
                        whiskersMax = tr.getPixelForValue(maxWhiskerDouble);

                        //set common properties
                        maxWhiskerShape.setStartX(horizontal ? whiskersMax : middleOfBox - whiskerWidth);
                        maxWhiskerShape.setEndX(horizontal ? whiskersMax : middleOfBox + whiskerWidth);
                        maxWhiskerShape.setStartY(horizontal ? middleOfBox - whiskerWidth : whiskersMax);
                        maxWhiskerShape.setEndY(horizontal ? middleOfBox + whiskerWidth : whiskersMax);

                        maxWhiskerShape.setConnectToX(horizontal ? whiskerOnOverlay ? medianPixel : upperValPixel : middleOfBox);
                        maxWhiskerShape.setConnectToY(horizontal ? middleOfBox : whiskerOnOverlay ? medianPixel : upperValPixel);

                        maxWhiskerShape.setColor(options.whiskersColor);
                        maxWhiskerShape.setStrokeWidth(options.whiskersStrokeWidth);
                        maxWhiskerShape.setData(e);

                        maxWhiskerShape.setLabel("max_whisker_horizontal_line");
                        whiskerShapes.add(maxWhiskerShape);

                        String valueText = valueFormatter.getFormattedValue(e, maxWhiskerDouble);
                        //calculate the label position and create a text shape
                        if (options.drawWhiskersValueEnabled && valueText != null) {

                            LABEL_RECT.left = maxWhiskerShape.getStartX();
                            LABEL_RECT.top = maxWhiskerShape.getStartY();
                            LABEL_RECT.right = maxWhiskerShape.getEndX();
                            LABEL_RECT.bottom = maxWhiskerShape.getEndY();

                            // Outside placement is used only when max exceeds min. With the min
                            // whisker off, comparing with NaN gives false, so the label is placed
                            // inside.
                            TextShape labelShape = generateLabelForBar(inverted, horizontal, LABEL_RECT, maxWhiskerDouble, valueText, labelOffset, maxWhiskerDouble > minWhiskerDouble, false);
                            labelShapes.add(labelShape);
                        }
                    }
                    // Only a non-null renderer is set, so boxes of data sets without one keep
                    // their default renderer.
                    if (renderer != null) {
                        barShape.setRenderer(renderer);
                    }

                    // Every entry that gets past the skips is added, including one with missing
                    // values whose box has no geometry.
                    barShapes.add(barShape);

                }
            }

        } catch (Exception e) {
            // String.valueOf keeps a null exception message from reaching Log.e as null.
            Log.e("generating bar series", String.valueOf(e.getMessage()));
        }

        // Boxes and their value labels go into the series, while medians, whiskers and component
        // labels are stored as separate lists on the box plot object.
        bpSeries.setShapeList(barShapes);
        bpSeries.setSubShapes(subShapes);
        boxPlotObject.setBoxPlotSeries(bpSeries);
        boxPlotObject.setMedianShapes(bpMedianShapes);
        boxPlotObject.setWhiskersShapes(whiskerShapes);
        boxPlotObject.setComponentLabelShapes(labelShapes);
    }

    /**
     * To generate the plot shapes for box plot
     *
     * @param chart current chart object
     */
    public static void generatePlotShapes(ZChart chart) {
        // Shape generation for this chart type consists only of building the series.
        generatePlotSeries(chart);
    }
}
