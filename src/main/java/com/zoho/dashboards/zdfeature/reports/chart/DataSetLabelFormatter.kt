package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter
import unnamed.EntryInfo


class DataSetLabelFormatter() : ValueFormatter() {
    override fun getFormattedValue(
        entry: Entry?,
        value: Any?
    ): String {
        // Entries whose data is not an EntryInfo, or whose label is null, show "Unknown".
        val entryInfo2 = entry?.data as? EntryInfo
        return entryInfo2?.label ?: "Unknown"
    }
}
