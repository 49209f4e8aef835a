package com.zoho.charts.plot.plotdata;

/**
 * Packed bubble settings.
 */
public class PackedBubblePlotOption extends IPlotOptions {

    /** FLAT packs all bubbles together; PACK packs each data set's bubbles into a group. */
    public enum PackMode {
        FLAT,
        PACK
    }

    public PackMode packMode = PackMode.FLAT;
}
