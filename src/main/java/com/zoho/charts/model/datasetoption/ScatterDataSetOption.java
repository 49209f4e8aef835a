package com.zoho.charts.model.datasetoption;

/**
 * Scatter series settings: the markers' look comes from the shape properties.
 */
public class ScatterDataSetOption extends AxisChartDataSetOption {
}
