/*
 * Turns bar-range and box-plot data into drawable shapes: one bar per entry spanning its low and
 * high values, optional whisker caps and stems, box-plot median lines, and text labels for values.
 * generatePlotSeries walks the chart's datasets of the requested type and reads each entry's x,
 * low and high from the chart's precomputed y-value map. It maps them to pixels through the x
 * transformer and the axis-specific y transformer, and swaps the pixel axes when the chart is
 * rotated. Bars go into the returned PlotSeries and labels into its sub-shapes, while whiskers and
 * medians are set on the plot object. The label helpers share static Paint, Rect, FSize and RectF
 * scratch objects, so LABEL_PAINT must already carry the dataset's text size, color and typeface
 * before they are called.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.BarRangePlotOption;
import com.zoho.charts.plot.plotdata.BoxPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.BarRangePlotObject;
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
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static methods; it extends TextShapeGenerator and builds every label through its
 * generateDataLabelsWithinViewPort.
 */
public class BarRangeShapeGenerator extends TextShapeGenerator {

    /**
     * Scratch paint shared by all label helpers; generatePlotSeries sets its text size, color and
     * typeface per dataset, and the helpers copy those three values onto each TextShape they
     * return.
     */
    private static final Paint LABEL_PAINT = new Paint();
    /**
     * Receives the text bounds measured by getTextBounds and is overwritten by every label call.
     */
    private static final Rect LABEL_BOUND = new Rect();
    /**
     * Filled by Utils.getSizeOfRotatedRectangleByDegrees; with angle 0 it holds the plain text
     * width and height, which generateLabelInside compares against the bar's thickness.
     */
    private static final FSize LABEL_SIZE = FSize.getInstance(0, 0);
    /**
     * Reused rectangle that generatePlotSeries fills with a bar, median or whisker extent right
     * before handing it to a label helper; its contents only matter for that one call.
     */
    private static final RectF LABEL_RECT = new RectF();

    /**
     * Builds the BAR_RANGE series and stores it on the chart's plot object; the cast requires the
     * object registered for BAR_RANGE to be a BarRangePlotObject.
     */
    public static void generatePlotShapes(ZChart chart) {
        HashMap<ZChart.ChartType, IPlotObject> plotObjects = chart.getPlotObjects();
        ZChart.ChartType barRange = ZChart.ChartType.BAR_RANGE;
        ((BarRangePlotObject) plotObjects.get(barRange)).setBarRangePlotSeries(generatePlotSeries(chart, barRange));
    }

    /**
     * Returns bars and data labels for ctype (BAR_RANGE or BOXPLOT); as side effects it sets the
     * whisker shapes on the plot object and, for BOXPLOT, the median lines. For BOXPLOT the same
     * option object is read both as BarRangePlotOption and as BoxPlotOptions.
     */
    public static PlotSeries generatePlotSeries(ZChart chart, ZChart.ChartType ctype) {

        BarRangePlotObject barRangePlotObject = (BarRangePlotObject) chart.getPlotObjects().get(ctype);
        BarRangePlotOption barRangePlotOption = (BarRangePlotOption) chart.getPlotOptions().get(ctype);

        // Non-null only for box plots; it gates the median code and suppresses the
        // range-difference label.
        BoxPlotOptions boxPlotOptions = (ctype == ZChart.ChartType.BOXPLOT) ? ((BoxPlotOptions) barRangePlotOption) : null;

        List<DataSet> dataSetList = chart.getData().getDataSetByType(ctype);
        PlotSeries plotSeries = new PlotSeries();
        // Accumulators shared by all datasets of this type, so bars, medians, whiskers and labels
        // from every dataset end up in the same lists.
        ArrayList <IShape> shapeList = new ArrayList<>();
        ArrayList <LineShape>  medianShapeList = new ArrayList<>();
        ArrayList <WhiskerShape>  whiskersList = new ArrayList<>();
        ArrayList <IShape> dataLabels = new ArrayList<>();

        // Acts as a guard: the first non-empty visible dataset of this type starts one pass over
        // all of the chart's datasets by index and returns. If none qualifies, the series is
        // returned with an empty shape list and the plot object's whiskers and medians are left
        // untouched.
        for (DataSet dataset : dataSetList) {
            if (dataset.isNotEmptyAndVisible()) {
                Transformer trans = chart.getXTransformer();
                // Used only when an entry lacks its low or high value; without a configured
                // baseline it is 0.
                double baseline = chart.getBaseLine() != null ? chart.getBaseLine().value : 0;

                // Half the bar width in x-domain units; with fBarWidth 0.8 and an x of 3 the bar
                // spans 2.6 to 3.4 before pixel mapping.
                float barWidth = (barRangePlotOption.fBarWidth) / 2;

                boolean enableRotation = chart.isRotated();
                HashMap yDataValuesArray = chart.getFinalYDataValues();
                ViewPortHandler mViewPortHandler = chart.getViewPortHandler();
                // The gap between a bar edge and its label, 4 dp converted to pixels.
                float padding = Utils.convertDpToPixel(4);

                boolean wishkerEnabled = barRangePlotOption.isWhiskersEnabled;
                boolean minWhiskerEnabled = wishkerEnabled && barRangePlotOption.minWhiskersDataIndex >= 0;
                boolean maxWhiskerEnabled = wishkerEnabled && barRangePlotOption.maxWhiskersDataIndex >= 0;
                // OVERLAY only draws whiskers when both the min and max data indexes are set; if
                // either is missing both are switched off, so connectWhiskers below implies both
                // whiskers are on.
                if(barRangePlotOption.whiskerShowOn == BarRangePlotOption.ShowType.OVERLAY && (!minWhiskerEnabled || !maxWhiskerEnabled)){
                    minWhiskerEnabled = false;
                    maxWhiskerEnabled = false;
                }

                // True puts the max label outside the bar and the min label inside; false reverses
                // this, through the placeOutside flag of generateLabelForBar.
                boolean labelOnTop = (barRangePlotOption.labelPosition == BarPlotOptions.LabelPosition.TOP);

                float barData = trans.getPixelRangeForDomainValue(1);// pixel width of one domain unit
                float barWidthForLabel = (barRangePlotOption.fBarWidth + barRangePlotOption.fBarSpace) * barData;// pixel width of a bar slot including its spacing
                // Example: with 50 px per domain unit, fBarWidth 0.6 and fBarSpace 0.4 the slot is
                // 50 px; a whiskersBandWidth of 0.5 gives a 12.5 px half cap, so each cap is 25 px
                // wide.
                float whiskerCapWidth = (barRangePlotOption.whiskersBandWidth / 2) * barWidthForLabel; // half width of the whisker cap
                // True only in OVERLAY mode; the whisker stems then meet at the median (box plot)
                // or at the midpoint of the two whisker values (bar range) instead of at the bar
                // ends.
                boolean connectWhiskers = (minWhiskerEnabled || maxWhiskerEnabled) && barRangePlotOption.whiskerShowOn == BarRangePlotOption.ShowType.OVERLAY;
                for (int dataindex = 0; dataindex < chart.getData().getDataSetCount(); dataindex++) {
                    DataSet dataSet = chart.getData().getDataSetByIndex(dataindex);
                    // Other chart types and empty or hidden datasets are skipped, but dataindex
                    // still counts them, so it stays aligned with the dataset keys of the y-value
                    // map.
                    if (dataSet.chartType != ctype || dataSet.isEmptyOrHidden()) {
                        continue;
                    }

                    // Gates the range-difference and max/min labels only; median and whisker
                    // labels have their own option flags.
                    boolean isValuesDrawEnabled = dataSet.isDrawValuesEnabled();
                    // Inversion is per axis and flips which bar edge the label helpers treat as
                    // the value's leading side.
                    boolean isInverted = chart.isInverted(dataSet.getAxisIndex());
                    // Configures the shared paint once per dataset; every label helper reads its
                    // size, color and typeface from here.
                    Paint p = LABEL_PAINT;
                    p.setTextSize(dataSet.getValueTextSize());
                    p.setColor(dataSet.getValueTextColor());
                    p.setTypeface(dataSet.getValueTypeface());
                    int dataSetIndex = dataindex;

                    if (dataSet.isVisible()) {
                        Transformer verticalTransformet = chart.getYTransformer(dataSet.getAxisIndex());
                        // The final y values are nested by axis index, then dataset index, then
                        // entry index to {x, low, high}; a dataset missing from this map produces
                        // nothing.
                        LinkedHashMap<Integer, double[]> lineDataObj = (LinkedHashMap<Integer, double[]>) ((HashMap) yDataValuesArray.get(dataSet.getAxisIndex())).get(dataSetIndex);
                        if(lineDataObj == null){
                            continue;
                        }
                        // A null result from this formatter suppresses the matching label.
                        ValueFormatter formatter = dataSet.getValueFormatter();

                        AxisChartDataSetOption dataSetOption = (AxisChartDataSetOption) dataSet.getDataSetOption();
                        // Optional per-dataset renderer, attached to each bar at the end.
                        IShapeRenderer shapeRenderer = dataSetOption != null ? dataSetOption.shapeRenderer : null;

                        RectF chartRect = mViewPortHandler.getContentRect();
                        // align covers every mode except SHOW_ALL: labels are stepped to avoid
                        // overlaps and may be dropped; canStepTop narrows this to ALIGN and is
                        // passed through to ScreenPxMapper.
                        boolean align = ((chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL));
                        boolean canStepTop = (chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN);
                        double yValue;
                        // Iterates in the LinkedHashMap's insertion order; negative keys are
                        // ignored.
                        for (int index : lineDataObj.keySet()) {
                            double [] calXY = lineDataObj.get(index);
                            if (index >= 0) {
                                // An entry the dataset cannot resolve for this key gets no shapes
                                // at all.
                                Entry e = dataSet.getEntryForIndex(index);
                                // calXY[0] is the entry's x position, mapped through the x
                                // transformer; calXY[1] and calXY[2] are the range ends, mapped
                                // through the y transformer.
                                yValue = calXY[0];
                                if(e != null){

                                    // An entry with no x position produces no bar, whiskers or
                                    // labels.
                                    if(Double.isNaN(yValue)){
                                        continue;
                                    }
                                    // left and right pixel edges of the bar around its x value
                                    double xVal2 = yValue - (double) barWidth;
                                    double xVal3 = yValue + (double) barWidth;
                                    float leftx = trans.getPixelForValue(xVal2);
                                    float rightx = trans.getPixelForValue(xVal3);

                                    // Orders the edges without a temporary: with leftx 80 and
                                    // rightx 40, temp is 120, rightx becomes 80 and leftx 40. This
                                    // applies whenever the x transformer maps larger values to
                                    // smaller pixels.
                                    if(leftx > rightx){
                                        float temp = leftx + rightx;
                                        rightx = temp - rightx;
                                        leftx = temp - rightx;
                                    }
                                    // Never negative after the swap above.
                                    float barWidthSize = rightx - leftx;
                                    BarShape barShape = new BarShape();
                                    double yMin = calXY[1];
                                    double yMax = calXY[2];

                                    float rightCoordinate, leftCoordinate, bottomCoordinate, topCoordinate;
                                    // Pixel of the box-plot median or, for BAR_RANGE, of the
                                    // whisker midpoint; OVERLAY whisker stems end here.
                                    float yMedianPixelCoor = 0;

                                    // Only a range with both ends present gets bar geometry and
                                    // value labels; the else branch below only resolves pixel ends
                                    // for the whisker stems.
                                    if(!Double.isNaN(yMin) && !Double.isNaN(yMax)) {

                                        bottomCoordinate = verticalTransformet.getPixelForValue(yMin);
                                        topCoordinate = verticalTransformet.getPixelForValue(yMax);
                                        float y0 = bottomCoordinate;
                                        float y1 = topCoordinate;
                                        // y0 ends up as the smaller pixel and y1 as the larger, by
                                        // the same add-and-subtract swap; pixels 300 and 120 give
                                        // y0 120 and y1 300, whatever the axis direction or
                                        // inversion.
                                        if (y1 < y0) {
                                            float h = y1 + y0;
                                            y1 = h - y1;
                                            y0 = h - y1;
                                        }
                                        float topFromMax = y0;
                                        float botFromMin = y1;

                                        // barWidthSize cannot be negative here, so these resolve
                                        // to leftx and leftx plus the width; they are the edges
                                        // used for culling.
                                        leftCoordinate = barWidthSize < 0 ? leftx + barWidthSize : leftx;
                                        rightCoordinate = barWidthSize < 0 ? leftx : leftx + barWidthSize;

                                        // Rotated charts run the domain vertically, so the
                                        // viewport's top and bottom are checked; an entry whose
                                        // bar lies wholly outside is skipped with no shapes or
                                        // labels.
                                        if (enableRotation) {
                                            if (!mViewPortHandler.isInBoundsTop(rightCoordinate) || !mViewPortHandler.isInBoundsBottom(leftCoordinate)) {// outside the viewport
                                                continue;
                                            }
                                        } else {
                                            if (!mViewPortHandler.isInBoundsLeft(rightCoordinate) || !mViewPortHandler.isInBoundsRight(leftCoordinate)) {// outside the viewport
                                                continue;
                                            }
                                        }
                                        // Pixel length of the range; y0 120 and y1 300 give 180.
                                        float barHeight = botFromMin - topFromMax;
                                        // Rotation swaps the roles: the value axis runs along x,
                                        // so the range becomes the width and the domain slot the
                                        // height.
                                        if (enableRotation) {
                                            barShape.setX(topFromMax);
                                            barShape.setY(leftx);
                                            barShape.setWidth(barHeight);
                                            barShape.setHeight(barWidthSize);
                                        } else {
                                            barShape.setX(leftx);
                                            barShape.setY(topFromMax);
                                            barShape.setWidth(barWidthSize);
                                            barShape.setHeight(barHeight);
                                        }

                                        barShape.setLabel("bar");
                                        barShape.setData(e);
                                        barShape.setColor(chart.getColor(dataSet, e));

                                        if (isValuesDrawEnabled) {
                                            // Box plots never show the range-difference label;
                                            // they take the separate max and min labels instead.
                                            if(barRangePlotOption.isDrawRangeDifferenceValue && boxPlotOptions == null){
                                                // Absolute length of the range: low 12 and high 30
                                                // give 18, as does the reverse order.
                                                double value = Math.max(yMin, yMax) - Math.min(yMin, yMax);
                                                String rangeDiffValue = formatter.getFormattedValue(e, value);
                                                if (rangeDiffValue != null) {
                                                    RectF rect = LABEL_RECT;
                                                    // Shapes the rect so generateCenterLabelForBar lands
                                                    // on the bar's middle: rotated, rect.left is the
                                                    // horizontal center and centerY the vertical one;
                                                    // unrotated, the overrides below put rect.bottom at
                                                    // the vertical middle while centerX stays at the
                                                    // horizontal middle.
                                                    rect.left = barShape.getX() + (barShape.getWidth()/2);
                                                    rect.top = barShape.getY();
                                                    rect.right = barShape.getX() + barShape.getWidth();
                                                    rect.bottom = barShape.getY() + barShape.getHeight();

                                                    if (!enableRotation) {
                                                        rect.bottom = barShape.getY() + (barShape.getHeight() / 2);
                                                        rect.left = barShape.getX();
                                                    }

                                                    TextShape label = generateCenterLabelForBar(isInverted, enableRotation, rect, value, rangeDiffValue, mViewPortHandler);
                                                    // When aligning, a label that stepAndPositionForBar
                                                    // cannot place (it returns null) is dropped.
                                                    if (align) {
                                                        if (ScreenPxMapper.stepAndPositionForBar(label, chartRect, 2, false, canStepTop) != null) {
                                                            dataLabels.add(label);
                                                        }
                                                    } else {
                                                        dataLabels.add(label);
                                                    }
                                                }
                                            } else {
                                                Point labelOffset;
                                                // Anchors for remembered offsets: pos is computed
                                                // from leftx and the pixel of yMin, posForLabels
                                                // from leftx and the pixel of yMax.
                                                MPPointF pos = MPPointF.getInstance();
                                                MPPointF posForLabels = MPPointF.getInstance();
                                                TextShape maxDataLabel, minDataLabel, tmpLabel;
                                                // Takes the larger of the two ends, so the max label
                                                // shows the higher value even when low and high
                                                // arrive swapped.
                                                double value = Math.max(yMin, yMax);
                                                String labelValue = formatter.getFormattedValue(e, value);
                                                if (labelValue != null) {

                                                    // The bar's own rect; the label goes outside or
                                                    // inside by labelOnTop, and an inside label may
                                                    // still move outside when the bar is too thin for
                                                    // the text.
                                                    RectF rect = LABEL_RECT;
                                                    rect.left = barShape.getX();
                                                    rect.top = barShape.getY();
                                                    rect.right = barShape.getX() + barShape.getWidth();
                                                    rect.bottom = barShape.getY() + barShape.getHeight();

                                                    maxDataLabel = generateLabelForBar(isInverted, enableRotation, rect, value, labelValue, padding, labelOnTop, true, mViewPortHandler);
                                                } else {
                                                    maxDataLabel = null;
                                                }

                                                value = Math.min(yMin, yMax);
                                                labelValue = formatter.getFormattedValue(e, value);
                                                if (labelValue != null) {
                                                    // Left/right and top/bottom are swapped so the
                                                    // helpers, which position from rect.top or rect.left
                                                    // for positive values, work from the bar's opposite
                                                    // edge for the min label.
                                                    RectF rect = LABEL_RECT;
                                                    rect.right = barShape.getX();
                                                    rect.bottom = barShape.getY();
                                                    rect.left = barShape.getX() + barShape.getWidth();
                                                    rect.top = barShape.getY() + barShape.getHeight();

                                                    // Uses the opposite placement from the max label, so
                                                    // one label sits outside and the other inside, again
                                                    // allowed to move outside on a thin bar.
                                                    minDataLabel = generateLabelForBar(isInverted, enableRotation, rect, value, labelValue, padding, !labelOnTop, true, mViewPortHandler);
                                                } else {
                                                    minDataLabel = null;
                                                }

                                                // In align modes both labels of an entry are placed
                                                // together, and their positions are learned once and
                                                // replayed on later passes.
                                                if (align) {
                                                    // An entry already marked as skipped gets no max/min
                                                    // labels in this pass.
                                                    if (!ScreenPxMapper.isLabelSkippedForData(dataSet, e)) {
                                                        labelOffset = ScreenPxMapper.getLabelOffsetForBoxPlotLabels(dataSet, e, "y");
                                                        Point labelOffsetLow = ScreenPxMapper.getLabelOffsetForBoxPlotLabels(dataSet, e,"y0");
                                                        pos = Utils.getXYPixelForChart(chart.isRotated(), pos, leftx, bottomCoordinate);
                                                        posForLabels = Utils.getXYPixelForChart(chart.isRotated(), pos, leftx, topCoordinate);
                                                        // First placement: both labels are stepped; if
                                                        // either cannot be placed the entry is marked
                                                        // skipped. Otherwise each label's offset from its
                                                        // anchor is stored, e.g. a label at x 120 with
                                                        // anchor 100 stores 20, and a later pass with anchor
                                                        // 60 draws it at 80.
                                                        if (labelOffset == null && labelOffsetLow == null) {
                                                            tmpLabel = ScreenPxMapper.stepAndPositionForBar(maxDataLabel, chartRect, 2, false, canStepTop);
                                                            minDataLabel = ScreenPxMapper.stepAndPositionForBar(minDataLabel, chartRect, 2, true, canStepTop);
                                                            if (tmpLabel != null && minDataLabel != null) {
                                                                maxDataLabel = tmpLabel;
                                                                ScreenPxMapper.setLabelOffsetForBoxPlotLabels(dataSet, e, "y", new Point(maxDataLabel.getX() - pos.x, maxDataLabel.getY() - pos.y));
                                                                dataLabels.add(maxDataLabel);

                                                                ScreenPxMapper.setLabelOffsetForBoxPlotLabels(dataSet, e, "y0",new Point(minDataLabel.getX() - posForLabels.x, minDataLabel.getY() - posForLabels.y));
                                                                dataLabels.add(minDataLabel);
                                                            } else {
                                                                ScreenPxMapper.skipLabelForData(dataSet, e);
                                                            }
                                                        } else {
                                                            // Later passes reuse the stored offsets instead of
                                                            // stepping again, so the labels keep the same
                                                            // position relative to their anchors between passes.
                                                            maxDataLabel.setX((float) (pos.x + labelOffset.x));
                                                            maxDataLabel.setY((float) (pos.y + labelOffset.y));
                                                            dataLabels.add(maxDataLabel);
                                                            // Recomputes the yMax anchor before the low label's
                                                            // offset is applied to it.
                                                            Utils.getXYPixelForChart(chart.isRotated(), posForLabels, leftx, topCoordinate);

                                                            minDataLabel.setX((float) (posForLabels.x + labelOffsetLow.x));
                                                            minDataLabel.setY((float) (posForLabels.y + labelOffsetLow.y));
                                                            dataLabels.add(minDataLabel);
                                                        }
                                                    }
                                                } else {
                                                    // SHOW_ALL keeps every label that was built, leaving
                                                    // out those the formatter returned null for.
                                                    if (maxDataLabel != null) {
                                                        dataLabels.add(maxDataLabel);
                                                    }
                                                    if (minDataLabel != null) {
                                                        dataLabels.add(minDataLabel);
                                                    }
                                                }
                                            }
                                        }
                                    } else { // missing range ends fall back to the baseline
                                        // A missing end falls back to the baseline, e.g. a high of
                                        // NaN with baseline 0 maps to the pixel of 0; these pixels
                                        // feed the whisker stems below.
                                        if (Double.isNaN(yMin)) {
                                            yMin = baseline;
                                        }
                                        bottomCoordinate = verticalTransformet.getPixelForValue(yMin);
                                        if (Double.isNaN(yMax)) {
                                            yMax = baseline;
                                        }
                                        topCoordinate = verticalTransformet.getPixelForValue(yMax);
                                    }
                                    // The median comes from the entry's objectData at
                                    // medianDataIndex, converted through toString and
                                    // Double.parseDouble, so a non-numeric value there throws
                                    // NumberFormatException.
                                    if(boxPlotOptions != null) {
                                        double yMedian = 0;
                                        boolean medianEnabled = boxPlotOptions.isMedianEnabled && boxPlotOptions.medianDataIndex >= 0;
                                        // The median is also read when whiskers are joined, since
                                        // OVERLAY stems end at its pixel.
                                        if (medianEnabled || connectWhiskers) {
                                            yMedian = Double.parseDouble(e.objectData.get(boxPlotOptions.medianDataIndex).toString());
                                            yMedianPixelCoor = verticalTransformet.getPixelForValue(yMedian);
                                        }

                                        // The median line spans the full bar slot from leftx to
                                        // rightx at the median's pixel, running vertically when
                                        // rotated.
                                        if (medianEnabled) {
                                            MPPointF pts = MPPointF.getInstance();
                                            LineShape lineShape = new LineShape();
                                            if (chart.isRotated()) {
                                                lineShape.setStartY(leftx);
                                                lineShape.setEndY(rightx);
                                                lineShape.setStartX(yMedianPixelCoor);
                                                lineShape.setEndX(yMedianPixelCoor);
                                            } else {
                                                lineShape.setStartX(leftx);
                                                lineShape.setEndX(rightx);
                                                lineShape.setStartY(yMedianPixelCoor);
                                                lineShape.setEndY(yMedianPixelCoor);
                                            }

                                            lineShape.setStrokeWidth(boxPlotOptions.medianStrokeWidth);
                                            lineShape.setColor(boxPlotOptions.medianColor);
                                            lineShape.setData(e);

                                            medianShapeList.add(lineShape);

                                            String medianLegend = formatter.getFormattedValue(e, yMedian);
                                            // The median label is shown only when
                                            // drawMedianValueEnabled is set and the formatter
                                            // returns text; isValuesDrawEnabled does not affect
                                            // it.
                                            if (boxPlotOptions.drawMedianValueEnabled && medianLegend != null) {

                                                // The rect is the median line itself, zero-thick
                                                // along one axis; placeOutside true puts the label
                                                // beyond it.
                                                RectF rect = LABEL_RECT;
                                                rect.left = lineShape.getStartX();
                                                rect.top = lineShape.getStartY();
                                                rect.right = lineShape.getEndX();
                                                rect.bottom = lineShape.getEndY();

                                                TextShape label = generateLabelForBar(isInverted, chart.isRotated(), rect, yMedian, medianLegend, padding, true, false, mViewPortHandler);
                                                if (align) {
                                                    // Same learn-once-then-replay scheme as the max/min
                                                    // labels, keyed by "median"; a failed first
                                                    // placement marks the whole entry skipped.
                                                    Point labelOffset = ScreenPxMapper.getLabelOffsetForBoxPlotLabels(dataSet, e, "median");
                                                    pts = Utils.getXYPixelForChart(chart.isRotated(), pts, leftx, yMedianPixelCoor);
                                                    if (labelOffset == null) {
                                                        label = ScreenPxMapper.stepAndPositionForBar(label, chartRect, 2, false, canStepTop);
                                                        if (label != null) {
                                                            ScreenPxMapper.setLabelOffsetForBoxPlotLabels(dataSet, e, "median", new Point(label.getX() - pts.x, label.getY() - pts.y));
                                                            dataLabels.add(label);
                                                        } else {
                                                            ScreenPxMapper.skipLabelForData(dataSet, e);
                                                        }
                                                    } else {
                                                        label.setX((float) (pts.x + labelOffset.x));
                                                        label.setY((float) (pts.y + labelOffset.y));
                                                        dataLabels.add(label);
                                                    }
                                                } else {
                                                    dataLabels.add(label);
                                                }
                                            }
                                        }
                                    }
                                    // Horizontal center of the bar slot, where the whisker caps
                                    // are centered.
                                    float centerx = (leftx + rightx) / 2;

                                    //whisker value
                                    double minWhiskersValue = 0;
                                    // Each whisker value stays 0 while its whisker is off; when on
                                    // it is parsed from objectData like the median and throws if
                                    // not numeric.
                                    double maxWhiskersValue = 0;
                                    if(minWhiskerEnabled){
                                        minWhiskersValue = Double.parseDouble(e.objectData.get(barRangePlotOption.minWhiskersDataIndex).toString());
                                    }
                                    if(maxWhiskerEnabled) {
                                        maxWhiskersValue = Double.parseDouble(e.objectData.get(barRangePlotOption.maxWhiskersDataIndex).toString());
                                    }

                                    // For bar ranges the join point is the midpoint of the two
                                    // whisker values, e.g. 10 and 30 give 20; box plots keep the
                                    // median pixel computed above.
                                    if(ctype == ZChart.ChartType.BAR_RANGE){
                                        double yCenter = (minWhiskersValue + maxWhiskersValue)/2; //center value of two whiskers
                                        yMedianPixelCoor = verticalTransformet.getPixelForValue(yCenter);
                                    }

                                    //Draw min-whisker line
                                    if (minWhiskerEnabled) {
                                        // Scratch anchor for this whisker label's offset.
                                        MPPointF pts = MPPointF.getInstance();

                                        WhiskerShape minWhiskerShape = new WhiskerShape();
                                        float y = verticalTransformet.getPixelForValue(minWhiskersValue);

                                        minWhiskerShape.setStartX(enableRotation ? y : centerx - whiskerCapWidth);
                                        minWhiskerShape.setEndX(enableRotation ? y : centerx + whiskerCapWidth);
                                        minWhiskerShape.setStartY(enableRotation ? centerx - whiskerCapWidth : y);
                                        minWhiskerShape.setEndY(enableRotation ? centerx + whiskerCapWidth : y);

                                        // The stem runs from the cap to the join point in OVERLAY
                                        // mode, otherwise to topCoordinate, the pixel of yMax; on
                                        // rotated charts the value coordinate is x.
                                        minWhiskerShape.setConnectToX(enableRotation ? connectWhiskers ? yMedianPixelCoor : topCoordinate : centerx);
                                        minWhiskerShape.setConnectToY(enableRotation ? centerx : connectWhiskers ? yMedianPixelCoor : topCoordinate);

                                        minWhiskerShape.setColor(barRangePlotOption.whiskersColor);
                                        minWhiskerShape.setStrokeWidth(barRangePlotOption.whiskersStrokeWidth);
                                        minWhiskerShape.setData(e);
                                        minWhiskerShape.setLabel("min_whisker_line");

                                        whiskersList.add(minWhiskerShape);
                                        String whiskerValue = formatter.getFormattedValue(e, minWhiskersValue);
                                        if (barRangePlotOption.drawWhiskersValueEnabled && whiskerValue != null) {
                                            RectF rect = LABEL_RECT;
                                            LineShape lineShape = minWhiskerShape;
                                            rect.left = lineShape.getStartX();
                                            rect.top = lineShape.getStartY();
                                            rect.right = lineShape.getEndX();
                                            rect.bottom = lineShape.getEndY();

                                            Point labelOffset;
                                            // The min whisker's label goes outside only when its
                                            // value exceeds the max whisker's; min 5 and max 40
                                            // keep it inside, and with isAllowToPlaceOutside false
                                            // it stays inside however short the rect is.
                                            TextShape label = generateLabelForBar(isInverted, chart.isRotated(), rect, minWhiskersValue, whiskerValue, padding,(minWhiskersValue > maxWhiskersValue), false, mViewPortHandler);
                                            if (align) {
                                                // Offsets are keyed "minWhis" and anchored at leftx
                                                // and the whisker's pixel; a failed first placement
                                                // marks the whole entry skipped.
                                                labelOffset = ScreenPxMapper.getLabelOffsetForBoxPlotLabels(dataSet, e, "minWhis");
                                                pts = Utils.getXYPixelForChart(chart.isRotated(), pts, leftx, y);
                                                if (labelOffset == null) {
                                                    label = ScreenPxMapper.stepAndPositionForBar(label, chartRect, 2, false, canStepTop);
                                                    if (label != null) {
                                                        ScreenPxMapper.setLabelOffsetForBoxPlotLabels(dataSet, e, "minWhis", new Point(label.getX() - pts.x, label.getY() - pts.y));
                                                        dataLabels.add(label);
                                                    } else {
                                                        ScreenPxMapper.skipLabelForData(dataSet, e);
                                                    }
                                                } else {
                                                    label.setX((float) (pts.x + labelOffset.x));
                                                    label.setY((float) (pts.y + labelOffset.y));
                                                    dataLabels.add(label);
                                                }
                                            }else {
                                                dataLabels.add(label);
                                            }
                                        }
                                    }

                                    //Draw max-whisker line
                                    if (maxWhiskerEnabled) {
                                        MPPointF pts = MPPointF.getInstance();

                                        WhiskerShape maxWhiskerShape = new WhiskerShape();

                                        // Pixel of the max whisker value; the cap and its label
                                        // anchor are both placed there.
                                        float z = verticalTransformet.getPixelForValue(maxWhiskersValue);
                                        maxWhiskerShape.setStartX(enableRotation ? z : centerx - whiskerCapWidth);
                                        maxWhiskerShape.setEndX(enableRotation ? z : centerx + whiskerCapWidth);
                                        maxWhiskerShape.setStartY(enableRotation ? centerx - whiskerCapWidth : z);
                                        maxWhiskerShape.setEndY(enableRotation ? centerx + whiskerCapWidth : z);

                                        // Mirror of the min whisker: outside OVERLAY its stem ends
                                        // at bottomCoordinate, the pixel of yMin.
                                        maxWhiskerShape.setConnectToX(enableRotation ? connectWhiskers? yMedianPixelCoor : bottomCoordinate : centerx);
                                        maxWhiskerShape.setConnectToY(enableRotation ? centerx : connectWhiskers ? yMedianPixelCoor : bottomCoordinate);

                                        maxWhiskerShape.setColor(barRangePlotOption.whiskersColor);
                                        maxWhiskerShape.setStrokeWidth(barRangePlotOption.whiskersStrokeWidth);
                                        maxWhiskerShape.setData(e);
                                        maxWhiskerShape.setLabel("max_whisker_horizontal_line");

                                        whiskersList.add(maxWhiskerShape);
                                        String whiskerValue = formatter.getFormattedValue(e, maxWhiskersValue);
                                        if (barRangePlotOption.drawWhiskersValueEnabled && whiskerValue != null) {
                                            RectF rect = LABEL_RECT;
                                            rect.left = maxWhiskerShape.getStartX();
                                            rect.top = maxWhiskerShape.getStartY();
                                            rect.right = maxWhiskerShape.getEndX();
                                            rect.bottom = maxWhiskerShape.getEndY();

                                            Point labelOffset;
                                            // Goes outside when the max whisker value is the
                                            // larger one; otherwise it stays inside.
                                            TextShape label = generateLabelForBar(isInverted, chart.isRotated(), rect, maxWhiskersValue, whiskerValue, padding, (maxWhiskersValue > minWhiskersValue), false, mViewPortHandler);
                                            if (align) {
                                                // Keyed "maxWhis"; the first placement is stepped
                                                // with the flag set to true, unlike the min whisker
                                                // label.
                                                labelOffset = ScreenPxMapper.getLabelOffsetForBoxPlotLabels(dataSet, e, "maxWhis");
                                                pts = Utils.getXYPixelForChart(chart.isRotated(), pts, leftx, z);
                                                if (labelOffset == null) {
                                                    label = ScreenPxMapper.stepAndPositionForBar(label, chartRect, 2, true, canStepTop);
                                                    if (label != null) {
                                                        ScreenPxMapper.setLabelOffsetForBoxPlotLabels(dataSet, e, "maxWhis",new Point(label.getX() - pts.x, label.getY() - pts.y));
                                                        dataLabels.add(label);
                                                    } else {
                                                        ScreenPxMapper.skipLabelForData(dataSet, e);
                                                    }
                                                } else {
                                                    label.setX((float) (pts.x + labelOffset.x));
                                                    label.setY((float) (pts.y + labelOffset.y));
                                                    dataLabels.add(label);
                                                }
                                            }else {
                                                dataLabels.add(label);
                                            }

                                        }

                                    }

                                    // The dataset option's custom renderer, when present, is
                                    // attached to the bar.
                                    if (shapeRenderer != null) {
                                        barShape.setRenderer(shapeRenderer);
                                    }
                                    // Added after its whiskers and labels; entries culled or
                                    // skipped earlier never reach this line.
                                    shapeList.add(barShape);
                                }
                            }
                        }
                    }
                }

                // Labels from every dataset become the series' sub-shapes, while whiskers go onto
                // the plot object rather than the series.
                plotSeries.setShapeList(shapeList);
                plotSeries.setSubShapes(dataLabels);
                barRangePlotObject.setWhiskersShapes(whiskersList);
                // Only box plots have median lines, and the cast requires their plot object to be
                // a BoxPlotObject.
                if(ctype == ZChart.ChartType.BOXPLOT){
                    BoxPlotObject boxPlotObject = (BoxPlotObject) barRangePlotObject;
                    boxPlotObject.setMedianShapes(medianShapeList);
                }
                return plotSeries;
            }
        }
        plotSeries.setShapeList(shapeList);
        return plotSeries;
    }


    /**
     * Anchors the label at the rect's horizontal center and bottom edge, or at its left edge and
     * vertical center when rotated; the caller shapes the rect so that point is the bar's middle.
     * Both sign branches give the same anchor and a centered pivot, and the angle is always 0.
     */
    public static TextShape generateCenterLabelForBar(boolean isInverted, boolean enableRotation, RectF rect, Double value, String valueInString, ViewPortHandler mViewPortHandler) {
        Paint label = LABEL_PAINT;
        Rect boundRect = LABEL_BOUND;
        // Measures the text into LABEL_BOUND; its width is passed on to
        // generateDataLabelsWithinViewPort.
        label.getTextBounds(valueInString, 0, valueInString.length(), boundRect);
        float angle = 0;
        Utils.getSizeOfRotatedRectangleByDegrees(boundRect.width(), boundRect.height(), angle, LABEL_SIZE);
        float centerX, centerY;
        MPPointF pivot;
        if (!enableRotation) {
            if ((!isInverted && value > 0) || (isInverted && value < 0)) {
                centerX = rect.centerX();
                centerY = rect.bottom;
                pivot = new MPPointF(0.5f, 0.5f);
            } else {
                centerX = rect.centerX();
                centerY = rect.bottom;
                pivot = new MPPointF(0.5f,  0.5f);
            }
        } else {
            if ((!isInverted && value > 0) || (isInverted && value < 0)) {
                centerX = rect.left;
                centerY = rect.centerY();
                pivot = new MPPointF(0.5f,  0.5f);
            } else {
                centerX = rect.left;
                centerY = rect.centerY();
                pivot = new MPPointF(0.5f, 0.5f);
            }
        }

        TextShape dataLabel = TextShapeGenerator.generateDataLabelsWithinViewPort(valueInString, centerX, centerY, pivot, (int) angle, boundRect.width(), label, mViewPortHandler, enableRotation);
        // Copies the current paint settings onto the shape, since the shared paint changes with
        // the next dataset.
        dataLabel.setRotationAngle(0);
        dataLabel.setTextSize(label.getTextSize());
        dataLabel.setTypeface(label.getTypeface());
        dataLabel.setColor(label.getColor());

        return dataLabel;
    }

    /**
     * Outside the rect's edge when placeOutside is true; otherwise inside, where
     * isAllowToPlaceOutside lets a too-thin rect still push the label outside.
     */
    public static TextShape generateLabelForBar(boolean isInverted, boolean enableRotation, RectF bounds, Double value, String valueInString, float padding, boolean placeOutside, boolean isAllowToPlaceOutside, ViewPortHandler mViewPortHandler) {
        if (placeOutside) {
            return generateLabelOutside(isInverted, enableRotation, bounds, value, valueInString, padding, mViewPortHandler);
        } else {
            return generateLabelInside(isInverted, enableRotation, bounds, value, valueInString, padding, isAllowToPlaceOutside, mViewPortHandler);
        }
    }

    /**
     * Puts the label just within the rect edge chosen by the value's sign and the axis inversion.
     */
    private static TextShape generateLabelInside(boolean isInverted, boolean enableRotation, RectF rect, Double value, String valueInString, float padding, boolean isAllowToPlaceOutside, ViewPortHandler mViewPortHandler) {
        Paint label = LABEL_PAINT;
        Rect boundRect = LABEL_BOUND;
        label.getTextBounds(valueInString, 0, valueInString.length(), boundRect);
        int w = boundRect.width();
        int h = boundRect.height();
        FSize textSize = LABEL_SIZE;
        float angle = 0;
        Utils.getSizeOfRotatedRectangleByDegrees(w, h, angle, textSize);
        boolean toPlaceOutside = false;
        // Compares the rect's thickness along the value axis with the text plus padding: text 12
        // px high, padding 8 px and a bar 15 px high give 15 < 20, so the label moves outside.
        if (isAllowToPlaceOutside) {
            if (!enableRotation) {
                toPlaceOutside = Math.abs(rect.height()) < textSize.height + padding;
            } else {
                toPlaceOutside = Math.abs(rect.width()) < textSize.width + padding;
            }
        }

        if (toPlaceOutside) {
            return generateLabelOutside(isInverted, enableRotation, rect, value, valueInString, padding, mViewPortHandler);
        } else {
            float centerX, centerY;
            MPPointF pivot;
            if (!enableRotation) {
                // Positive values on a normal axis, or negative ones on an inverted axis, anchor
                // padding below rect.top with pivot (0.5, 0); the rest anchor padding above
                // rect.bottom with pivot (0.5, 1). Zero takes the second branch.
                if ((!isInverted && value > 0) || (isInverted && value < 0)) {
                    centerX = rect.centerX();
                    centerY = rect.top + padding;
                    pivot = new MPPointF(0.5f, 0f);
                } else {
                    centerX = rect.centerX();
                    centerY = rect.bottom - padding;
                    pivot = new MPPointF(0.5f, 1f);
                }
            } else {
                // Rotated charts use the left or right edge instead, moved inward by padding, with
                // the pivot on the matching side.
                if ((!isInverted && value > 0) || (isInverted && value < 0)) {
                    centerX = rect.left + padding;
                    centerY = rect.centerY();
                    pivot = new MPPointF(0f, 0.5f);
                } else {
                    centerX = rect.right - padding;
                    centerY = rect.centerY();
                    pivot = new MPPointF(1f, 0.5f);
                }
            }

            TextShape dataLabel = TextShapeGenerator.generateDataLabelsWithinViewPort(valueInString, centerX, centerY, pivot, (int) angle, boundRect.width(), label, mViewPortHandler, enableRotation);
            dataLabel.setRotationAngle(0);
            dataLabel.setTextSize(label.getTextSize());
            dataLabel.setTypeface(label.getTypeface());
            dataLabel.setColor(label.getColor());

            return dataLabel;
        }
    }

    /**
     * Puts the label padding beyond the rect edge chosen by the value's sign and the axis
     * inversion.
     */
    private static TextShape generateLabelOutside(boolean isInverted, boolean enableRotation, RectF rect, Double value, String valueInString, float padding, ViewPortHandler mViewPortHandler) {

        float centerX, centerY;
        MPPointF pivot;
        float angle = 0;
        Paint label = LABEL_PAINT;
        Rect boundRect = LABEL_BOUND;
        label.getTextBounds(valueInString, 0, valueInString.length(), boundRect);

        if (!enableRotation) {
            // Unlike the inside case, zero counts with the positives here: value 0 on a normal
            // axis anchors at rect.top minus padding with pivot (0.5, 1).
            if ((!isInverted && value >= 0) || (isInverted && value <= 0)) {
                centerX = rect.centerX();
                centerY = rect.top - padding;
                pivot = new MPPointF(0.5f, 1f);
            } else {
                centerX = rect.centerX();
                centerY = rect.bottom + padding;
                pivot = new MPPointF(0.5f, 0f);
            }
        } else {
            // Rotated: the left edge minus padding with pivot (1, 0.5), or the right edge plus
            // padding with pivot (0, 0.5).
            if ((!isInverted && value >= 0) || (isInverted && value <= 0)) {
                centerX = rect.left - padding;
                centerY = rect.centerY();
                pivot = new MPPointF(1f, 0.5f);
            } else {
                centerX = rect.right + padding;
                centerY = rect.centerY();
                pivot = new MPPointF(0f,0.5f);
            }
        }

        // Angle is always 0, so the measured text width is passed unrotated.
        TextShape dataLabel = TextShapeGenerator.generateDataLabelsWithinViewPort(valueInString, centerX, centerY, pivot, (int) angle, boundRect.width(), label, mViewPortHandler, enableRotation);
        dataLabel.setRotationAngle(0);
        dataLabel.setTextSize(label.getTextSize());
        dataLabel.setTypeface(label.getTypeface());
        dataLabel.setColor(label.getColor());

        return dataLabel;
    }

}
