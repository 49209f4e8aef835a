package com.zoho.charts.model.datasetoption;

/**
 * Packed bubble series settings: the bubbles' look comes from the shape properties.
 */
public class PackedBubbleDataSetOption extends AxisChartDataSetOption {
}
