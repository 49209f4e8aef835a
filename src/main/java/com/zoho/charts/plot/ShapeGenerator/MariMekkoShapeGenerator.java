/*
 * Builds the Marimekko plot series by reusing the bar series generation for the MARIMEKKO chart
 * type. It stores the result on the chart's Marimekko plot object.
 */
package com.zoho.charts.plot.ShapeGenerator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.MariMekkoPlotObject;

import java.util.HashMap;

/**
 * The type Mari mekko shape generator.
 */
public class MariMekkoShapeGenerator extends BarShapeGenerator {

    /**
     * Generate plot shapes.
     *
     * @param chart the chart
     */
    public static void generatePlotShapes(ZChart chart) {
        HashMap<ZChart.ChartType, IPlotObject> plotObjects = chart.getPlotObjects();
        // The cast requires the plot object registered under MARIMEKKO to be a
        // MariMekkoPlotObject.
        MariMekkoPlotObject poMM = (MariMekkoPlotObject) plotObjects.get(ZChart.ChartType.MARIMEKKO);
        poMM.setMariMekkoSeries(BarShapeGenerator.generatePlotSeries(chart, ZChart.ChartType.MARIMEKKO));
    }
}
