/*
 * Converts a hex string to an ARGB int, returning defaultColor when parsing fails.
 */
package com.zoho.dashboards.common

import unnamed.parseHexColor

fun String.hexToAndroidColor(defaultColor: Int = 0): Int {
    return parseHexColor()?.toArgb() ?: defaultColor
}
