package com.zoho.charts.model.datasetoption;

/**
 * Area and radar series settings: a line that can fill the area below (or inside) it.
 */
public class AreaRadarDataSetOption extends LineDatasetOption {

    public boolean drawFilled = false;

    /** colour of the fill; -1 uses the data set's colour. */
    public int areaFillColor = -1;

    public int areaFillAlpha = 100;
}
