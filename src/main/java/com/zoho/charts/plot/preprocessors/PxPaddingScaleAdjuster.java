/*
 * Converts the fixed pixel paddings set on the x axis and on each enabled y axis into padding in
 * axis data units. The padding keeps its pixel size once the padded range is drawn across the
 * content area. Each total is split between the low and high ends in the same ratio as the
 * configured pixel values.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;

import java.util.List;

public class PxPaddingScaleAdjuster extends IPlotScaleAdjuster {

    /**
     * Solves pad/(range+pad) = dataPixel/contentPixel for pad. For example, range 100 with 20 px
     * out of 220 px gives 100*20/200 = 10, and 10/110 matches 20/220.
     */
    public static double returnPadPixelForValue(double axisRange, double dataPixel, float contentPixel) {
        return (axisRange * dataPixel) / (contentPixel - dataPixel);
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float currentScaleX) {

        List<DataSet> list = chart.getData().getDataSets();

        // On a rotated chart the x axis runs vertically, so the content height is its pixel
        // length.
        float contentRectPx = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();

        if (!list.isEmpty()) {
            double minPxPadVal = chart.getXAxis().getMinPxPadVal();
            double maxPxPadVal = chart.getXAxis().getMaxPxPadVal();
            double totalPxPadVal = minPxPadVal + maxPxPadVal;
            double leftPxFactor = minPxPadVal / totalPxPadVal;
            double maxPxPadVals = returnPadPixelForValue(chart.getXAxis().mAxisRange, totalPxPadVal, contentRectPx);
            // Only the x padding is divided by the zoom scale, so at scale 2 it covers half as
            // much data. The y padding below is not scaled.
            maxPxPadVals = maxPxPadVals / currentScaleX;
            double leftXPad = leftPxFactor * maxPxPadVals;
            double rightXPad = (1 - leftPxFactor) * maxPxPadVals;
            this.setxMinPadVal(leftXPad);
            this.setxMaxPadVal(rightXPad);

            List<YAxis> yAxisList = chart.getYAxisList();

            float contentRectPy = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();

            for (YAxis yAxis : yAxisList) {
                if (!yAxis.isEnabled())
                    continue;
                int axisIndex = yAxis.getAxisIndex();
                double minYPx = yAxis.getMinPxPadVal();
                double maxYPx = yAxis.getMaxPxPadVal();
                // An axis with no pixel padding gets zero padding directly, which avoids the 0/0
                // ratio that would yield NaN.
                if (minYPx == 0 && maxYPx == 0) {
                    this.setYMinPadVal(axisIndex, 0);
                    this.setYMaxPadVal(axisIndex, 0);
                    continue;
                }
                double totalYPx = minYPx + maxYPx;
                leftPxFactor = minYPx / totalYPx;
                double rightPxFactor = 1 - leftPxFactor;

                double maxYPxVals = returnPadPixelForValue(yAxis.mAxisRange, totalYPx, contentRectPy);
                double leftYPad = leftPxFactor * maxYPxVals;
                double rightYPad = rightPxFactor * maxYPxVals;
                this.setYMinPadVal(axisIndex, leftYPad);
                this.setYMaxPadVal(axisIndex, rightYPad);
            }
        }
    }
}
