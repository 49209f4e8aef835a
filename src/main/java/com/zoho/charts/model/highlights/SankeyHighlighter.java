package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.SankeyHelper;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.SankeyPlotObject;

import java.util.List;

/**
 * Highlights the link of a sankey chart under a touch: each link stands for one entry of the
 * sankey data set.
 */
public class SankeyHighlighter implements IHighlighter {

    private final ZChart chart;

    public SankeyHighlighter(ZChart chart) {
        this.chart = chart;
    }

    /**
     * The visible entry of the sankey data set with the highlight's x text and y value.
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        if (chart.getData() == null) {
            return null;
        }
        List<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.SANKEY);
        for (DataSet dataSet : dataSets) {
            for (Entry entry : dataSet.getValues()) {
                if (entry.isVisible && entry.getxString() != null && entry.getxString().equals(highlight.getmXString())
                        && (Double.isNaN(highlight.getY()) || entry.getY() == highlight.getY())) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        if (sankeyPlotObject == null || sankeyPlotObject.getSankeyPlotSeries() == null) {
            return null;
        }
        DataPathShape link = SankeyHelper.getTouchedLink(sankeyPlotObject.getSankeyPlotSeries().getShapeList(), x, y);
        if (link == null || !(link.getData() instanceof Entry)) {
            return null;
        }
        Entry entry = (Entry) link.getData();
        DataSet dataSet = chart.getData().getDataSetForEntry(entry);
        int dataSetIndex = chart.getData().getIndexOfDataSet(dataSet);
        return new Highlight(entry.getxString(), entry.getY(), x, y, dataSetIndex, 0, YAxis.AxisDependency.LEFT);
    }

    /**
     * Links are highlighted whether their set allows highlighting or not.
     */
    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        return getHighlight(x, y);
    }
}
