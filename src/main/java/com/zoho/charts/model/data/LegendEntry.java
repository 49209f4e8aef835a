package com.zoho.charts.model.data;

import com.zoho.charts.plot.components.ColorAxis;

/**
 * One item of a chart's legend: its label, its colours, what it stands for (a data set, an entry,
 * a category, a range or the stops of a linear scale) and whether that is currently shown.
 */
public class LegendEntry {

    public String label;

    public int[] colors;

    public Object data;

    public ColorAxis.Type type;

    /** false while the item's data is hidden, so the legend draws it faded. */
    public boolean isAvailable = true;

    public LegendEntry() {
    }

    public LegendEntry(String label, int color) {
        this.label = label;
        this.colors = new int[]{color};
    }
}
