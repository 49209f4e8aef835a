/*
 * Turns a slider value into its label: its plain string form, or for linear sliders a number
 * reformatted by a DecimalFormat using the default locale's pattern.
 */
package com.zoho.charts.plot.legend;

import java.text.DecimalFormat;

class DefaultRangeSliderLabelFormatter implements RangeSlider.RangeSliderLabelFormatter {

    private final DecimalFormat format = new DecimalFormat();

    public DefaultRangeSliderLabelFormatter() {}

    @Override
    public String format(Object value, int index, RangeSlider slider) {
        String minLabel = value.toString();
        if (slider.isLinear()) {
            format.setMinimumFractionDigits(0);
            // A linear value must parse as a double or this throws NumberFormatException; "5.0"
            // becomes "5".
            minLabel = format.format(Double.valueOf(value.toString()));
        }
        return minLabel;
    }
}
