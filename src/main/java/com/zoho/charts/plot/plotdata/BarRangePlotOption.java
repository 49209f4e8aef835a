package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

/**
 * Bar range chart settings: bars from a low to a high value, with optional whiskers.
 */
public class BarRangePlotOption extends BarPlotOptions {

    /** where the whiskers are drawn: over the bar or beside it. */
    public enum ShowType {
        OVERLAY,
        SIDE
    }

    public ShowType whiskerShowOn = ShowType.OVERLAY;

    public boolean isWhiskersEnabled = false;

    /** indexes in objectData of the whisker values; -1 for none. */
    public int minWhiskersDataIndex = -1;

    public int maxWhiskersDataIndex = -1;

    /** width of a whisker cap as a fraction of the bar width. */
    public float whiskersBandWidth = 0.5f;

    public int whiskersColor = Color.BLACK;

    public float whiskersStrokeWidth = 1f;

    public boolean drawWhiskersValueEnabled = false;

    /** labels a bar with the difference between its high and low values. */
    public boolean isDrawRangeDifferenceValue = false;
}
