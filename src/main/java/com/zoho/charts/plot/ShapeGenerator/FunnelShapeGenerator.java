/*
 * Builds the geometry of a funnel chart: for each visible entry with an x label it computes a
 * closed outline of four or six points, turns each outline into a filled path shape, and adds a
 * value label inside slices where the text fits. Slice layout depends on the funnel type: Height
 * and None stack slices whose heights follow each value or are equal, with widths read from an
 * interpolated taper and an optional stem, while Width gives equal-height rows whose width follows
 * each value. generatePlotSeries drives the pass and stores each data set's outlines in the plot
 * option's funnel data map, which generateLabels then reads. The static paint, label size and
 * current center Y are shared by every call, and the geometry helpers read the last two.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.util.Log;

import com.zoho.charts.model.data.BaseEntry;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.FunnelSlicePoint;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static; state shared between calls lives in the three static fields below.
 */
public class FunnelShapeGenerator extends TextShapeGenerator {
    /**
     * Y of the slice whose label is being measured; generateLabels writes it so that
     * getTextLabelBaseLinePoints can find where the label's bottom edge meets the slanted sides.
     */
    private static float currentShapeCenterPointY = 0;
    /**
     * One Paint reused for every label; its size, typeface, color and centred alignment are set
     * from the data sets in generatePlotSeries.
     */
    private static final Paint LABEL_PAINT = new Paint();
    /**
     * Receives the measured size of the padded label text; getTextLabelBaseLinePoints also reads
     * its height.
     */
    private static final FSize LABEL_SIZE = FSize.getInstance(0,0);

    /**
     * Filters the data set to visible, x-labelled entries and dispatches on the funnel type; a
     * type other than Height, None or Width returns an empty map, so no shapes are drawn.
     */
    public static Map<Entry, FunnelSlicePoint> generateFunnelSlicePoint(DataSet dataSet, ZChart chart) {
        Map<Entry, FunnelSlicePoint> plots = new HashMap<>();
        List<Entry> dataSetEntries = getValidEntries(dataSet.getValues());

        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);

        // None reuses the height layout, which then gives every non-zero slice an equal height.
        if (plotOption.getFunnelType() == FunnelPlotOption.FunnelType.Height || plotOption.getFunnelType() == FunnelPlotOption.FunnelType.None) {
            plots = generatePointsForHeightType(dataSetEntries, chart, dataSet);
        } else if (plotOption.getFunnelType() == FunnelPlotOption.FunnelType.Width) {
            plots = generatePointsForWidthType(dataSetEntries, chart, dataSet);
        }
        return plots;
    }

    public static void generatePlotShapes(ZChart chart) {
        FunnelPlotObject plotObject = (FunnelPlotObject) chart.getPlotObjects().get(ZChart.ChartType.FUNNEL);
        List<DataSet> funnelDataSets = chart.getData().getDataSetByType(ZChart.ChartType.FUNNEL);
        // Only the first funnel data set is checked for being empty or hidden; if it is, the plot
        // object's series is not replaced.
        if (funnelDataSets == null || funnelDataSets.size() == 0 || funnelDataSets.get(0).isEmptyOrHidden()) {
            return;
        }
        plotObject.setFunnelSeries(generatePlotSeries(chart));
    }

    public static PlotSeries generatePlotSeries(ZChart chart) {
        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);
        // Cleared first so the labels step, which walks this map, sees only the slices built in
        // this pass.
        plotOption.getFunnelDataMap().clear();
        PlotSeries plotSeries = new PlotSeries();
        List<IShape> plotShapes = new ArrayList<>();
        IShapeRenderer renderer = null;
        try {
            List<DataSet> funnelDataSets = chart.getData().getDataSetByType(ZChart.ChartType.FUNNEL);
            for (DataSet dataSet : funnelDataSets) {
                // A data set without options resets the renderer, so a renderer from an earlier
                // data set is not carried over.
                if(dataSet.getDataSetOption() != null) {
                    renderer = dataSet.getDataSetOption().shapeRenderer;
                } else {
                    renderer = null;
                }
                Map<Entry, FunnelSlicePoint> funnelSlicePoints = generateFunnelSlicePoint(dataSet,chart);
                LABEL_PAINT.setTextSize(dataSet.getValueTextSize());
                LABEL_PAINT.setTypeface(dataSet.getValueTypeface());
                LABEL_PAINT.setColor(dataSet.getValueTextColor());
                LABEL_PAINT.setTextAlign(Paint.Align.CENTER);
                // Shapes are added in the map's iteration order, which HashMap does not tie to the
                // order of the entries.
                for (Entry dataEntry : funnelSlicePoints.keySet()) {
                    int color = chart.getColor(dataEntry);
                    FunnelSlicePoint funnelSlicePoint = funnelSlicePoints.get(dataEntry);
                    DataPathShape funnelShape = new DataPathShape();
                    int index = 0;
                    // The first point starts the path and each later point adds a straight edge;
                    // close joins the last point back to the first.
                    for (MPPointF point : funnelSlicePoint.getPoints()) {
                        if (index == 0) {
                            funnelShape.moveTo(point.getX(), point.getY());
                        } else {
                            funnelShape.lineTo(point.getX(), point.getY());
                        }
                        index++;
                    }
                    funnelShape.close();
                    funnelShape.setColor(color);
                    funnelShape.setStyle(Paint.Style.FILL);
                    // The entry stored here is the key generateLabels uses to find this shape
                    // again.
                    funnelShape.setData(dataEntry);
                    funnelShape.setGradient(plotOption.gradient);
                    if (renderer != null) {
                        funnelShape.setRenderer(renderer);
                    }
                    plotShapes.add(funnelShape);
                }
                // Labels are built only after every data set's outlines are in this map and the
                // shape list is set, since generateLabels reads both.
                plotOption.getFunnelDataMap().put(dataSet, funnelSlicePoints);
            }
            plotSeries.setShapeList(plotShapes);
            generateLabels(chart, plotSeries);
        } catch (Exception e) {
            Log.e("generating funnel series", String.valueOf(e.getMessage()));
        }
        return plotSeries;
    }

    private static void generateLabels(ZChart chart, PlotSeries plotSeries) {

        // Nothing to label when shape generation produced no shapes or stopped before setting the
        // list.
        if (plotSeries.getShapeList() == null || plotSeries.getShapeList().isEmpty()) {
            return;
        }

        Map<DataSet, Map<Entry, FunnelSlicePoint>> plotDataMap = ((FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL)).getFunnelDataMap();

        String label;

        MPPointF labelAnchor = MPPointF.getInstance(0.5f, 0.5f);

        // Maps each entry back to its shape through the data set on it in generatePlotSeries; the
        // cast expects every shape in the list to be a DataPathShape.
        Map<Entry, DataPathShape> shapes = new HashMap<>();
        for (IShape i : plotSeries.getShapeList()) {
            DataPathShape shape = (DataPathShape) i;
            shapes.put((Entry) shape.getData(), shape);
        }

        for (DataSet dataSet : plotDataMap.keySet()) {
            if (!dataSet.isDrawValuesEnabled()) continue;
            Map<Entry, FunnelSlicePoint> plotData = plotDataMap.get(dataSet);
            List<Entry> dataSetEntries = getValidEntries(dataSet.getValues());

            // The percent total uses absolute values of the same filtered entries the slices were
            // built from, with NaN counted as zero.
            double yTotal = getYSum(dataSetEntries);
            for (Entry entry : dataSetEntries) {
                FunnelSlicePoint slicePoint = plotData.get(entry);
                DataPathShape shape = shapes.get(entry);
                // Entries missing from either map are skipped, for example when the funnel type
                // produced no outlines.
                if (slicePoint != null && shape != null) {


                    label = getLabel(chart, dataSet, entry, yTotal);
                    // A dash on each side widens the measured text, so the fit test below leaves
                    // some margin around the label that is actually drawn.
                    String paddedText = "-" + label + "-";
                    MPPointF innerCenterPoint = getCenterPoint(slicePoint);
                    Paint paint = LABEL_PAINT;
                    FSize labelSize = LABEL_SIZE;
                    Utils.calcTextSize(paint,paddedText,labelSize);

                    // Must be set before getMidXEnds, which for a slice crossing into the stem
                    // reads this Y and LABEL_SIZE to find the side edges at the label's bottom.
                    currentShapeCenterPointY = innerCenterPoint.getY();
                    float[] endPoints = getMidXEnds(slicePoint);
                    float distanceX = endPoints[1] - endPoints[0];
                    float standardDistanceY = getSliceHeightForFunnelPoint(slicePoint);
                    // Each flag is true when the padded label exceeds the space, wider than the
                    // slice at its middle or taller than the slice; either one drops the label.
                    boolean fitsX = labelSize.width > distanceX;
                    boolean fitsY = labelSize.height > standardDistanceY;

                    if (fitsX || fitsY) continue;

                    // The 0.5, 0.5 anchor centres the text on the slice's center point; the text
                    // becomes a sub-shape of the slice carrying the same entry.
                    DataAbstractShape subShape = generateShapeForTextAt(label, innerCenterPoint.getX(), innerCenterPoint.getY(), labelAnchor, 0, Float.NaN, paint);
                    subShape.setData(entry);
                    shape.addSubShape(subShape);
                }
            }
        }
    }

    /**
     * Defaults to the formatted x label; showValue formats the y value and showPercent formats the
     * signed y as a share of yTotal, for example y 25 of a total 200 gives 12.5.
     */
    private static String getLabel(ZChart chart, DataSet dataSet, Entry dataEntry, double yTotal) {
        String label = dataSet.getValueFormatter().getFormattedValue(dataEntry, dataEntry.getxString());
        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);

        if (plotOption.getDataToShow() == FunnelPlotOption.FunnelDataToShow.showValue) {
            label = String.valueOf(dataSet.getValueFormatter().getFormattedValue(dataEntry, dataEntry.getY()));
        } else if (plotOption.getDataToShow() == FunnelPlotOption.FunnelDataToShow.showPercent) {
            float percent = (float) ((dataEntry.getY() / yTotal) * 100);
            label = String.valueOf(dataSet.getValueFormatter().getFormattedValue(dataEntry, percent));
        }
        return label;
    }

    /**
     * Returns the slice's four corners in the order bottom-left, bottom-right, top-right,
     * top-left; a null slice gives an array of four nulls.
     */
    public static MPPointF[] getEndPointsForFunnelSlicePoint(FunnelSlicePoint slicePoint) {
        MPPointF[] endPoints = new MPPointF[4];
        if (slicePoint == null) return endPoints;
        List<MPPointF> points = slicePoint.getPoints();
        endPoints[0] = points.get(0);
        endPoints[1] = points.get(1);

        // Six points mean the slice crosses the stem junction, whose corners sit at indexes 2 and
        // 5, so the top corners move to indexes 3 and 4.
        if (points.size() == 6) {
            endPoints[2] = points.get(3);
            endPoints[3] = points.get(4);
        } else {
            endPoints[2] = points.get(2);
            endPoints[3] = points.get(3);
        }
        return endPoints;
    }

    /**
     * Keeps entries whose y is neither zero nor NaN; the count sets how many gaps and equal shares
     * the layouts use.
     */
    public static List<Entry> getNonZeroEntries(List<Entry> entries) {
        List<Entry> nonZeroEntries = new ArrayList<Entry>();
        for(Entry entry : entries) {
            if(entry.getY() != 0 && !Double.isNaN(entry.getY())) {
                nonZeroEntries.add(entry);
            }
        }
        return nonZeroEntries;
    }

    /**
     * Turns a screen y into the funnel's left and right x at that height: yInterpolator gives y's
     * fraction along its range, xInterpolator turns that fraction into a full width, and half of
     * it is laid on each side of originX, so a width of 300 around 200 gives 50 and 350.
     */
    public static float[] getStartXAndEndXForY(Interpolator<Float> xInterpolator, float yValue, Interpolator<Float> yInterpolator, float originX) {

        float alpha = (float) yInterpolator.getPercentage(yValue);
        float pixelWidth = xInterpolator.interpolate((double) alpha);
        float halfWidth = pixelWidth / 2;
        float startX = originX - halfWidth;
        float endX = originX + halfWidth;
        return new float[]{startX, endX};
    }

    /**
     * Uses the fixed inter-slice spacing unless automatic spacing is on, in which case the
     * option's generator decides from the gap count and content height.
     */
    private static float getFunnelInterSpace(ZChart chart, int entriesCount, float contentHeight) {

        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);
        float time_PIXEL_FACTOR = plotOption.getInterSliceSpacing();
        if(plotOption.isAutoInterSliceSpacing()) {
            time_PIXEL_FACTOR = plotOption.getFunnelInterSpaceGenerator().getInterSpace(chart, entriesCount, contentHeight);
        }
        return time_PIXEL_FACTOR;
    }

    /**
     * NaN counts as zero; an empty list returns Double.MAX_VALUE.
     */
    public static double getYMin(List<Entry> entries) {

        double min = Double.MAX_VALUE;
        for (Entry entry : entries) {
            double yVal = getYValue(entry.getY());
            if (yVal < min) {
                min = yVal;
            }
        }
        return min;
    }

    /**
     * Unlike getYMin, compares absolute values, so -90 beats 40; an empty list returns
     * -Double.MAX_VALUE. The Width layout scales every slice width against this.
     */
    public static double getYMax(List<Entry> entries) {

        double max = -1 * Double.MAX_VALUE;
        for (Entry entry : entries) {
            double yVal = Math.abs(getYValue(entry.getY()));
            if (yVal > max) {
                max = yVal;
            }
        }
        return max;
    }

    /**
     * Sums absolute values with NaN as zero, so -30 and 20 give 50; an empty list gives zero.
     */
    public static double getYSum(List<Entry> entries) {
        double sum = 0;
        for (Entry entry : entries) {
            sum += Math.abs(getYValue(entry.getY()));
        }
        return sum;
    }

    // NaN values count as zero
    public static double getYValue(double y) {
        if (Double.isNaN(y))
            return 0;
        return y;
    }

    /**
     * Keeps visible entries with a non-null x string, in their original order; both layouts and
     * the labels work from this list.
     */
    public static List<Entry> getValidEntries(List<Entry> entries) {
        List<Entry> validEntries = new ArrayList<Entry>();
        for (Entry entry : entries) {
            if (entry.isVisible) {
                if(entry.getxString() != null)
                    validEntries.add(entry);
            }
        }
        return validEntries;
    }

    /**
     * Stacks slices from the content top downward, one per entry, with interSpace between them.
     * Heights follow each value's share of remainingSpace for Height or are equal for None; the
     * side edges follow the taper between the content width and stem width down to
     * lowerContentRect.
     */
    public static Map<Entry, FunnelSlicePoint> generatePointsForHeightType(List<Entry> entries, ZChart chart, DataSet dataSet) {

        Map<Entry, FunnelSlicePoint> plots = new HashMap<Entry, FunnelSlicePoint>();

        ViewPortHandler viewPortHandler = chart.getViewPortHandler();

        float contentHeight = viewPortHandler.contentHeight();
        List<Entry> nonZeroEntries = getNonZeroEntries(entries);
        // Each Height slice gets remainingSpace times its share of this total: 400 high with 3
        // non-zero entries and a 10 gap leaves 380, and values 50, 30, 20 give 190, 114 and 76.
        double yTotal = getYSum(entries);
        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);

        // Gaps are counted between non-zero entries only.
        float interSpace = getFunnelInterSpace(chart, (nonZeroEntries.size() - 1), contentHeight);
        float totalInterSpace = interSpace * (nonZeroEntries.size() - 1);
        float remainingSpace = contentHeight - totalInterSpace;

        float xLimit = chart.getAnimator().getPhaseY();
        float contentWidth = viewPortHandler.contentWidth();

        Interpolator<Float> xInterpolator;

        // Reversed swaps the two widths the taper runs between.
        if (plotOption.isReversed()) {
            xInterpolator = InterpolatorInstanciator.getInterpolator(plotOption.getStemWidth(), contentWidth);
        } else {
            xInterpolator = InterpolatorInstanciator.getInterpolator(contentWidth, plotOption.getStemWidth());
        }

        float yStartPoint = 0.0f;

        float lowerContentRect = viewPortHandler.contentBottom();
        float pivotPointX = viewPortHandler.getContentCenter().getX();

        float stemHeight;

        // A stem needs a non-zero height and positive width; its height comes off the bottom, so
        // the taper ends at lowerContentRect and the area below keeps the junction width.
        if (plotOption.getStemHeight() != 0 && plotOption.getStemWidth() > 0) {
            stemHeight = plotOption.getStemHeight();
            lowerContentRect = lowerContentRect - stemHeight;
        }
        float yPoint = viewPortHandler.contentTop();

        // Taper fractions are measured from the content top to lowerContentRect.
        Interpolator<Float> yInterpolator = InterpolatorInstanciator.getInterpolator(yPoint, lowerContentRect);
        float remainingSpaceForSlice = 0f;

        // Equal share used by None; stays zero when every entry is zero or NaN.
        if (!nonZeroEntries.isEmpty()) {
            remainingSpaceForSlice = remainingSpace / nonZeroEntries.size();
        }

        int dataLabelIndex = 0;
        for (Entry entry : entries) {

            double yValue = Math.abs(getYValue(entry.getY()));

            // Top of this slice: the content top for the first entry, otherwise the previous
            // bottom plus one gap; zero-value entries after the first add a gap here too, though
            // they take no height.
            float nextPoint = (float) getYValue(yStartPoint + (dataLabelIndex == 0 ? 0 : interSpace) + (dataLabelIndex == 0 ? yPoint : 0));
            float sliceHeight = 0;

            if (yValue != 0 && plotOption.getFunnelType() == FunnelPlotOption.FunnelType.Height) {
                sliceHeight = (float) (remainingSpace * (yValue / yTotal));
            } else if (yValue != 0) {
                sliceHeight = remainingSpaceForSlice;
            }

            // yStartPoint becomes this slice's bottom and the base for the next slice's top.
            yStartPoint = (float) getYValue(nextPoint + sliceHeight);
            float nextPoint2 = yStartPoint;

            // Animated top: phase 0 gives the bottom and phase 1 the true top, so slices grow
            // upward from their bottom edges; at phase 0.5 a slice from 100 to 200 spans 150 to
            // 200.
            float nextPointWithAnimation = (nextPoint2 - (nextPoint2 - nextPoint) * xLimit);

            float[] currentX = getStartXAndEndXForY(xInterpolator, nextPointWithAnimation, yInterpolator, pivotPointX);
            float[] currentX2 = getStartXAndEndXForY(xInterpolator, nextPoint2, yInterpolator, pivotPointX);

            // When the bottom lies below the junction or within one gap above it, the bottom width
            // is pinned to the junction width; this is skipped only when the bottom equals
            // contentHeight exactly.
            if (nextPoint2 != contentHeight && lowerContentRect <= nextPoint2 + interSpace) {
                currentX2 = getStartXAndEndXForY(xInterpolator, lowerContentRect, yInterpolator, pivotPointX);
            }

            // A slice wholly at or below the junction lies in the stem, so both edges take the
            // junction width and it becomes a rectangle.
            if (nextPointWithAnimation >= lowerContentRect && nextPoint2 >= lowerContentRect) {
                currentX = getStartXAndEndXForY(xInterpolator, lowerContentRect, yInterpolator, pivotPointX);
                currentX2 = getStartXAndEndXForY(xInterpolator, lowerContentRect, yInterpolator, pivotPointX);
            }

            float[] temp = new float[]{0, 0};

            // A slice straddling the junction gets the junction width at its bottom and a corner
            // pair at the junction itself, held in temp.
            if (lowerContentRect > nextPointWithAnimation && nextPoint2 > lowerContentRect) {
                currentX2 = getStartXAndEndXForY(xInterpolator, lowerContentRect, yInterpolator, pivotPointX);
                temp = getStartXAndEndXForY(xInterpolator, lowerContentRect, yInterpolator, pivotPointX);
            }

            List<MPPointF> points = new ArrayList<MPPointF>();

            // Outline order is bottom-left, bottom-right, then either right junction corner,
            // top-right, top-left and left junction corner, or just top-right and top-left;
            // getEndPointsForFunnelSlicePoint and getMidXEnds depend on this order.
            points.add(MPPointF.getInstance(currentX2[0], nextPoint2));
            points.add(MPPointF.getInstance(currentX2[1], nextPoint2));

            // temp stays {0, 0} unless the slice straddles the junction; the six-point outline is
            // chosen when both of its x values are non-zero.
            if (temp[0] != 0 && temp[1] != 0) {

                points.add(MPPointF.getInstance(temp[1], lowerContentRect));
                points.add(MPPointF.getInstance(currentX[1], nextPointWithAnimation));
                points.add(MPPointF.getInstance(currentX[0], nextPointWithAnimation));
                points.add(MPPointF.getInstance(temp[0], lowerContentRect));
            } else {
                points.add(MPPointF.getInstance(currentX[1], nextPointWithAnimation));
                points.add(MPPointF.getInstance(currentX[0], nextPointWithAnimation));
            }

            // A zero or NaN entry collapses to four points on one horizontal line, a shape with no
            // area.
            if (getYValue(entry.getY()) == 0) {
                points.clear();
                points.add(MPPointF.getInstance(currentX2[0], nextPointWithAnimation));
                points.add(MPPointF.getInstance(currentX2[1], nextPointWithAnimation));
                points.add(MPPointF.getInstance(currentX2[1], nextPointWithAnimation));
                points.add(MPPointF.getInstance(currentX2[0], nextPointWithAnimation));
            }

            FunnelSlicePoint temp1 = new FunnelSlicePoint();
            temp1.setPoints(points);
            plots.put(entry, temp1);
            dataLabelIndex += 1;
        }
        return plots;
    }

    /**
     * Lays out equal-height rows from the content top, each centred on the content's middle x with
     * width proportional to the entry's absolute value against the largest one, so the largest
     * spans the full content width.
     */
    public static Map<Entry, FunnelSlicePoint> generatePointsForWidthType(List<Entry> entries, ZChart chart, DataSet dataSet) {
        Map<Entry, FunnelSlicePoint> plots = new HashMap<Entry, FunnelSlicePoint>();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        FunnelPlotOption plotOption = (FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL);
        float contentHeight = viewPortHandler.contentHeight();
        float contentWidth = viewPortHandler.contentWidth();
        float yStartPoint = viewPortHandler.contentTop();
        float pivotPointX = viewPortHandler.getContentCenter().getX();
        List<Entry> nonZeroEntries = getNonZeroEntries(entries);

        float interSpace = getFunnelInterSpace(chart, (nonZeroEntries.size() - 1), contentHeight);
        double maxValue = getYMax(entries);

        // Row height comes from the non-zero count, though zero-valued entries that are not NaN
        // still advance the row index below.
        float sliceHeight = contentHeight / (float) nonZeroEntries.size();

        // With a non-zero cap smaller than the row, rows shrink to the cap and the block moves
        // down by half the freed height: 600 high with 3 rows gives 200 each, and a 120 cap frees
        // 240 and shifts the start by 120.
        if (plotOption.getMaxSliceHeight() != 0 && sliceHeight > plotOption.getMaxSliceHeight()) {
            sliceHeight = plotOption.getMaxSliceHeight();
            float additionalHeight = contentHeight / (float) nonZeroEntries.size() - sliceHeight;
            yStartPoint += additionalHeight / 2.0f * (float) nonZeroEntries.size();
        }

        float xLimit = chart.getAnimator().getPhaseY();
        int index = 0;
        int missing = 0;

        for (Entry e : entries) {

            double yValue = Math.abs(getYValue(e.getY()));
            // The row index skips NaN entries seen so far, so the entry after a NaN reuses that
            // row.
            float startY = (float) getYValue(index - missing < 0 ? 0 : index - missing) * sliceHeight;
            List<MPPointF> points = new ArrayList<MPPointF>();

            // The gap is taken off the bottom of each row.
            float endY = startY + sliceHeight - interSpace;

            // Example: max 80, value 20 and width 400 give 100, so x runs from pivot minus 50 to
            // pivot plus 50; when every value is zero, 0/0 gives NaN, which getYValue turns into
            // zero width.
            double xOffset = getYValue((yValue / maxValue) * contentWidth);

            startY += yStartPoint;
            endY += yStartPoint;

            // Animated top grows from endY at phase 0 to startY at phase 1.
            float endYWithAnimation = (endY - (endY - startY) * xLimit);

            float currentX = pivotPointX - (float) (xOffset / 2.0f);
            float currentX2 = pivotPointX + (float) (xOffset / 2.0f);

            // Same corner order as the Height layout: bottom-left, bottom-right, top-right,
            // top-left.
            points.add(MPPointF.getInstance(currentX, endY));
            points.add(MPPointF.getInstance(currentX2, endY));

            points.add(MPPointF.getInstance(currentX2, endYWithAnimation));
            points.add(MPPointF.getInstance(currentX, endYWithAnimation));

            // Zero or NaN entries collapse to a flat line at the animated top.
            if (getYValue(e.getY()) == 0) {
                points.clear();
                points.add(MPPointF.getInstance(currentX, endYWithAnimation));
                points.add(MPPointF.getInstance(currentX2, endYWithAnimation));
                points.add(MPPointF.getInstance(currentX2, endYWithAnimation));
                points.add(MPPointF.getInstance(currentX, endYWithAnimation));
            }

            FunnelSlicePoint temp = new FunnelSlicePoint();
            temp.setPoints(points);
            plots.put(e, temp);

            index += 1;
            if (Double.isNaN(e.getY())) {
                missing += 1;
            }
        }

        return plots;
    }

    /**
     * Bottom y minus top y of the corners, positive since screen y grows downward; for a six-point
     * slice it spans the stem part too, and during animation it uses the animated top.
     */
    public static float getSliceHeightForFunnelPoint(FunnelSlicePoint slicePoint) {
        float[] values = getTopYBottomYForFunnelSlicePoint(slicePoint);
        return values[1] - values[0];
    }

    /**
     * Width at the slice's middle height, taken from getMidXEnds.
     */
    public static float getSliceWidthForFunnelPoint(FunnelSlicePoint slicePoint) {
        float[] values = getMidXEnds(slicePoint);
        return values[1] - values[0];
    }

    /**
     * Returns the x of the top-left and top-right corners.
     */
    public static float[] getStartXEndXForFunnelSlicePoint(FunnelSlicePoint slicePoint) {
        MPPointF[] endPoints = getEndPointsForFunnelSlicePoint(slicePoint);
        float startX = endPoints[3].getX();
        float endX = endPoints[2].getX();
        return new float[]{startX, endX};
    }

    /**
     * Top is the top-left corner's y and bottom the bottom-left corner's y.
     */
    public static float[] getTopYBottomYForFunnelSlicePoint(FunnelSlicePoint slicePoint) {
        MPPointF[] endPoints = getEndPointsForFunnelSlicePoint(slicePoint);
        float topY = endPoints[3].getY();
        float bottomY = endPoints[0].getY();
        return new float[]{topY, bottomY};
    }

    /**
     * For a slice crossing into the stem, finds where its slanted sides meet the label's bottom
     * edge, at currentShapeCenterPointY plus half of LABEL_SIZE's height, so both statics must
     * hold the current label's values. The left side runs from point 4 to junction point 5; the
     * right side reuses that slope mirrored, through junction point 2.
     */
    public static float[] getTextLabelBaseLinePoints(FunnelSlicePoint slicePoint) {
        List<MPPointF> points = slicePoint.getPoints();
        float slope = (points.get(5).y - points.get(4).y) / (points.get(5).x - points.get(4).x);
        float c = (currentShapeCenterPointY + LABEL_SIZE.height / 2) - points.get(4).y;
        // x1 equals point 4's x plus c over slope: points (10,0) and (40,60) give slope 2, a label
        // bottom at y 30 gives x1 25, and point 2 at (160,60) gives x2 = 160 - (-30) / 2 = 175.
        float x1 = (c + slope * points.get(4).x) / slope;

        c = (currentShapeCenterPointY + LABEL_SIZE.height / 2) - points.get(2).y;
        float x2 = (c - slope * points.get(2).x) / -slope;

        return new float[]{x1, x2};

    }

    /**
     * Returns the slice's left and right x at its middle height; with four points each side's
     * value is the mean of its two corners, and six-point outlines choose by where the junction
     * lies.
     */
    public static float[] getMidXEnds(FunnelSlicePoint slicePoint) {
        float[] midEndPoints = new float[2];
        MPPointF[] endPoints = getEndPointsForFunnelSlicePoint(slicePoint);
        List<MPPointF> points = slicePoint.getPoints();
        midEndPoints[0] = (endPoints[0].getX() + endPoints[3].getX()) / 2;
        midEndPoints[1] = (endPoints[1].getX() + endPoints[2].getX()) / 2;

        if (points.size() == 6) {
            float middleY = getMidY(slicePoint);
            // Junction at or above the middle means the middle is in the stem, so each side
            // averages its bottom corner with its junction corner.
            if (points.get(2).getY() <= middleY) {
                midEndPoints[0] = (points.get(0).getX() + points.get(5).getX()) / 2;
                midEndPoints[1] = (points.get(1).getX() + points.get(2).getX()) / 2;
            } else {
                // Junction below the middle means the middle is on the slanted part, so the ends
                // come from the label's bottom edge instead.
                return getTextLabelBaseLinePoints(slicePoint);
            }
        }
        return midEndPoints;
    }

    public static float getMidY(FunnelSlicePoint slicePoint) {
        float[] yValues = getTopYBottomYForFunnelSlicePoint(slicePoint);
        return (yValues[0] + yValues[1]) / 2;
    }

    /**
     * Midpoint of the mid-height ends; for a slice centred on the pivot this is the pivot x.
     */
    public static float getMidX(FunnelSlicePoint slicePoint) {
        float[] midXValues = getMidXEnds(slicePoint);
        return (midXValues[0] + midXValues[1]) / 2;
    }

    /**
     * Centre used to place labels, pairing the mid-height y with the middle of the mid-height
     * ends.
     */
    public static MPPointF getCenterPoint(FunnelSlicePoint slidePoint) {
        float y = getMidY(slidePoint);
        float x = getMidX(slidePoint);
        return MPPointF.getInstance(x, y);
    }
}
