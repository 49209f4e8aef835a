package com.zoho.charts.plot.plotdata;

/**
 * Scatter chart settings.
 */
public class ScatterPlotOption extends AxisChartPlotOption {

    /** smallest and largest marker size in pixels; 0 leaves the marker size as set. */
    public float minimumShapeSizeInPixel = 0;

    public float maximumShapeSizeInPixel = 0;
}
