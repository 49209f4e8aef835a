/*
 * Formats every chart value as empty text, so no value label text appears.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter

class EmptyValueFormatter() : ValueFormatter() {
    override fun getFormattedValue(entry: Entry?, value: Any?): String {
        return ""
    }
}
