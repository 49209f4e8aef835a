package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

/**
 * Box plot settings: a bar range with a median line and whiskers.
 */
public class BoxPlotOptions extends BarRangePlotOption {

    public boolean isMedianEnabled = true;

    /** index in objectData of the median; -1 for none. */
    public int medianDataIndex = -1;

    public int medianColor = Color.BLACK;

    public float medianStrokeWidth = 2f;

    public boolean drawMedianValueEnabled = false;

    public BoxPlotOptions() {
        isWhiskersEnabled = true;
    }
}
