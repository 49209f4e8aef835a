package com.zoho.charts.model.datasetoption;

/**
 * Bubble series settings.
 */
public class BubbleDataSetOption extends ScatterDataSetOption {
}
