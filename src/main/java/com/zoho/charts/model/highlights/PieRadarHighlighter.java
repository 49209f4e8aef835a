package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for radial highlighters. It rejects touches outside the ring, then finds the touched arc
 * and passes its entry index to getClosestHighlight.
 */
public abstract class PieRadarHighlighter implements IHighlighter {

    /**
     * instance of the ZChart
     */
    protected ZChart mChart;

    /**
     * buffer for storing previous highlighted values
     */
    protected List<Highlight> mHighlightBuffer = new ArrayList<>();

    public PieRadarHighlighter(ZChart chart) {
        this.mChart = chart;
    }

    /**
     * Returns the Highlight for the entry at the given index of the pie
     * DataSet, touched at the given position.
     *
     * @param xIndex index of the touched entry
     * @param x touch x-position in pixels
     * @param y touch y-position in pixels
     */
    public abstract Highlight getClosestHighlight(int xIndex, float x, float y);

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        // Returns null only when the data index is past the visible entries at that x.
        List<Entry> values = mChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getVisibleEntriesForXValue(highlight.getX());
        if (highlight.getDataIndex() < values.size()) {
            return values.get(highlight.getDataIndex());
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        float touchDistanceToCenter = PieHelper.distanceToCenter(mChart, x, y);

        // check if a slice was touched
        float sliceRadius = PieHelper.getRadius(mChart);
        float sliceInnerRadius = PieHelper.getInnerRadius(mChart);

        PiePlotOptions piePlotOptions = (PiePlotOptions) mChart.getPlotOptions().get(ZChart.ChartType.PIE);

        // A touch beyond the outer radius, or inside the hole when a hole is drawn, never hits.
        // Without a hole the centre area counts as part of the pie.
        if (touchDistanceToCenter > sliceRadius || (touchDistanceToCenter < sliceInnerRadius && piePlotOptions.ismDrawHole())) {
            return null;
        } else {
            int xIndex = -1;
            List<IShape> plotSeriesShapes = mChart.getPlotObjects().get(ZChart.ChartType.PIE).getPlotSeriesShapeList();
            // The first shape that contains the touch wins.
            for (IShape shape : plotSeriesShapes) {
                if (shape.contains(x, y)) {
                    ArcShape arcShape = (ArcShape) shape;
                    Entry entry = (Entry) arcShape.getData();

                    DataSet set = mChart.getData().getDataSetForEntry(entry);
                    // This index is within the entry's own dataset but is checked below against
                    // the first pie dataset's entry count.
                    xIndex = set.getEntryIndex(entry);
                    break;
                }
            }

            // check if we have selected an empty space
            if (xIndex < 0 || xIndex >= (mChart.getData().getDataSetByType(ZChart.ChartType.PIE).get(0)).getEntryCount())
                return null;
            else
                return getClosestHighlight(xIndex, x, y);
        }
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        return getHighlight(x, y);
    }
}
