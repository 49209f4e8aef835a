package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.plot.charts.ZChart;

/**
 * A pie chart has no axes to zoom or pad: it always asks for scale 1 and no padding, so it
 * never widens what the other adjusters ask for.
 */
public class PiePlotScaleAdjuster extends IPlotScaleAdjuster {

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float maxVisibleCount) {
        resetValues();
    }
}
