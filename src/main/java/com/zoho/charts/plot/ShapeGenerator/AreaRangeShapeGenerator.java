/*
 * Builds the area-range series with the inherited static generatePlotSeries for AREA_RANGE and
 * stores it on the chart's area-range plot object, which must already be registered.
 */
package com.zoho.charts.plot.ShapeGenerator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.AreaRangePlotObject;

public class AreaRangeShapeGenerator extends LineShapeGenerator {
    public static void generatePlotShapes(ZChart chart) {
        ((AreaRangePlotObject) chart.getPlotObjects().get(ZChart.ChartType.AREA_RANGE)).setAreaRangeSeries(generatePlotSeries(chart, ZChart.ChartType.AREA_RANGE));
    }
}
