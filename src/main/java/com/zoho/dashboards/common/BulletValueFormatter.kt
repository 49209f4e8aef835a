package com.zoho.dashboards.common

import android.text.Html
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.formatter.ValueFormatter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ValuesFormatter

/**
 * Value label of bullet and dial widgets. FullDial labels are the widget's dial-variable template
 * (HTML, flattened to plain text); the others show the bullet value through the numeric formatter
 * chosen for the widget. [formatter] is read on every call, so a formatter chosen after
 * construction still applies; without one the raw value is shown.
 */
class BulletValueFormatter(
    private val reportData: ReportDataModal,
    private val formatter: () -> ValuesFormatter?
) : ValueFormatter() {

    override fun getFormattedValue(entry: Entry?, value: Any?): String {
        if (reportData.chartType == DashboardsChartType.FullDial) {
            return Html.fromHtml(
                ReportHelperFunctions.getFullDialDataSetLabel(reportData.widgetData),
                Html.FROM_HTML_MODE_COMPACT
            ).toString()
        }
        val rawValue = reportData.widgetData.bulletData?.bulletValue
        val valuesFormatter = formatter() ?: return rawValue?.toPlainString().orEmpty()
        return valuesFormatter.getFormattedString(rawValue)
    }
}
