package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class that implements the IHighlighter for area range chart.
 */
public class AreaRangeHighlighter extends ChartHighlighter {

    public AreaRangeHighlighter(ZChart mChart) {
        super(mChart);
    }

    /**
     * This function use to create highlights for area range chart.
     * @param dataSet DataSet
     * @param dataSetIndex index of dataset.
     * @param xVal double value of x.
     * @param rounding DataSet.Rounding
     * @return highlights.
     */
    @Override
    public List<Highlight> buildHighlights(DataSet dataSet, int dataSetIndex, double xVal, DataSet.Rounding rounding) {
        ArrayList<Highlight> highlights = new ArrayList<>();
        // Only AREA_RANGE data sets produce highlights here. Any other chart type gets an empty
        // list.
        if(dataSet.chartType== ZChart.ChartType.AREA_RANGE) {
            List<Entry> entries = new ArrayList<>();
            HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalYDataValues = new HashMap<>();
            finalYDataValues = mChart.getFinalYDataValues();
            // For this data set's axis, each data set index maps an entry index to its computed
            // {x, y, y0} in data units. With no values for the axis there are no highlights and no
            // closest entries for this set.
            HashMap<Integer, LinkedHashMap<Integer, double[]>> rangeFinalYDataValues = finalYDataValues.get(dataSet.getAxisIndex());
            if(rangeFinalYDataValues != null) {
                Entry e = dataSet.getEntryForXValue(xVal, Double.NaN, rounding);
                if (e != null) {
                    // xDistance and neededX are shared by every data set in one touch. Only a
                    // strictly closer x replaces neededX, and only highlights at neededX compete
                    // later.
                    if (Math.abs(e.getX() - xVal) < xDistance) {
                        xDistance = Math.abs(e.getX() - xVal);
                        neededX = e.getX();
                    }
                    entries = dataSet.getVisibleEntriesForXValue(e.getX());
                }

                // This is stored even when the list is empty, and before the early return.
                // Highlight data indexes refer to positions in this list.
                closestEntryForSetMap.put(dataSetIndex, entries);

                LinkedHashMap<Integer, double[]> rangeDataForDataSet = rangeFinalYDataValues.get(dataSetIndex);
                if(entries.size() == 0 || rangeDataForDataSet == null)
                    return highlights;
                Transformer xTrans = mChart.getXTransformer();
                Transformer yTrans = mChart.getYTransformer(dataSet.getAxisIndex());

                for (int i = 0; i < entries.size(); i++) {
                    Entry entry = entries.get(i);
                    // Computed range values take precedence. The entry's own x, y and y0 are used
                    // only when nothing was stored for its index.
                    double[] rangeValue = rangeDataForDataSet.get(dataSet.getEntryIndex(entry));
                    double x,y,y0;
                    if(rangeValue != null) {
                        x = rangeValue[0];
                        y = rangeValue[1];
                        y0 = rangeValue[2];
                    } else {
                        x = entry.getX();
                        y = entry.getY();
                        y0 = entry.getY0();
                    }
                    // Value fields keep the entry's raw x and y, while the pixel position comes
                    // from the computed values.
                    Highlight highlight = new Highlight(entry.getX(), entry.getY(), xTrans.getPixelForValue(x), yTrans.getPixelForValue(y), dataSetIndex, i, dataSet.getAxisDependency());
                    highlight.setY0(y0);
                    // The lower edge pixel is kept so the distance checks below can snap to either
                    // edge of the band.
                    highlight.setY0Px(yTrans.getPixelForValue(y0));
                    highlights.add(highlight);
                }
            }
        }
        return highlights;
    }
    /**
     * This function returns minimum distance between selected point and highlight point.
     * @param derivedX xpoint of selected point.
     * @param derivedY ypoint of selected point.
     * @param h Highlight
     * @return float value of minimum distance.
     */
    @Override
    public float getDistanceBetweenTwoPoints(float derivedX, float derivedY, Highlight h) {
        // This is the distance to the nearer edge. For example, a touch at (10, 50) with the upper
        // edge at (10, 20) and the lower edge at (10, 60) gives 10.
        return (float) Math.min(Math.hypot(derivedX - h.getXPx(), derivedY - h.getYPx()), Math.hypot(derivedX - h.getXPx(), derivedY - h.getY0Px()));
    }

    /**
     * This function use to get minimum distance of area range highlights.
     * Why create separate getYDistance function for area range? -
     * By default getYDistance returns absolute value of (Highlight's YPx - derivedY)
     * difference between means cursor move below minimum point in area range chart it also show the highlight because highlight current way difference is also to maximum point.
     * In Tooltip may show maximum highlight val
     * @param h Highlight
     * @param derivedY ypoint of selected point.
     * @return float value of minimum distance.
     */
    @Override
    public float getYDistance(Highlight h, float derivedY) {
        // Measuring to the nearer edge lets a touch just below the band still pick this axis.
        return Math.min(Math.abs(h.getYPx() - derivedY), Math.abs(h.getY0Px() - derivedY));
    }
}
