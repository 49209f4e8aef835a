package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDColorUtil

/**
 * Readability of a text colour on a background (tinycolor's mostReadable rule, with the contrast
 * ratio and thresholds of ZDColorUtil).
 */
object ColorReadability {

    /**
     * [color] when it reads on [background]; otherwise, with [includeFallbackColors], white or
     * black, whichever reads better on [background]. [lessReadable] lowers the needed ratio from
     * 4.5 to 3 (ZDColorUtil.getContrastThreshold). Colours are hex strings with or without '#'; an
     * eight-digit one is an Android ARGB value (Int.toHexString()) and its alpha is dropped.
     */
    @JvmStatic
    fun mostReadable(color: String, background: String, includeFallbackColors: Boolean, lessReadable: Boolean): ZDColor {
        val text = parse(color)
        val bg = parse(background)
        val threshold = ZDColorUtil.getContrastThreshold(text.hex, bg.hex, lessReadable)
        if (!includeFallbackColors || ZDColorUtil.getContrast(text, bg) >= threshold) return text
        return if (ZDColorUtil.getContrast(ZDColor.WHITE, bg) >= ZDColorUtil.getContrast(ZDColor.BLACK, bg)) {
            ZDColor.WHITE
        } else {
            ZDColor.BLACK
        }
    }

    private fun parse(hex: String): ZDColor {
        val digits = hex.removePrefix("#")
        val rgb = if (digits.length == 8) digits.substring(2) else digits
        return ZDColor.hexToColor(rgb) ?: ZDColor.BLACK
    }
}
