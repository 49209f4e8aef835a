package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class that implements the IHighlighter for bar chart.
 * Also uses the chartType like bar, waterfall, marimekko, boxplot, barrange.
 */
public class BarHighlighter extends ChartHighlighter {

    /**
     * These are running sums of positive and negative y over the entries processed since the last
     * reset. getHighlight and getDistanceBetweenTwoPoints set them back to zero.
     */
    protected double positiveStackValue = 0.0;
    protected double negativeStackValue = 0.0;
    /**
     * This single point is reused as the output of getPxPoints. It is overwritten for every entry,
     * so read it before the next call.
     */
    protected MPPointF pixels = MPPointF.getInstance(0, 0);

    ZChart.ChartType chartType;

    public BarHighlighter(ZChart mChart, ZChart.ChartType chartType) {
        super(mChart);
        this.chartType = chartType;
    }

    /**
     * This function use to create highlights for bar chart.
     * @param dataSet DataSet
     * @param dataSetIndex index of dataset.
     * @param xVal double value of x.
     * @param rounding DataSet.Rounding
     * @return highlights.
     */
    @Override
    public List<Highlight> buildHighlights(DataSet dataSet, int dataSetIndex, double xVal, DataSet.Rounding rounding) {
        BarPlotOptions barPlotOptions = (BarPlotOptions) mChart.getPlotOptions().get(ZChart.ChartType.BAR);
        ArrayList<Highlight> highlights = new ArrayList<>();
        if (isChartTypeSupported(dataSet.chartType)) {
            List<Entry> entries = new ArrayList<>();
            Entry e = dataSet.getEntryForXValue(xVal, Double.NaN, rounding);
            // This is the same shared closest-x bookkeeping as the base class. Only a strictly
            // smaller distance moves neededX.
            if (e != null && Math.abs(e.getX() - xVal) < xDistance) {
                xDistance = Math.abs(e.getX() - xVal);
                neededX = e.getX();
            }
            if (e != null) {
                entries = dataSet.getVisibleEntriesForXValue(e.getX());
            }

            // This is stored before the empty check, so later lookups by data set index find a
            // list, even an empty one.
            closestEntryForSetMap.put(dataSetIndex, entries);
            if(entries.size() == 0)
                return highlights;
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                // Positive y adds to the positive sum and negative y to the negative sum. Zero and
                // NaN add to neither.
                double positiveVal = positiveStackValue;
                if (entry.getY() > 0)
                    positiveVal = positiveStackValue + entry.getY();
                positiveStackValue = positiveVal;
                double negativeVal = negativeStackValue;
                if (entry.getY() < 0)
                    negativeVal = negativeStackValue + entry.getY();
                negativeStackValue = negativeVal;

                // This assumes computed values exist for this axis, data set and entry index. A
                // missing one throws a NullPointerException.
                getPxPoints(entry, dataSet, dataSetIndex, pixels);
                IShape barRectF = mChart.getShapeForObject(entry);

                // Only entries drawn as a BarShape get a highlight. The data index stays i, the
                // position in the visible entry list, so indexes may skip numbers.
                if(barRectF instanceof BarShape) {
                    Highlight highlight = new Highlight(entry.getX(), entry.getY(), pixels.x, pixels.y, dataSetIndex, i, dataSet.getAxisDependency());
                    highlights.add(highlight);
                }
            }
        }
        return highlights;
    }

    public boolean isChartTypeSupported(ZChart.ChartType chartType) {
        switch (chartType) {
            case BAR:
            case MARIMEKKO:
            case WATERFALL:
            case BOXPLOT:
            case BAR_RANGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * This function returns the highLight selectedPoint.
     * @param h List<Highlight>
     * @param derivedX derived x value of selected axis.
     * @param derivedY derived y value of selected axis.
     * @param axis dependency of axis.
     * @param minDistance float value of minDistance.
     * @return Highlight.
     */
    @Override
    public Highlight getClosestHighlightByPixel(List<Highlight> h, float derivedX, float derivedY, YAxis.AxisDependency axis, float minDistance) {
        Highlight closest = null;
        // xDistance is cleared once highlights are built. neededX keeps the x chosen for this
        // touch.
        xDistance = Float.MAX_VALUE;

        // First pass: a touch inside a bar's bounds wins at once, in list order, whatever the snap
        // distance.
        for (int i = 0; i < h.size(); i++) {
            Highlight high = h.get(i);

            if (axis == null || high.getAxis() == axis) {
                Entry e = closestEntryForSetMap.get(high.getDataSetIndex()).get(high.getDataIndex());
                    IShape barRectF = mChart.getShapeForObject(e);
                    if (barRectF instanceof BarShape) {
                        if (BarHelper.barContains(barRectF.getBound(), mChart.isRotated(), derivedX, derivedY)) {
                            return high;
                        }
                    }
            }
        }

        // Second pass: when no bar contains the touch, the nearest bar point at neededX within
        // minDistance wins. Ties keep the earlier one.
        for (int i = 0; i < h.size(); i++) {
            Highlight high = h.get(i);
            if (axis == null || high.getAxis() == axis) {
                if (closestEntryForSetMap.get(high.getDataSetIndex()).get(high.getDataIndex()).getX() == neededX) {
                    float distance = getDistanceBetweenTwoPoints(derivedX, derivedY, high);
                    if (distance < minDistance) {
                        minDistance = distance;
                        closest = high;
                    }
                }
            }
        }
        return closest;
    }

    /**
     * This function returns minimum distance between selected point and highlight point.
     * @param derivedX xpoint of selected point.
     * @param derivedY ypoint of selected point.
     * @param h Highlight
     * @return Minimum distance.
     */
    @Override
    public float getDistanceBetweenTwoPoints(float derivedX, float derivedY, Highlight h) {
        // Each distance check also resets both stack sums.
        positiveStackValue = 0.0;
        negativeStackValue = 0.0;
        return (float) Math.hypot(derivedX - h.getXPx(), derivedY - h.getYPx());
    }

    /**
     * This function returns the nearest highlight based on x and y point.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return Highlight nearest to selected point.
     */
    @Override
    public Highlight getHighlight(float x, float y) {
        positiveStackValue = 0.0;
        negativeStackValue = 0.0;
        return super.getHighlight(x, y);
    }


    /**
     * This function use to fetch pixel-points of each bar.
     * @param entry Entry
     * @param dataSet DataSet
     * @param dataSetIndex index of DataSet.
     * @param outputPixel MPPointF
     */
    public void getPxPoints(Entry entry, DataSet dataSet, int dataSetIndex, MPPointF outputPixel) {
        HashMap<Integer, LinkedHashMap<Integer, double[]>> finalYDataVals = mChart.getFinalYDataValues().get(dataSet
                .getAxisIndex());
        // Index 0 holds the x and index 1 the y, both in data units, converted to pixels below.
        double[] rangeDatas = finalYDataVals.get(dataSetIndex).get(dataSet.getEntryIndex(entry));
        Transformer xTrans = mChart.getXTransformer();
        Transformer yTrans = mChart.getYTransformer(dataSet.getAxisIndex());
        outputPixel.x = xTrans.getPixelForValue(rangeDatas[0]);
        outputPixel.y = yTrans.getPixelForValue(rangeDatas[1]);
    }
}
