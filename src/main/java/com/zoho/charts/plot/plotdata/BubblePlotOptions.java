package com.zoho.charts.plot.plotdata;

/**
 * Bubble chart settings: bubbles are sized by the value at sizeIndex of each entry's objectData.
 */
public class BubblePlotOptions extends ScatterPlotOption {

    public int sizeIndex = 0;

    /** shows a label even when it does not fit inside its bubble. */
    public boolean showLongDataLabels = false;

    public BubblePlotOptions() {
        minimumShapeSizeInPixel = 10;
        maximumShapeSizeInPixel = 60;
    }
}
