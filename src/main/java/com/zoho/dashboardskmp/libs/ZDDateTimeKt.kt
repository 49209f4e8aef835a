@file:JvmName("ZDDateTimeKt")

package com.zoho.dashboardskmp.libs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
   To format given date to the given format
 */
fun ZDDateTime.format(timeFormat: String) : String {
    // The pattern uses SimpleDateFormat syntax with the device default locale. A bad pattern
    // throws IllegalArgumentException.
    return SimpleDateFormat(timeFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(localizedInMillis))
}
