package com.zoho.charts.plot.plotdata;

/**
 * Sunburst chart settings.
 */
public class SunBurstPlotOption extends IPlotOptions {

    /** how the rings below a top level node are coloured. */
    public enum FillColorMode {
        SOLID,
        TINT,
        SHADE
    }

    public FillColorMode fillColorMode = FillColorMode.TINT;

    /** angle in degrees at which the first slice starts. */
    public float mRotationAngle = 0f;

    /** space in pixels between neighbouring slices, and between the rings. */
    public float sliceSpaceInPx = 0f;

    public float innerCirclesPadding = 0f;

    private float maxAngle = 360f;

    public float getMaxAngle() {
        return maxAngle;
    }
}
