/*
 * Implements a square-root axis on top of LinearScale. Axis positions are signed square roots of
 * data values, so 9 maps to 3 and -9 maps to -3. Tick computation converts the scaled min and max
 * back to data values and sets the interval, either a valid custom one or one from getInterval.
 * LinearScale then builds the ticks, and ticks whose pixel positions fall within one label extent
 * of the previous kept tick are dropped.
 */
package com.zoho.charts.plot.components;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.List;

public class SquareRootScale extends LinearScale {

    public float base = 10;

    /**
     * Returns |h·cos/sin|, which is h·cot(θ); at 45° with h = 30 it gives 30.
     */
    private double distBetween2RotatedRect(float theta, float h) {
        double radTheta = theta * 0.017453292519943295;
        double dist = h / Math.sin(radTheta);
        double r_dist = Math.cos(radTheta);
        dist = r_dist * dist;

        return Math.abs(dist);
    }

    /**
     * Keeps the first tick, then each tick more than labelWidth pixels beyond the last kept one.
     * This thins the ticks that bunch together near the low end of a square-root axis.
     */
    private void removeOverlapTicks(AxisBase axisBase) {

        if (axisBase.mAxisValueEntries.length <= 0) {
            return;
        }

        List<Double> mAxisValueEntriesList = new ArrayList<>();
        mAxisValueEntriesList.add(axisBase.mAxisValueEntries[0]);
        double pixel = axisBase.transformer.getPixelForValue(axisBase.mAxisValueEntries[0]);

        boolean isHorizontal = (axisBase.chart.isRotated() && axisBase instanceof YAxis) || (!axisBase.chart.isRotated() && axisBase instanceof XAxis);
        int labelHeight = isHorizontal ? axisBase.mLabelRotatedWidth : axisBase.mLabelRotatedHeight;
        labelHeight = labelHeight + 10;
        double labelWidth = labelHeight;
        // For rotated horizontal labels, the spacing is capped at the rotated width and is at
        // least 30 or 30·cot(angle). At 30° that is min(rotated width, 51.96).
        if (isHorizontal && axisBase.mLabelRotationAngle != 0.0f) {
            labelWidth = Math.min(axisBase.mLabelRotatedWidth, Math.max(30, distBetween2RotatedRect(axisBase.mLabelRotationAngle, 30)));
        }

        for (int i = 1; i < axisBase.mAxisValueEntries.length; i++) {
            double val = axisBase.mAxisValueEntries[i];
            double currentPixel = axisBase.transformer.getPixelForValue(val);
            if (Math.abs(currentPixel - pixel) > labelWidth) {
                mAxisValueEntriesList.add(val);
                pixel = currentPixel;
            }
        }

        // The entry array is always rebuilt to the kept size.
        axisBase.mEntryCount = mAxisValueEntriesList.size();
        axisBase.mAxisValueEntries = new double[axisBase.mEntryCount];
        for (int i = 0; i < mAxisValueEntriesList.size(); i++) {
            axisBase.mAxisValueEntries[i] = mAxisValueEntriesList.get(i);
        }
    }

    @Override
    public void computeAxisValues(double min, double max, AxisBase axisBase) {
        if (axisBase instanceof YAxis && ((YAxis) axisBase).showOnlyMinMaxLabels) {
            axisBase.mAxisValueEntries = new double[2];
            axisBase.mAxisValueEntries[0] = axisBase.getAxisMinimum();
            axisBase.mAxisValueEntries[1] = axisBase.getAxisMaximum();
            axisBase.mEntryCount = 2;
        } else {
            // The range is measured in original data units, because the parent builds ticks in
            // data units.
            double range = Math.abs(getOriginalValueFromScale(min) - getOriginalValueFromScale(max));
            axisBase.interval = (axisBase.isValidCustomInterval()) ? axisBase.getCustomInterval() : getInterval(axisBase, range, axisBase.getLabelCount());
            super.computeAxisValues(getOriginalValueFromScale(min), getOriginalValueFromScale(max), axisBase);
            removeOverlapTicks(axisBase);
        }
    }

    @Override
    public void computeSize(ZChart xyChartDataManager, AxisBase axisBase, float k, float w) {
        super.computeSize(xyChartDataManager, axisBase, k, w);
    }

    @Override
    public double getOriginalValueFromScale(double scaleValue) {
        // Squares the value while keeping its sign, so -3 maps to -9.
        double originalValue = scaleValue * scaleValue;
        originalValue = (scaleValue >= 0) ? originalValue : -originalValue;
        return originalValue;
    }

    @Override
    public double getScaleConvertedValue(double originalValue) {
        // Takes the square root of the magnitude and restores the sign, so -9 maps to -3.
        double scaledValue = Math.sqrt(Math.abs(originalValue));
        scaledValue = (originalValue >= 0) ? scaledValue : -scaledValue;
        return scaledValue;
    }

    @Override
    public double getScaleMin(double unScaledAxisMin) {
        return getScaleConvertedValue(unScaledAxisMin);
    }

    @Override
    public double getScaleMax(double unScaledAxisMax) {
        return getScaleConvertedValue(unScaledAxisMax);
    }
}
