/*
 * Computes padding so that scatter markers at the ends of the x axis and of each enabled y axis
 * fit inside the content area. The padding depends on the largest visible marker, measured as its
 * smaller side plus stroke width plus 10 pixels. When the plot option sets a minimum size, a
 * maximum size and a zoom restriction, marker sizes are first derived from the spacing between
 * points. The constructor flag picks one of two padding formulas: one for charts that also hold
 * bars and one for charts that do not.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.datasetoption.ScatterDataSetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.utils.FSize;

import java.util.List;

public class ScatterPlotScaleAdjuster extends IPlotScaleAdjuster {

    /**
     * Fixed at construction, this flag selects which padding formula
     * prepareViewportAdjustmentProperties runs.
     */
    private boolean isBarPresent;

    public ScatterPlotScaleAdjuster(boolean isBarPresent) {
        this.isBarPresent =isBarPresent;
    }
    /**
     * Sizes every scatter marker to the x spacing between entries, clamped to the minimum and
     * maximum pixel sizes. For example, with min 8 and max 30, a spacing of 45 gives 30 and a
     * spacing of 4 gives 8.
     */
    private void prepareShapeSize(ZChart chart) {
        ScatterPlotOption scatterPlotOption = (ScatterPlotOption) chart.getPlotOptions().get(ZChart.ChartType.SCATTER);
        float chartSetMaximumSize = scatterPlotOption.maximumShapeSizeInPixel;
        float chartSetMinimumSize = scatterPlotOption.minimumShapeSizeInPixel;

        float xUserScale = chart.getViewPortHandler().getScaleX();
        float xUserTransX = chart.getViewPortHandler().getTransX();
        // The spacing is measured with the x touch matrix at scale 1, so zoom does not affect
        // marker size. The user's scale and translation are saved first and reapplied afterwards.
        chart.getViewPortHandler().getXTouchMatrix().setScale(1, 1);
        float currentXSpace =  chart.getXTransformer().getPixelRangeForDomainValue(1);
        // Ordinal axes keep the pixel width of one domain unit, while other scale types use the
        // widest gap between visible entries.
        if (chart.getXAxis().getScaleType() != AxisBase.ScaleType.ORDINAL) {
            currentXSpace = ScatterBubbleHelper.getMaxWidthBetweenEntriesAcrossAllVisibleData(chart, ZChart.ChartType.SCATTER);
        }
        float size = chartSetMinimumSize;
        if (currentXSpace >= chartSetMinimumSize && currentXSpace <= chartSetMaximumSize) {
            size = currentXSpace;
        } else if (currentXSpace > chartSetMaximumSize) {
            size = chartSetMaximumSize;
        }

        List<DataSet> scatterList = chart.getData().getDataSetByType(ZChart.ChartType.SCATTER);
        for(DataSet dataSet : scatterList) {
            ScatterDataSetOption dataSetOption = (ScatterDataSetOption) dataSet.getDataSetOption();
            dataSetOption.getShapeProperties().setSize(FSize.getInstance(size, size));
        }

        // Reapplies the saved x scale and translation after the unzoomed measurement.
        chart.getViewPortHandler().getXTouchMatrix().setScale(xUserScale, 1);
        chart.getViewPortHandler().getXTouchMatrix().postTranslate(xUserTransX, 0);
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float currentScaleX) {
        if (this.isBarPresent) {
            prepareViewportAdjustmentPropertiesForBarOld(chart, currentScaleX);
        } else {
            prepareViewportAdjustmentPropertiesNew(chart, currentScaleX);
        }
    }
    /**
     * Content pixels divided by marker size gives how many markers fit. The axis range divided by
     * that count gives the data per marker, and (range + data per marker) divided by the count
     * again, then by the scale and by 2, gives the padding for each end. For example, 500 px,
     * marker 25 and range 100 give 20 markers, 5 per marker, then 105/20 = 5.25 and 2.625 per end
     * at scale 1.
     */
    public void prepareViewportAdjustmentPropertiesForBarOld(ZChart chart, float currentScaleX) {

        List<DataSet> list = chart.getData().getDataSets();

        list = ChartData.getVisibleDataSetByType(list, ZChart.ChartType.SCATTER);
        if (list.isEmpty()) {
            return;
        }
        ScatterPlotOption scatterPlotOption = (ScatterPlotOption) chart.getPlotOptions().get(ZChart.ChartType.SCATTER);

        if (scatterPlotOption.minimumShapeSizeInPixel != 0 && scatterPlotOption.maximumShapeSizeInPixel != 0 && scatterPlotOption.maxWidthZoomRestrictionPixel != Float.MAX_VALUE) {
            prepareShapeSize(chart);
        }
        // Starting at -Float.MAX_VALUE lets the first visible data set's width always win.
        float maxShapeSize = -Float.MAX_VALUE;
        for(DataSet dataSet : list) {
            if (!dataSet.isVisible()) {
                continue;
            }
            ScatterDataSetOption scatterDataSetOption = (ScatterDataSetOption) dataSet.getDataSetOption();
            MarkerProperties shapeProperties = scatterDataSetOption.getShapeProperties();
            // The smaller side keeps non-square markers from inflating the padding; the stroke and
            // a 10 px margin are added on top.
            float shapeWidth = Math.min(shapeProperties.getSize().width, shapeProperties.getSize().height) + shapeProperties.getStrokeWidth() + 10;
            if (shapeWidth > maxShapeSize) {
                maxShapeSize = shapeWidth;
            }
        }
        float contentRectPx = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();

        double maxWidthForOneValue = chart.getXAxis().mAxisRange;
        double maxWidthForOneValueLog10 = Math.ceil(Math.log10(chart.getXAxis().dataMin));
        double maxWidthForOneValueLog11 = Math.ceil(Math.log10(chart.getXAxis().dataMax));
        double maxPxForOneValue = contentRectPx / maxShapeSize;
        double pxRangeForOneValue = maxWidthForOneValue / maxPxForOneValue;
        double maxPaddingWidth = pxRangeForOneValue;
        double maxPaddingWidthLog10 = Math.ceil(Math.log10(maxPaddingWidth));
        double totalRange = (maxWidthForOneValue + maxPaddingWidth) / maxPxForOneValue;
        double xPadVal = totalRange / currentScaleX / 2d;
        this.setxMinPadVal(xPadVal);
        this.setxMaxPadVal(xPadVal);

        List<YAxis> yAxisList = chart.getYAxisList();

        float contentRectPy = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();

        for (YAxis yAxis : yAxisList) {
            if (!yAxis.isEnabled())
                continue;
            int axisIndex = yAxis.getAxisIndex();
            double axisRange = yAxis.mAxisRange;
            double maxWidthForOneValueLog = Math.ceil(Math.log10(yAxis.dataMin));
            double maxWidthForOneValueLog1 = Math.ceil(Math.log10(yAxis.dataMax));
            maxPxForOneValue = contentRectPy / maxShapeSize;
            pxRangeForOneValue = axisRange / maxPxForOneValue;
            maxPaddingWidth = pxRangeForOneValue;
            double maxPaddingWidthLog = Math.ceil(Math.log10(maxPaddingWidth));
            totalRange = (axisRange + maxPaddingWidth) / maxPxForOneValue;
            // In this variant the y padding is divided by the viewport's current y scale, not by
            // the scale passed in.
            double yPadVal = totalRange / chart.getViewPortHandler().getScaleY();
            yPadVal /= 2;
            this.setYMinPadVal(axisIndex, yPadVal);
            this.setYMaxPadVal(axisIndex, yPadVal);
        }
    }

    /**
     * Uses the same closed form as PxPaddingScaleAdjuster, range*marker/(content-marker), then
     * halves it for each end and divides by the x scale. For example, range 100, marker 20 and 420
     * px give 5 in total, or 2.5 per end at scale 1.
     */
    public void prepareViewportAdjustmentPropertiesNew(ZChart chart, float currentScaleX) {

        List<DataSet> list = chart.getData().getDataSets();

        list = ChartData.getVisibleDataSetByType(list, ZChart.ChartType.SCATTER);
        if (list.isEmpty()) {
            return;
        }
        ScatterPlotOption scatterPlotOption = (ScatterPlotOption) chart.getPlotOptions().get(ZChart.ChartType.SCATTER);

        if (scatterPlotOption.minimumShapeSizeInPixel != 0 && scatterPlotOption.maximumShapeSizeInPixel != 0 && scatterPlotOption.maxWidthZoomRestrictionPixel != Float.MAX_VALUE) {
            prepareShapeSize(chart);
        }
        float maxShapeSize = -Float.MAX_VALUE;
        for(DataSet dataSet : list) {
            if (!dataSet.isVisible()) {
                continue;
            }
            ScatterDataSetOption scatterDataSetOption = (ScatterDataSetOption) dataSet.getDataSetOption();
            MarkerProperties shapeProperties = scatterDataSetOption.getShapeProperties();
            float shapeWidth = Math.min(shapeProperties.getSize().width, shapeProperties.getSize().height) + shapeProperties.getStrokeWidth() + 10;
            if (shapeWidth > maxShapeSize) {
                maxShapeSize = shapeWidth;
            }
        }
        float contentRectPx = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();

        double maxWidthForOneValue = chart.getXAxis().mAxisRange;
        double maxPaddingWidth = (maxWidthForOneValue * maxShapeSize) / (contentRectPx-maxShapeSize);
        double xPadVal = (maxPaddingWidth);
        xPadVal /= 2d;
        xPadVal = xPadVal/ currentScaleX;
        this.setxMinPadVal(xPadVal);
        this.setxMaxPadVal(xPadVal);

        List<YAxis> yAxisList = chart.getYAxisList();

        float contentRectPy = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();

        for (YAxis yAxis : yAxisList) {
            if (!yAxis.isEnabled())
                continue;
            int axisIndex = yAxis.getAxisIndex();
            double axisRange = yAxis.mAxisRange;

            // Y padding in this variant is halved per end but not divided by any zoom scale.
            double maxPaddingHeight = (axisRange * maxShapeSize) / (contentRectPy-maxShapeSize);
            double yPadVal = (maxPaddingHeight);
            yPadVal /= 2d;
            this.setYMinPadVal(axisIndex, yPadVal);
            this.setYMaxPadVal(axisIndex, yPadVal);
        }
    }


}
