package com.zoho.dashboards.common

import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportProperties

/**
 * Drill helpers of the report screen: [drill] builds the drill_info map of a tapped entry (the
 * caller adds the chosen column's drlbyx/DCCID/DCAOT/DCOP/DCTID), and [formatString] names a date
 * operation for the drill dialog.
 */
object DrillUtils {

    /**
     * The drill map of [entryInfo] on [reportProperties]: "path" (the report's current drill path,
     * as the drill-column and underlying-data requests send it), "value" and "dispVal" (the tapped
     * entry's raw and shown value, the breadcrumb model's names) and, for a drill step ([isDrill]),
     * "drillLevel" (the level the chart is at). The value is the x value, or the colour value when a
     * chart click ([xSelection] false) drills the colour column alone. Null when the entry has no
     * value to drill by.
     */
    fun drill(
        entryInfo: EntryInfo,
        reportProperties: ReportProperties,
        xSelection: Boolean,
        isDrill: Boolean = true
    ): MutableMap<String, Any>? {
        val chartData = reportProperties.reportData?.chartData
        val byColour = !xSelection && chartData != null && chartData.axisDrillInfo == null && chartData.clrDrillInfo != null
        var value: Any? = entryInfo.xValue
        var displayValue: String = entryInfo.XLabel
        if (byColour) {
            val metadata = (chartData?.viewData?.get("chartJSON") as? Map<*, *>)?.get("metadata") as? Map<*, *>
            val clr = (metadata?.get("axes") as? Map<*, *>)?.get("clr")
            val index = when (clr) {
                is List<*> -> (clr.firstOrNull() as? Number)?.toInt() ?: clr.firstOrNull()?.toString()?.toIntOrNull()
                is Number -> clr.toInt()
                else -> clr?.toString()?.toIntOrNull()
            }
            value = index?.let { entryInfo.data.getOrNull(it) }
            displayValue = value?.toString() ?: ""
        }
        val raw = value?.toString() ?: return null
        val drillMap = LinkedHashMap<String, Any>()
        drillMap["path"] = chartData?.drillPath ?: ""
        drillMap["value"] = raw
        drillMap["dispVal"] = displayValue.ifEmpty { raw }
        if (isDrill) {
            chartData?.drillLevel?.let { drillMap["drillLevel"] = it }
        }
        return drillMap
    }

    /**
     * The display name of a date [operation] (absolute and seasonal forms alike) from the app's
     * period strings; any other operation is returned as it is.
     */
    fun formatString(operation: String): String {
        val resId = when (operation.uppercase()) {
            "YEAR" -> R.string.timeslicer_period_year
            "ABSQUARTER", "QUARTER" -> R.string.timeslicer_period_quarter
            "ABSMONTH", "MONTH" -> R.string.timeslicer_period_month
            "ABSWEEK", "WEEK" -> R.string.timeslicer_period_week
            "ABSDAY", "DAY" -> R.string.timeslicer_period_day
            "ABSHOUR", "HOUR" -> R.string.timeslicer_period_hour
            else -> return operation
        }
        return AppDelegate.instance.getString(resId)
    }
}
