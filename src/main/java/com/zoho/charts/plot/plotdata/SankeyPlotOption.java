package com.zoho.charts.plot.plotdata;

/**
 * Sankey chart settings.
 */
public class SankeyPlotOption extends IPlotOptions {

    /** how nodes are placed across the columns. */
    public enum NodeAlignOption {
        LEFT,
        RIGHT,
        CENTER,
        JUSTIFY
    }

    public NodeAlignOption alignOption = NodeAlignOption.JUSTIFY;

    /** index in objectData of the link size; -1 for none. */
    public int sizeIndex = -1;

    public int nodeOpacity = 255;

    public int linkOpacity = 128;

    public int nodePaddingInDp = 10;

    public int linkPaddingInDp = 0;

    public int outerPaddingInDp = 0;

    public float minNodeWidthInPx = 10;

    public float maxNodeWidthInPx = 30;

    /** total node widths, as fractions of the content width, between which the node width shrinks from max to min. */
    public float nodeWidthInterpolateStartPercent = 0.5f;

    public float nodeWidthInterpolateEndPercent = 1f;
}
