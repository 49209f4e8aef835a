/*
 * Formats slider labels as the value's toString. For linear sliders, that text is first parsed as
 * a double and passed through a default-locale DecimalFormat.
 */
package com.zoho.dashboards.reportView

import java.text.DecimalFormat

class DefaultRangeSliderLabelFormatter : RangeSlider.RangeSliderLabelFormatter{
    private val format: DecimalFormat = DecimalFormat()
    public override fun format(value: Any?, index: Int, rangeSlider: RangeSlider): String {
        var formatedValue = value.toString()

        if(rangeSlider.isLinear){
            format.minimumFractionDigits = 0
            // Text that isn't a number throws NumberFormatException here; a null value becomes the
            // text null and fails the same way.
            formatedValue = format.format(value.toString().toDouble())
        }
        return formatedValue
    }
}
