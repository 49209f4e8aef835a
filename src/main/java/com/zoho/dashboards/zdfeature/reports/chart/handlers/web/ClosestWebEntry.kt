/*
 * Pairs the nearest radar marker's entry with whether the touch landed within tap range of it.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.web

import com.zoho.charts.model.data.Entry

data class ClosestWebEntry(val entry: Entry? = null, val tapOnEntry: Boolean = false)
