package com.zoho.charts.plot.plotdata;

/**
 * Bubble pie settings: each bubble is a small pie sized by the value at sizeIndex, its slices by
 * the value at pieValIndex of each entry's objectData.
 */
public class BubblePiePlotOption extends AxisChartPlotOption {

    public int sizeIndex = 0;

    public int pieValIndex = 1;

    public float minimumShapeSizeInPixel = 20;

    public float maximumShapeSizeInPixel = 80;

    public boolean showLongDataLabels = false;

    public float innerRadiusPercent = 0f;

    public float mMaxAngle = 360f;

    public int mRotationAngle = 0;
}
