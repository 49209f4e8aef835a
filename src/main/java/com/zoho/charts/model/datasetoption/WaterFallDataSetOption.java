package com.zoho.charts.model.datasetoption;

/**
 * Waterfall series settings: colours of rising, falling and cascade (total) bars; -1 uses the
 * data set's colour.
 */
public class WaterFallDataSetOption extends BarDataSetOption {

    public int risingCategoriesColor = -1;

    public int fallingCategoriesColor = -1;

    public int cascadeCategoriesColor = -1;
}
