package com.zoho.charts.plot.plotdata;

/**
 * Marimekko chart settings: bar widths follow the value at sizeIndex of each entry's objectData.
 */
public class MariMekkoPlotOption extends BarPlotOptions {

    public int sizeIndex = 0;
}
