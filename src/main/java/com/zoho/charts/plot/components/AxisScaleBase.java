package com.zoho.charts.plot.components;

import com.zoho.charts.plot.charts.ZChart;

/**
 * How an axis maps its values (linear, logarithmic, square root, time or categories): the ticks
 * it computes, the room its labels need, and the conversion between data values and the scale's
 * values.
 */
public abstract class AxisScaleBase {

    /** computes the axis's tick values between min and max. */
    public abstract void computeAxisValues(double min, double max, AxisBase axis);

    /** computes the room the axis's labels take within the given width and height. */
    public abstract void computeSize(ZChart chart, AxisBase axis, float width, float height);

    /** the data value of a value on the scale. */
    public abstract double getOriginalValueFromScale(double scaleValue);

    /** the value on the scale of a data value. */
    public abstract double getScaleConvertedValue(double value);

    /** the scale's minimum for the data minimum. */
    public abstract double getScaleMin(double min);

    /** the scale's maximum for the data maximum. */
    public abstract double getScaleMax(double max);
}
