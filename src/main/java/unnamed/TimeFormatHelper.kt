package unnamed

import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat

/**
 * Applies a time column's fiscal-year settings ("time" map: startWeekDay, startMonth, fypreFix, fyFormat, weekMode)
 * to one date format ([WeekDateFormat]), with the same keys and values ChartConfigParser.parseColumns applies to the
 * column's axis, data-label and tooltip formats. A missing or wrongly typed key leaves the format's value.
 */
object TimeFormatHelper {
    @JvmStatic
    fun applyFiscalYear(time: Map<String, Any?>, format: WeekDateFormat) {
        // 0 to 6 map to Sunday through Saturday; any other number gives Sunday.
        MapValues.readNumber("startWeekDay", time)?.let {
            format.setFirstDay(Day.entries.getOrNull(it.toInt()) ?: Day.Sunday)
        }
        MapValues.readNumber("startMonth", time)?.let { format.weekOffset = it.toInt() }
        (time["fypreFix"] as? String)?.let { format.label = it }
        // Only 0, 1 and 2 are known; other values keep the current form.
        MapValues.readNumber("fyFormat", time)?.let {
            when (it.toInt()) {
                0 -> format.yearMode = ZDBFiscalYearFormat.StartYear
                1 -> format.yearMode = ZDBFiscalYearFormat.EndYear
                2 -> format.yearMode = ZDBFiscalYearFormat.Range
            }
        }
        // Only 1 and 2 change the week rule.
        MapValues.readNumber("weekMode", time)?.let {
            when (it.toInt()) {
                1 -> format.weekRule = WeekStandard.ISO8601
                2 -> format.weekRule = WeekStandard.StartOnFirstDay
            }
        }
    }
}
