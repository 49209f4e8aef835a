/*
 * Fills the chart's registered box plot object with a new series from the inherited static
 * generatePlotSeries, passing the BOXPLOT chart type.
 */
package com.zoho.charts.plot.ShapeGenerator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.BoxPlotObject;

public class BoxPlotShapeGenerator extends BarRangeShapeGenerator {

    public static void generatePlotShapes(ZChart chart) {
        BoxPlotObject plotObject = (BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        plotObject.setBoxPlotSeries(generatePlotSeries(chart, ZChart.ChartType.BOXPLOT));
    }
}
