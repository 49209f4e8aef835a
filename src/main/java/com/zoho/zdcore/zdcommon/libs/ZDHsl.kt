package com.zoho.zdcore.zdcommon.libs

/**
 * A colour as hue (degrees, 0..360), saturation and luminance (both 0..100) and opacity (0..1),
 * the scales ZDColorUtil's HSL functions use.
 */
data class ZDHsl(
    val hue: Double,
    val saturation: Double,
    val luminance: Double,
    val opacity: Double = 1.0
) {
    companion object {
        /**
         * Null when the hex string is not a colour.
         */
        fun hexToHsl(hex: String): ZDHsl? = ZDColor.hexToColor(hex)?.let { ZDColorUtil.colorToHSL(it) }
    }
}
