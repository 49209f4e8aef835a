/*
 * Computes x and y padding, in axis units, that leaves room for the markers of the given chart
 * type at the plot edges. prepareViewportAdjustmentProperties picks one of two formulas using the
 * isBarPresent flag given to the constructor. Both take the largest marker size in pixels among
 * visible data sets. They convert it to axis units per side for the x axis and for each enabled y
 * axis. The inherited setters store any NaN result as 0.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.datasetoption.BubbleDataSetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.BubblePlotOptions;

import java.util.List;

public class BubblePlotScaleAdjuster extends IPlotScaleAdjuster {

    ZChart.ChartType chartType;
    private boolean isBarPresent = false;


    public BubblePlotScaleAdjuster(ZChart.ChartType chartType, boolean isBarPresent) {
        this.chartType = chartType;
        this.isBarPresent = isBarPresent;
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float maxVisibleCount) {
        if(isBarPresent) {
            prepareViewportAdjustmentPropertiesForBarOld(chart, maxVisibleCount);
        } else {
            prepareViewportAdjustmentPropertiesNew(chart, maxVisibleCount);
        }
    }

    public void prepareViewportAdjustmentPropertiesForBarOld(ZChart chart, float maxVisibleCount) {
        List<DataSet> visibleDataSets = ChartData.getVisibleDataSetByType(chart.getData().getDataSets(), this.chartType);
        if (visibleDataSets.isEmpty())
            return;

        // Starts below any real size so that the first visible data set sets the maximum.
        double combinedMarkerSize = -Float.MAX_VALUE;
        for (DataSet dataSet : visibleDataSets) {
            if (!dataSet.isVisible())
                continue;

            int border = 0;
            // Stroke width counts only for bubble charts.
            if (this.chartType == ZChart.ChartType.BUBBLE) {
                BubbleDataSetOption dataSetOption = (BubbleDataSetOption) dataSet.getDataSetOption();
                MarkerProperties markerProperties = dataSetOption.getShapeProperties();

                border = markerProperties.getStrokeWidth();
            }
            double markerSize = ((BubblePlotOptions) chart.getPlotOptions().get(this.chartType)).maximumShapeSizeInPixel + border;
            if (markerSize > combinedMarkerSize) {
                combinedMarkerSize = markerSize;
            }
        }
        float viewPortSizeX = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();
        double range = chart.getXAxis().mAxisRange;
        // These are the number of markers that fit across the viewport and the x range one marker
        // covers. For example, 1000 px, a 50 px marker and range 100 give 20 and 5, and a pad of
        // 105 / 20 / 2 = 2.625 per side when maxVisibleCount is 1.
        double xValForMarker = viewPortSizeX / combinedMarkerSize;
        double rangeForMarkerSizeX = range / xValForMarker;
        double xMinPadVal = (range + rangeForMarkerSizeX) / xValForMarker / maxVisibleCount / 2;
        setxMinPadVal(xMinPadVal);
        setxMaxPadVal(xMinPadVal);

        float viewPortSizeY = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();
        for (YAxis yAxis : chart.getYAxisList()) {

            if (!yAxis.isEnabled())
                continue;

            int axisId = yAxis.getAxisIndex();

            double yRange = yAxis.mAxisRange;
            double yValForMarker = viewPortSizeY / combinedMarkerSize;
            double rangeForMarkerSizeY = yRange / yValForMarker;
            // The y pad uses the same formula but divides by the viewport's current vertical zoom
            // instead of maxVisibleCount.
            double yMaxPadVal = (yRange + rangeForMarkerSizeY) / yValForMarker / chart.getViewPortHandler().getScaleY() / 2;
            setYMinPadVal(axisId, yMaxPadVal);
            setYMaxPadVal(axisId, yMaxPadVal);
        }
    }

    public void prepareViewportAdjustmentPropertiesNew(ZChart chart, float maxVisibleCount) {
        List<DataSet> visibleDataSets = ChartData.getVisibleDataSetByType(chart.getData().getDataSets(), this.chartType);
        BubblePlotOptions plotOptions = ((BubblePlotOptions) chart.getPlotOptions().get(this.chartType));

        if (visibleDataSets.isEmpty() || plotOptions == null)
            return;

        double combinedMarkerSize = -Float.MAX_VALUE;
        for (DataSet dataSet : visibleDataSets) {

            int border = 0;
            if (this.chartType == ZChart.ChartType.BUBBLE) {
                BubbleDataSetOption dataSetOption = (BubbleDataSetOption) dataSet.getDataSetOption();
                MarkerProperties markerProperties = dataSetOption.getShapeProperties();

                border = markerProperties.getStrokeWidth();
            }

            if (!dataSet.isVisible())
                continue;

            // Ten extra pixels are added to every marker in this formula.
            double markerSize = plotOptions.maximumShapeSizeInPixel + border + 10;
            if (markerSize > combinedMarkerSize) {
                combinedMarkerSize = markerSize;
            }
        }
        float viewPortSizeX = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();
        double range = chart.getXAxis().mAxisRange;
        // R is the range the marker takes inside the padded span: solving R / (range + R) = marker
        // / viewport gives R = range × marker / (viewport − marker). Range 100, a 60 px marker and
        // 1000 px give R ≈ 6.38, or ≈ 3.19 per side when maxVisibleCount is 1.
        double rangeForMarkerSizeX = (range * combinedMarkerSize / (viewPortSizeX - combinedMarkerSize));

        double xMinPadVal = rangeForMarkerSizeX / 2 / maxVisibleCount;
        setxMinPadVal(xMinPadVal);
        setxMaxPadVal(xMinPadVal);

        float viewPortSizeY = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();
        for (YAxis yAxis : chart.getYAxisList()) {

            if (!yAxis.isEnabled())
                continue;

            int axisId = yAxis.getAxisIndex();

            double yRange = yAxis.mAxisRange;
            // Each enabled y axis uses the same split, half per side, without the maxVisibleCount
            // divisor.
            double rangeForMarkerSizeY = (yRange * combinedMarkerSize / (viewPortSizeY - combinedMarkerSize)) / 2;
            setYMinPadVal(axisId, rangeForMarkerSizeY);
            setYMaxPadVal(axisId, rangeForMarkerSizeY);
        }
    }
}
