package com.zoho.charts.model.datasetoption;

import android.graphics.PathEffect;

/**
 * Line series settings.
 */
public class LineDatasetOption extends AxisChartDataSetOption {

    /** how points are joined: straight lines, a monotone curve or steps. */
    public enum Mode {
        LINEAR,
        MONOTONE,
        STEPPED
    }

    public Mode mode = Mode.LINEAR;

    /** line width in pixels. */
    public int lineWidth = 1;

    /** dashes of the line; null draws it solid. */
    public PathEffect pathEffect = null;
}
