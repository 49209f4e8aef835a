/*
 * Computes the horizontal and vertical zoom that keeps heat map cells at least their minimum pixel
 * width and height. The x pads stay at the value passed in, which
 * prepareViewportAdjustmentProperties sets to 0. Only the first heat map data set's y axis is used
 * for the height check.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.HeatMapPlotOption;

import java.util.List;

public class HeatMapPlotScaleAdjuster extends IPlotScaleAdjuster {

    public HeatMapPlotScaleAdjuster() {
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float maxVisibleCount) {
        double xMinPadVal = 0;
        findWidthRestrictionScaleForPadVal(chart, xMinPadVal);

    }

    /**
     * This function is used to find the scale value for axes to fit the given
     * padding values
     */
    private void findWidthRestrictionScaleForPadVal(ZChart chart, double xMinPadVal) {
        HeatMapPlotOption options = (HeatMapPlotOption) chart.getPlotOptions().get(ZChart.ChartType.HEAT_MAP);

        float viewPortWidth = chart.isRotated() ? chart.getViewPortHandler().contentHeight() : chart.getViewPortHandler().contentWidth();
        float viewPortHeight = chart.isRotated() ? chart.getViewPortHandler().contentWidth() : chart.getViewPortHandler().contentHeight();

        List<DataSet> dataSetList = chart.getData().getDataSetByType(ZChart.ChartType.HEAT_MAP);
        if (dataSetList.isEmpty())
            return;

        DataSet dataSet = dataSetList.get(0);

        if (options == null) {
            setxMinPadVal(0);
            setxMaxPadVal(0);
            // Missing options give zero pads, and the setter turns the 0 scale into 1.
            setScaleY(0);
            return;
        }

        double xMaxPadVal = xMinPadVal;

        if (options.minWidPx != 0) {
            float minRequiredWidth = 1 * options.minWidPx;

            double maxGroupCount = (chart.getData().getXMax() + chart.getXAxis().getSpaceMax()) - (chart.getData().getXMin() - chart.getXAxis().getSpaceMin());
            maxGroupCount += xMinPadVal + xMaxPadVal;

            // A single x value uses the axis range as the span.
            if (chart.getData().getXMin() == chart.getData().getXMax()) {
                maxGroupCount = chart.getXAxis().mAxisRange + xMinPadVal + xMaxPadVal;
            }

            // For example, an x span of 20 units on 400 px gives 20 px per unit. Then minWidPx 30
            // gives scale 1.5, while minWidPx 10 leaves it at 1.
            float widthPerUnit = (float) (viewPortWidth / (maxGroupCount));

            //redefining required width
            minRequiredWidth = Math.max(widthPerUnit, minRequiredWidth);

            float scale = Math.max(1, minRequiredWidth / widthPerUnit);

            setxMinPadVal(xMinPadVal);
            setxMaxPadVal(xMaxPadVal);
            setScaleX(scale);
        } else {
            setxMinPadVal(xMinPadVal);
            setxMaxPadVal(xMaxPadVal);

        }

        if (options.minHeightPx != 0) {
            // This is pixels per y unit at no zoom: 300 px over a range of 10 gives 30, so
            // minHeightPx 45 gives scale 1.5.
            float minRequiredHeight = (float) (viewPortHeight / chart.getYAxis(dataSet.getAxisIndex()).mAxisRange);
            setScaleY(Math.max(1, Math.max(minRequiredHeight, options.minHeightPx) / minRequiredHeight));
        }
    }
}
