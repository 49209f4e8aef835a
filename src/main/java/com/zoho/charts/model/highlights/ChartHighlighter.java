package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class that implements the IHighlighter.
 */
public class ChartHighlighter implements IHighlighter {
    /** this is a partial set of the data each DataSet highlighted objects */
    protected List<Highlight> mHighlightBuffer = new ArrayList<>();

    /**
     * Maps a data set index to its visible entries at the closest x. A highlight's data index is a
     * position in this list.
     */
    protected HashMap<Integer, List<Entry>> closestEntryForSetMap = new HashMap<>();

    /**
     * This is the smallest distance between an entry x and the touch x across all data sets in the
     * current touch. neededX is the entry x that achieved it.
     */
    protected double xDistance = Double.MAX_VALUE;
    protected double neededX;

    protected ZChart mChart;
    /**
     * When false, data sets with highlighting disabled are still considered.
     */
    private boolean checkHighlightEnabled = true;
    public ChartHighlighter(ZChart mChart) {
        this.mChart = mChart;
    }

    /**
     * This function use to create highlights for the given data set.
     * @param dataSet DataSet
     * @param dataSetIndex index of dataset.
     * @param xVal double value of x.
     * @param rounding DataSet.Rounding
     * @return highlights.
     */
    public List<Highlight> buildHighlights(DataSet dataSet, int dataSetIndex, double xVal, DataSet.Rounding rounding) {
        ArrayList<Highlight> highlights = new ArrayList<>();
        HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalYDataValues = new HashMap<>();
        finalYDataValues = mChart.getFinalYDataValues();
        // This map is looked up by the data set's axis index. Its inner maps give, for each data
        // set index, entry index to computed {x, y}.
        HashMap<Integer, LinkedHashMap<Integer, double[]>> rangeFinalYDataValues = finalYDataValues.get(dataSet.getAxisIndex());
        if(rangeFinalYDataValues != null) {
            List<Entry> entries = new ArrayList<>();
            Entry e = dataSet.getEntryForXValue(xVal, Double.NaN, rounding);
            if (e != null) {
                if (Math.abs(e.getX() - xVal) < xDistance) {
                    xDistance = Math.abs(e.getX() - xVal);
                    neededX = e.getX();
                }
                entries = dataSet.getVisibleEntriesForXValue(e.getX());
            }

            // This is stored even when empty, so lookups by data set index find a list.
            closestEntryForSetMap.put(dataSetIndex, entries);

            LinkedHashMap<Integer, double[]> rangeDataForDataSet = rangeFinalYDataValues.get(dataSetIndex);
            if(entries.size() == 0 || rangeDataForDataSet == null)
                return highlights;

            Transformer xTrans = mChart.getXTransformer();
            Transformer yTrans = mChart.getYTransformer(dataSet.getAxisIndex());

            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                // Computed values are preferred. The entry's raw x and y are the fallback when
                // none is stored.
                double[] rangeValue = rangeDataForDataSet.get(dataSet.getEntryIndex(entry));
                double x,y;
                if(rangeValue != null) {
                    x = rangeValue[0];
                    y = rangeValue[1];
                } else {
                    x = entry.getX();
                    y = entry.getY();
                }
                // The data index is i, the entry's position among the visible entries at that x.
                Highlight highlight = new Highlight(entry.getX(), entry.getY(), xTrans.getPixelForValue(x), yTrans.getPixelForValue(y), dataSetIndex, i, dataSet.getAxisDependency());
                highlights.add(highlight);
            }
        }
        return highlights;
    }

    /**
     * This function returns the highLight selectedPoint.
     * @param h List<Highlight>
     * @param derivedX derived x value of selected axis.
     * @param derivedY derived y value of selected axis.
     * @param axis dependency of axis.
     * @param minSnapDistance float of minSnapDistance.
     * @return Highlight.
     */
    public Highlight getClosestHighlightByPixel(List<Highlight> h, float derivedX, float derivedY, YAxis.AxisDependency axis, float minSnapDistance) {
        Highlight closest = null;
        // The search starts at the snap limit, so nothing farther is chosen. The result is null
        // when no highlight qualifies.
        float distance = minSnapDistance;

        for (int i = 0; i < h.size(); i++) {
            Highlight high = h.get(i);

            if (axis == null || high.getAxis() == axis) {

                // Only highlights at the single x chosen across all data sets compete.
                if(closestEntryForSetMap.get(high.getDataSetIndex()).get(high.getDataIndex()).getX() == neededX) {
                    float cDistance = getDistanceBetweenTwoPoints(derivedX, derivedY, high);
                    // The comparison is strict, so on equal distances the first highlight in the
                    // list wins.
                    if (cDistance < distance) {
                        distance = cDistance;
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
    public float getDistanceBetweenTwoPoints(float derivedX, float derivedY, Highlight h) {
        return (float) Math.hypot(derivedX - h.getXPx(), derivedY - h.getYPx());
    }

    /**
     * This function use to fetch the data.
     * @return the chart's data.
     */
    public ChartData getData() {
        return mChart.getData();
    }

    /**
     * Returns corresponding Entry for heighlight.
     * @param highlight Highlight
     * @return Entry
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        DataSet dataSet = getData().getDataSetByIndex(highlight.getDataSetIndex());
        List<Entry> entrys = dataSet.getVisibleEntriesForXValue(highlight.getX());
        // The data index refers to the visible entries at the highlight's x. If that list has
        // since shrunk, null is returned.
        if (highlight.getDataIndex() < entrys.size())
            return entrys.get(highlight.getDataIndex());
        else
            return null;
    }

    /**
     * This function returns the nearest highlight based on x and y point.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return Highlight nearest to selected point.
     */
    @Override
    public Highlight getHighlight(float x, float y) {
        // Per-touch state must be cleared before building. Otherwise a smaller xDistance from an
        // earlier touch would stop neededX from updating.
        xDistance = Double.MAX_VALUE;
        closestEntryForSetMap.clear();
        MPPointD getValsForTouch = getValsForTouch(x, y);
        double xVal = getValsForTouch.x;
        // The pooled point is recycled right after x is read and must not be used again.
        MPPointD.recycleInstance(getValsForTouch);
        return getHighlightForX(xVal, x, y);
    }

    /**
     * This function returns the highLighat for all dataSet.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return Highlight nearest to selected point.
     */
    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        // The highlight-enabled filter is switched off for this one lookup and switched back on
        // afterwards.
        checkHighlightEnabled = false;
        Highlight highlight = getHighlight(x, y);
        checkHighlightEnabled = true;
        return highlight;
    }

    /**
     * This function returns the highLight selectedPoint For x value.
     * @param xVal double value of x value.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return Highlight nearest to selected point.
     */
    public Highlight getHighlightForX(double xVal, float x, float y) {

        List<Highlight> closestValues = getHighlightsAtXValue(xVal, x, y);

        if (closestValues.isEmpty())
            return null;

        // With no highlights on an axis its distance stays at Float.MAX_VALUE. Ties, including
        // both sides empty, choose RIGHT.
        float leftDist = getMinimumDistance(closestValues, y, YAxis.AxisDependency.LEFT);
        float rightDist = getMinimumDistance(closestValues, y, YAxis.AxisDependency.RIGHT);

        YAxis.AxisDependency axis = leftDist < rightDist ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;

        Highlight detail = getClosestHighlightByPixel(closestValues, x, y, axis, mChart.getMaxHighlightDistance());

        return detail;
    }

    /**
     * This function returns the list of highLights at xValue.
     * @param xVal double value of x value.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return Highlight nearest to selected point.
     */
    public List<Highlight> getHighlightsAtXValue(double xVal, float x, float y) {
        // Returns the shared buffer, which is cleared on the next call, so callers must copy it to
        // keep it.
        mHighlightBuffer.clear();

        ChartData data = getData();

        if (data == null)
            return mHighlightBuffer;

        int dataSetCount = data.getDataSetCount();
        for (int i = 0; i < dataSetCount; i++) {
            DataSet dataSet = data.getDataSetByIndex(i);

            int axisIndex = dataSet.getAxisIndex();

            if (!checkHighlightEnabled || dataSet.isHighlightEnabled()) {

                // Empty or hidden data sets are skipped even when the enabled filter is off.
                if (dataSet.isEmptyOrHidden())
                    continue;

                List<Highlight> highlights = buildHighlights(dataSet, i, xVal,
                        DataSet.Rounding.CLOSEST);
                mHighlightBuffer.addAll(highlights);
            }
        }
        return mHighlightBuffer;
    }

    /**
     * This function use to fetch the minimum distance from a particular y-value.
     * @param closestValues list of closest value of highlight.
     * @param y y value of selected point.
     * @param axis dependency value.
     * @return float value of minimum distance.
     */
    public float getMinimumDistance(List<Highlight> closestValues, float y, YAxis.AxisDependency axis) {
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < closestValues.size(); i++) {
            Highlight high = closestValues.get(i);
            if (high.getAxis() == axis) {
                float tempDistance = getYDistance(high, y);
                if (tempDistance < distance)
                    distance = tempDistance;
            }
        }
        return distance;
    }

    /**
     * This function used to fetch the x and y value from touch point.
     * @param x x pixel of selected point.
     * @param y y pixel of selected point.
     * @return MPPointD value.
     */
    public MPPointD getValsForTouch(float x, float y) {
        MPPointD point = MPPointD.getInstance(0.0, 0.0);
        point.x = mChart.getXTransformer().getValueForPixel(x);
        // y is taken from the axis 0 transformer. getHighlight uses only x.
        point.y = mChart.getYTransformer(0).getValueForPixel(y);
        return point;
    }

    /**
     * This function use to get minimum distance of Highlight on y axis.
     * AreaRangeHighlighter overrides this to also consider the lower point of the range.
     * @param high Highlight instance.
     * @param y y value of selected point.
     * @return float value of minimum distance.
     */
    public float getYDistance(Highlight high, float y) {
        return Math.abs(high.getYPx() - y);
    }
}
