/*
 * Resolves touch points on a funnel chart to the slice under them and maps highlights back to
 * entries. getHighlight walks the per-data-set map of slice points held in the funnel plot
 * options, tests the touch against each slice's start/end x and top/bottom y, and builds a
 * Highlight for the first match. getEntryForHighlight looks the entry up again by data set index,
 * x value and data index.
 */
package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.FunnelShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.utils.FunnelSlicePoint;

import java.util.List;
import java.util.Map;

public class FunnelHighlighter implements IHighlighter {

    private final ZChart funnelChart;

    public FunnelHighlighter(ZChart funnelChart) {
        this.funnelChart = funnelChart;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        List<Entry> values = funnelChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getVisibleEntriesForXValue(highlight.getX());
        // The data index counts among the visible entries sharing the highlight's x, so an index
        // past that list yields null.
        if (highlight.getDataIndex() < values.size()) {
            return values.get(highlight.getDataIndex());
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        FunnelPlotOption plotOption = (FunnelPlotOption) funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL);
        Map<DataSet, Map<Entry, FunnelSlicePoint>> funnelDataMap = plotOption.getFunnelDataMap();
        for (DataSet dataSet : funnelDataMap.keySet()) {
            Map<Entry, FunnelSlicePoint> pointsMap = funnelDataMap.get(dataSet);
            // Entries are visited in the data set's own order, so where slice ranges overlap the
            // earlier entry wins; entries with no slice or an empty point list are skipped.
            for (Entry e : dataSet.getValues()) {
                FunnelSlicePoint slice = pointsMap.get(e);
                if (slice == null) continue;
                if (slice.getPoints().isEmpty()) continue;
                float[] bottomXs = FunnelShapeGenerator.getStartXEndXForFunnelSlicePoint(slice);
                float[] YRange = FunnelShapeGenerator.getTopYBottomYForFunnelSlicePoint(slice);
                // Rectangle test inclusive on every edge, e.g. x range {10, 50} and y range {0,
                // 30} match a touch at (50, 30).
                if (bottomXs[0] <= x && bottomXs[1] >= x && YRange[0] <= y && YRange[1] >= y) {
                    int dataSetIndex = funnelChart.getData().getIndexOfDataSet(dataSet);
                    dataSet.getEntryIndex(e);
                    // The data index is always 0 here, matching the first visible entry for that x
                    // when resolved back.
                    return new Highlight(e.getX(), e.getY(), x, y, dataSetIndex, 0, dataSet.getAxisDependency());
                }
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        return getHighlight(x, y);
    }

}
