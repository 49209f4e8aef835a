package com.zoho.charts.plot.plotdata;

/**
 * Radar chart settings.
 */
public class RadarPlotOptions extends PolarPlotBase {

    /** stacks the series on each other. */
    public boolean isStack = false;

    public RadarPlotOptions() {
        innerRadiusPercent = 0f;
    }
}
