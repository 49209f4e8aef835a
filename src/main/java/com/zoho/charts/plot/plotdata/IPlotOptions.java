package com.zoho.charts.plot.plotdata;

import com.zoho.charts.model.Gradient.Gradient;

/**
 * Settings every chart type's plot options share.
 */
public class IPlotOptions {

    /** gradient filling the type's shapes; null draws them in plain colour. */
    public Gradient gradient = null;

    /** index in an entry's objectData of the value that picks its colour; -1 for none. */
    public int colourIndex = -1;
}
