/*
 * Builds a pie highlight for the entry at a given index of the first PIE data set. Its data index
 * is the entry's position among the visible entries sharing its x, which
 * PieRadarHighlighter.getEntryForHighlight uses to pick the same entry back out.
 */
package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;

import java.util.List;

public class PieHighlighter extends PieRadarHighlighter {


    public PieHighlighter(ZChart chart) {
        super(chart);
    }

    @Override
    public Highlight getClosestHighlight(int index, float x, float y) {

        DataSet set = mChart.getData().getDataSetByType(ZChart.ChartType.PIE).get(0);

        Entry e = set.getEntryForIndex(index);

        int j = 0;

        List<Entry> vals = set.getVisibleEntriesForXValue(e.getX());

        for (Entry ee : vals) {
            // Compares by identity, so an equal but distinct entry does not count as found.
            if (ee == e)
                break;
            j++;
        }

        // entry not among the visible ones: fall back to the first index
        if (j == vals.size())
            j = 0;

        // E.g. an entry third among visible entries with its x gets data index 2.
        return new Highlight(e.getX(), e.getY(), x, y, mChart.getData().getIndexOfDataSet(set), j, set.getAxisDependency());

    }
}
