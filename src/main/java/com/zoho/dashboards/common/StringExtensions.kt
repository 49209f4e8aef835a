package com.zoho.dashboards.common

import unnamed.ColorUtils
import androidx.compose.ui.graphics.toArgb

/**
 * Returns defaultColor when the string does not parse as a hex color.
 */
fun String.hexToAndroidColor(defaultColor: Int = 0): Int {
    return ColorUtils.parseHexColor(this)?.toArgb() ?: defaultColor
}
