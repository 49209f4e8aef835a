package com.zoho.dashboards.common

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import com.zoho.dashboards.dataModals.ValuesFormatter

/**
 * Data-label text of a report series: one value per data-label formatter, read from the entry's
 * dataLabelValue (the row values at the formatters' data indices, in the same order), joined by
 * FormatterHelperFunction.getDataLabelFormatting ("10 (20%)"). Entries without an EntryInfo fall
 * back to the series' own formatter. Butterfly charts show their negative side as positive, as
 * the axis formatter of the same series does.
 */
class DataLabelValueFormatter(
    private val chartType: DashboardsChartType,
    private val dataLabelFormatters: List<ValuesFormatter>,
    private val dataFormatter: ValuesFormatter
) : ValueFormatter() {

    override fun getFormattedValue(entry: Entry?, value: Any?): String {
        val entryInfo = entry?.data as? EntryInfo
        val label = if (entryInfo != null) {
            FormatterHelperFunction.getDataLabelFormatting(dataLabelFormatters, entryInfo.dataLabelValue, value)
        } else {
            dataFormatter.getAxisFormattedString(value, isDataLabel = true, entry = entry)
        }
        // Removes a single leading minus only, e.g. "-1.5" becomes "1.5".
        return if (chartType == DashboardsChartType.Butterfly) label.removePrefix("-") else label
    }
}
