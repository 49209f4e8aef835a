/*
 * Stateless helpers that turn option maps and formatter lists into ZDBDate settings and label
 * strings. constructTimeFormatObject reads optional keys one by one into a fresh ZDBDate.
 * getDataLabelFormatting chains several ValuesFormatter results into one label. getTimeString
 * picks a ZDBDate format method by operation name.
 */
package com.zoho.dashboards.dataModals.Formatters

import com.zoho.dashboards.dataModals.ValuesFormatter

object FormatterHelperFunction {

    /**
     * A key is applied only when it is present, so absent keys keep the ZDBDate defaults. A
     * present key with a wrongly typed value falls back to a fixed value instead: Sunday, month 0,
     * UTC off, an empty prefix, StartYear or ISO8601.
     */
    fun constructTimeFormatObject(map: Map<String, Any>): ZDBDate {
        val timeFormatObj = ZDBDate()

        if (map.keys.contains("startWeekDay")) {
            // A non-numeric startWeekDay falls to the else branch, like an out-of-range value.
            val weekDayStart = (map["startWeekDay"] as? Number)?.toInt()
            when (weekDayStart) {
                0 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Sunday
                    timeFormatObj.weekStartDayInt = 0
                }
                1 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Monday
                    timeFormatObj.weekStartDayInt = 1
                }
                2 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Tuesday
                    timeFormatObj.weekStartDayInt = 2
                }
                3 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Wednesday
                    timeFormatObj.weekStartDayInt = 3
                }
                4 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Thursday
                    timeFormatObj.weekStartDayInt = 4
                }
                5 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Friday
                    timeFormatObj.weekStartDayInt = 5
                }
                6 -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Saturday
                    timeFormatObj.weekStartDayInt = 6
                }
                else -> {
                    timeFormatObj.weekStartDay = ZDBWeekdays.Sunday
                    timeFormatObj.weekStartDayInt = 7
                }
            }
        }

        if (map.keys.contains("startMonth")) {
            val fiscalMonth = (map["startMonth"] as? Number)?.toInt()

            // A non-numeric month becomes 0 rather than leaving the fiscal month unset.
            if (fiscalMonth != null) timeFormatObj.setFiscalMonth(fiscalMonth) else timeFormatObj.setFiscalMonth(0)
        }

        if (map.keys.contains("useUTC")) {
            val useUTC = map["useUTC"]

            if (useUTC is Boolean) {
                timeFormatObj.setUseUTC(useUTC)
            } else {
                timeFormatObj.setUseUTC(false)
            }
        }

        if (map.keys.contains("fypreFix")) {
            val fiscalYearStr = map["fypreFix"]

            if (fiscalYearStr is String) {
                timeFormatObj.setFiscalYearPrefix(fiscalYearStr)
            } else {
                timeFormatObj.setFiscalYearPrefix("")
            }
        }

        if (map.keys.contains("fyFormat")) {
            // A non-numeric value counts as 0 (StartYear). A number other than 0, 1 or 2 matches
            // no branch and leaves the fiscal year format untouched.
            val number = (map["fyFormat"] as? Number)?.toInt() ?: 0
            when (number) {
                0 -> timeFormatObj.setFiscalYearFormat(ZDBFiscalYearFormat.StartYear)
                1 -> timeFormatObj.setFiscalYearFormat(ZDBFiscalYearFormat.EndYear)
                2 -> timeFormatObj.setFiscalYearFormat(ZDBFiscalYearFormat.Range)
            }
        }

        if (map.keys.contains("weekMode")) {
            // A non-numeric value defaults to 1 (ISO8601). Numbers other than 1 and 2 change
            // nothing.
            val weekFlow = (map["weekMode"] as? Number)?.toInt() ?: 1

            when (weekFlow) {
                1 -> {
                    timeFormatObj.setWeekMode(ZDBWeekMode.ISO8601)
                }
                2 -> {
                    timeFormatObj.setWeekMode(ZDBWeekMode.StartOnFirstDay)
                }
            }
        }

        return timeFormatObj
    }

    /**
     * Joins the outputs of parallel lists: the first formatter's output leads, and each later one
     * is appended in parentheses, e.g. "1.2K (35%)". Percent formatters format actualValue instead
     * of their own list entry. An empty formatter list yields an empty string.
     */
    fun getDataLabelFormatting(
        formatters: List<ValuesFormatter>,
        dataLabelValues: List<String?>,
        actualValue: Any?,
    ): String {
        var finalLabel = ""

        formatters.forEachIndexed { index, formatter ->
            val valueToFormat = if (formatter.isPercent) {
                actualValue
            } else {
                // getOrNull passes null when dataLabelValues is shorter than formatters, which
                // leaves the null case to the formatter.
                dataLabelValues.getOrNull(index)
            }

            val valueString =
                formatter.getAxisFormattedString(valueToFormat, isDataLabel = true)

            if (index == 0) finalLabel = valueString
            else finalLabel += " ($valueString)"
        }

        return finalLabel
    }

    fun getTimeString(timeFormatter: ZDBDate, operation: String): String {
        // Unrecognised operations yield the literal "UNKNOWN" rather than throwing.
        return when (operation) {
            "TIMESTAMP" -> timeFormatter.fullDateTimeformat()
            "DATE" -> timeFormatter.fullDateformat()
            "YEAR" -> timeFormatter.absYearformat()
            "ABSQUARTER" -> timeFormatter.absQuarterformat()
            "ABSMONTH" -> timeFormatter.absMonthsformat()
            "ABSWEEK" -> timeFormatter.absWeekformat()
            else -> "UNKNOWN"
        }
    }
}
