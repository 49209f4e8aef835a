/*
 * Forwards a heat-map range slider selection to the chart as a filtered range.
 */
package com.zoho.dashboards.common

import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.reportView.RangeSlider

class HeatMapRangeSelectedListener(val chartView : ZChart) : RangeSlider.RangeSliderActionListener{
    override fun rangeSelected(value: List<Any?>) {
        ChartUtils.rangeSliderSelected(chartView, value as List<Any>)
    }
}
