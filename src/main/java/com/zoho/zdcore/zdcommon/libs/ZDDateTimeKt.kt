/*
 * Formats in UTC because localizedInMillis already includes the offset, so the output shows local
 * wall-clock time; e.g. utc 0 with offset 19,800,000 and "HH:mm" gives 05:30.
 */
@file:JvmName("ZDDateTimeKt")

package com.zoho.zdcore.zdcommon.libs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public fun ZDDateTime.format(timeFormat: String): String {

    val sdf = SimpleDateFormat(timeFormat, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(Date(this.localizedInMillis))
}
