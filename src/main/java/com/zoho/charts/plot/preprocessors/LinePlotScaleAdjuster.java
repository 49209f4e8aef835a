/*
 * Computes x and y padding, in axis units, that leaves room for line markers at the plot edges.
 * prepareViewportAdjustmentProperties picks the older or newer formula using the isBarPresent flag
 * from the constructor. Both take the largest marker among visible data sets, measured as the
 * smaller of its width and height plus stroke width plus 10 px. They convert it to axis units for
 * the x axis and for each enabled y axis.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;

import java.util.List;

public class LinePlotScaleAdjuster extends IPlotScaleAdjuster {

    ZChart.ChartType chartType;
    private boolean isBarPresent = false;

    public LinePlotScaleAdjuster(ZChart.ChartType chartType, boolean isBarPresent) {
        this.chartType = chartType;
        this.isBarPresent = isBarPresent;
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float maxVisibleCount) {
        if (isBarPresent) {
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
        float combinedMarkerSize = -Float.MAX_VALUE;
        for (DataSet dataSet : visibleDataSets) {
            if (!dataSet.isVisible())
                continue;

            LineDatasetOption dataSetOption = (LineDatasetOption) dataSet.getDataSetOption();
            MarkerProperties markerProperties = dataSetOption.getShapeProperties();
            // For example, a 12 × 16 marker with stroke 2 counts as 12 + 2 + 10 = 24 px.
            float markerSize = Math.min(markerProperties.getSize().width, markerProperties.getSize().height) + markerProperties.getStrokeWidth() + 10;
            if (markerSize > combinedMarkerSize) {
                combinedMarkerSize = markerSize;
            }
        }

        // Rotated charts measure the vertical content size along the x axis.
        float viewPortSizeX = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();

        double range = chart.getXAxis().mAxisRange;

        double min = Math.ceil(Math.log10(chart.getXAxis().dataMin));
        double max = Math.ceil(Math.log10(chart.getXAxis().dataMax));

        // These are the markers that fit across the viewport and the range one marker covers. With
        // 1000 px, a 24 px marker and range 60 they are about 41.7 and 1.44, giving a pad of (60 +
        // 1.44) / 41.7 / 2 ≈ 0.737 per side when maxVisibleCount is 1.
        double xValForMarker = viewPortSizeX / combinedMarkerSize;
        double rangeForMarkerSizeX = range / xValForMarker;
        min = Math.ceil(Math.log10(rangeForMarkerSizeX));

        double xMinPadVal = (range + rangeForMarkerSizeX) / xValForMarker / maxVisibleCount / 2;
        setxMinPadVal(xMinPadVal);
        setxMaxPadVal(xMinPadVal);

        float viewPortSizeY = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();
        for (YAxis yAxis : chart.getYAxisList()) {
            // Disabled y axes keep any pads set earlier.
            if (!yAxis.isEnabled())
                continue;

            int axisId = yAxis.getAxisIndex();

            double yRange = yAxis.mAxisRange;

            min = Math.ceil(Math.log10(yAxis.dataMin));
            max = Math.ceil(Math.log10(yAxis.dataMax));

            double yValForMarker = viewPortSizeY / combinedMarkerSize;
            double rangeForMarkerSizeY = yRange / yValForMarker;
            min = Math.ceil(Math.log10(rangeForMarkerSizeY));

            // Y uses the same formula, divided by the viewport's current vertical zoom instead of
            // maxVisibleCount.
            double yMaxPadVal = (yRange + rangeForMarkerSizeY) / yValForMarker / chart.getViewPortHandler().getScaleY() / 2;
            setYMinPadVal(axisId, yMaxPadVal);
            setYMaxPadVal(axisId, yMaxPadVal);
        }
    }

    public void prepareViewportAdjustmentPropertiesNew(ZChart chart, float maxVisibleCount) {
        List<DataSet> visibleDataSets = ChartData.getVisibleDataSetByType(chart.getData().getDataSets(), this.chartType);
        if (visibleDataSets.isEmpty())
            return;

        float combinedMarkerSize = -Float.MAX_VALUE;
        for (DataSet dataSet : visibleDataSets) {
            if (!dataSet.isVisible())
                continue;

            LineDatasetOption dataSetOption = (LineDatasetOption) dataSet.getDataSetOption();
            MarkerProperties markerProperties = dataSetOption.getShapeProperties();
            float markerSize = Math.min(markerProperties.getSize().width, markerProperties.getSize().height) + markerProperties.getStrokeWidth() + 10f;
            if (markerSize > combinedMarkerSize) {
                combinedMarkerSize = markerSize;
            }
        }

        float viewPortSizeX = chart.isRotated() ? chart.getContentRect().height() : chart.getContentRect().width();

        double range = chart.getXAxis().mAxisRange;
        // R is the range the marker takes inside the padded span, from R / (range + R) = marker /
        // viewport. With range 60, a 24 px marker and 1000 px, R ≈ 1.48, which is then halved per
        // side and divided by maxVisibleCount to give ≈ 0.74 for a count of 1.
        double rangeForMarkerSizeX = (range * combinedMarkerSize) / (viewPortSizeX - combinedMarkerSize);
        rangeForMarkerSizeX /= 2;
        rangeForMarkerSizeX /= maxVisibleCount;

        double xMinPadVal = rangeForMarkerSizeX;
        setxMinPadVal(xMinPadVal);
        setxMaxPadVal(xMinPadVal);

        float viewPortSizeY = chart.isRotated() ? chart.getContentRect().width() : chart.getContentRect().height();
        for (YAxis yAxis : chart.getYAxisList()) {
            if (!yAxis.isEnabled())
                continue;

            int axisId = yAxis.getAxisIndex();

            double yRange = yAxis.mAxisRange;

            // The y pad is computed the same way per axis, half per side, with no maxVisibleCount
            // divisor.
            double yRangeForMarkerSizeY = (yRange * combinedMarkerSize) / (viewPortSizeY - combinedMarkerSize);
            yRangeForMarkerSizeY /= 2;
            setYMinPadVal(axisId, yRangeForMarkerSizeY);
            setYMaxPadVal(axisId, yRangeForMarkerSizeY);
        }
    }
}
