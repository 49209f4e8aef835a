package com.zoho.charts.plot.plotdata;

/**
 * Area range chart settings (an area between a low and a high value).
 */
public class AreaRangePlotOption extends AreaPlotOption {
}
