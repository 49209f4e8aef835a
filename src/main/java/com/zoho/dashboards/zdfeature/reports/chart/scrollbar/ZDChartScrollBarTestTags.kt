package com.zoho.dashboards.zdfeature.reports.chart.scrollbar

/**
 * Tags that UI tests use to find nodes; each value must stay unique.
 */
internal object ZDChartScrollBarTestTags {
    /** Root row of the scroll bar. */
    const val ROOT = "zd_chart_scroll_bar"

    /** Overview button. */
    const val BUTTON = "zd_chart_scroll_bar_button"

    /** Draggable indicator strip. */
    const val INDICATOR = "zd_chart_scroll_bar_indicator"
}
