package com.zoho.charts.plot.plotdata;

/**
 * Line chart settings.
 */
public class LinePlotOption extends AxisChartPlotOption {

    /** stacks the line series on each other. */
    public boolean isStack = false;
}
