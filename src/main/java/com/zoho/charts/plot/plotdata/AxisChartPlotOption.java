package com.zoho.charts.plot.plotdata;

/**
 * Settings shared by the chart types drawn against x and y axes.
 */
public class AxisChartPlotOption extends IPlotOptions {

    /**
     * Largest gap in pixels between neighbouring points that zooming may make; Float.MAX_VALUE
     * leaves zooming unrestricted.
     */
    public float maxWidthZoomRestrictionPixel = Float.MAX_VALUE;
}
