package com.zoho.charts.plot.plotdata;

/**
 * Word cloud settings, handed to the layout script.
 */
public class WordCloudPlotOption extends IPlotOptions {

    /** smallest and largest word size as a percentage of the chart. */
    public int minSizePercentage = 2;

    public int maxSizePercentage = 40;

    public int interPaddingInDp = 2;

    public int outerPaddingInDp = 0;

    /** angles in degrees that words may be turned by. */
    public int[] rotation = {0};
}
