package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDColorUtil
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte

/** Colour helpers: the web colour palette of a chart (DashboardChartData fills its legend's empty slots with them) and shading. */
object ColorUtils {
    /**
     * [count] colours from [palette]'s colour list (ZDColorUtil.getColorFromPalette), starting again from its first
     * colour when the list is shorter; null when the palette gives no colours (not a solid palette, or none parse).
     */
    @JvmStatic
    fun getColors(palette: ZDWebColorPalatte, count: Int): List<String>? {
        val colors = ZDColorUtil.getColorFromPalette(palette)
        if (colors.isNullOrEmpty()) return null
        return List(count) { colors[it % colors.size] }
    }

    /**
     * [color] with its HSL lightness (0..100) moved by [amount] points, clamped to 0..100; hue, saturation and
     * opacity are kept (the same lightness shift ZDColorUtil applies for a palette's brightness). Positive lightens,
     * negative darkens: the bullet widget shades dark backgrounds up and light ones down. With [relative] the shift is
     * [amount] percent of the current lightness (JUDGEMENT: every caller passes false).
     */
    @JvmStatic
    fun shadeColor(color: ZDColor, amount: Double, relative: Boolean): ZDColor {
        val hsl = ZDColorUtil.colorToHSL(color)
        val delta = if (relative) hsl.luminance * amount / 100.0 else amount
        return ZDColorUtil.hslToColor(hsl.copy(luminance = (hsl.luminance + delta).coerceIn(0.0, 100.0)))
    }
}
