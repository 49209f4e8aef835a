/*
 * Formats comment dates with a caller-given pattern in the device locale, and turns relative-day
 * constants into localized words.
 */
package com.zoho.dashboards.comments.views

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.zoho.zdcore.zdcommon.libs.ZDDateTimeFormatter.ZDDateConstants as DateConstant
import unnamed.DateValue
import com.zoho.zdcore.zdcommon.libs.ZDDateTimeFormatter as TextFormatter

class CommentsDateTimeFormatter : TextFormatter {

    override fun getFormattedDate(dateValue: DateValue, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Only year, month and day are replaced below, so the time of day stays at the current
        // moment.
        val calendar = Calendar.getInstance()
        val localDate = dateValue.date
        // Calendar months are zero-based
        calendar.set(localDate.year, localDate.month.ordinal, localDate.dayOfMonth)
        return sdf.format(calendar.time)
    }

    /**
     * If the app instance is missing, the result falls back to the constant's name, so TODAY
     * becomes "TODAY".
     */
    override fun getFormattedString(constants: DateConstant): String = when (constants) {
        DateConstant.TODAY -> AppDelegate.instance?.getString(R.string.zd_date_constants_today)
        DateConstant.YESTERDAY -> AppDelegate.instance?.getString(R.string.zd_date_constants_yesterday)
    } ?: constants.name
}
