package com.zoho.charts.plot.plotdata;

/**
 * Area chart settings.
 */
public class AreaPlotOption extends LinePlotOption {

    /** fills down to zero rather than to the bottom of the axis. */
    public boolean startAreaFromZero = true;
}
