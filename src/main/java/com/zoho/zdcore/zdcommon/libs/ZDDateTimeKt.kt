@file:JvmName("ZDDateTimeKt")

package com.zoho.zdcore.zdcommon.libs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public fun ZDDateTime.format(timeFormat: String): String {

    // The pattern uses the device's default locale; an invalid pattern throws
    // IllegalArgumentException.
    val sdf = SimpleDateFormat(timeFormat, Locale.getDefault())
    // The localized millis are formatted, not the UTC millis.
    return sdf.format(Date(this.localizedInMillis))
}
