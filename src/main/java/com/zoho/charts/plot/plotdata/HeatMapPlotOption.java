package com.zoho.charts.plot.plotdata;

/**
 * Heat map settings.
 */
public class HeatMapPlotOption extends AxisChartPlotOption {

    /** width of a cell as a fraction of one category. */
    public float fBarSize = 1f;

    /** smallest cell width and height in pixels; 0 for no minimum. */
    public float minWidPx = 0;

    public float minHeightPx = 0;

    /** index in objectData of the value that sizes a cell; -1 for cells of full size. */
    public int sizeIndex = -1;

    /** cuts labels that do not fit their cell rather than hiding them. */
    public boolean truncateLongDataLabels = false;

    public HeatMapPlotOption() {
        colourIndex = 0;
    }
}
