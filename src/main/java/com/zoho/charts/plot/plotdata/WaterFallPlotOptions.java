package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

/**
 * Waterfall chart settings.
 */
public class WaterFallPlotOptions extends BarPlotOptions {

    /** index in objectData of the category that marks cascade (running total) bars; -1 for none. */
    public int cascadeCategoriesDataIndex = -1;

    /** draws lines joining the end of each bar to the start of the next. */
    public boolean isConnectorLineEnabled = true;

    public int connectorLineColor = Color.GRAY;

    public float connectorLineStrokeWidth = 1f;

    /** draws a line for a bar whose value is zero. */
    public boolean isZeroLineEnabled = false;
}
