package com.zoho.dashboards.common

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter
import com.zoho.dashboards.dataModals.EntryInfo

/**
 * Label text of funnel stages and word-cloud words when data labels are off: the entry's category
 * (its formatted x label). Entries without an EntryInfo show nothing.
 */
class FunnelWordValueFormatter : ValueFormatter() {

    override fun getFormattedValue(entry: Entry?, value: Any?): String =
        (entry?.data as? EntryInfo)?.XLabel.orEmpty()
}
