package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDColorUtil

/**
 * Colour helpers under the name TableTheme calls (an R8 merge of several helpers; only the member TableTheme calls is
 * written here).
 */
object ColorFactory2 {
    /**
     * [color] with its HSL lightness (0..100) moved by [amount] points, or by [amount] percent of the current lightness with
     * [relative], as ColorUtils.shadeColor does; hue, saturation and opacity are kept. With [bounded] the new lightness is held
     * within [min]..[max] instead of 0..100. JUDGEMENT (from the arguments; TableTheme's grid colour passes 30, false, true, 75, 85).
     */
    @JvmStatic
    fun shiftLightnessWithin(color: ZDColor, amount: Double, relative: Boolean, bounded: Boolean, min: Double, max: Double): ZDColor {
        val hsl = ZDColorUtil.colorToHSL(color)
        val lightness = hsl.luminance + if (relative) hsl.luminance * amount / 100.0 else amount
        return ZDColorUtil.hslToColor(hsl.copy(luminance = if (bounded) lightness.coerceIn(min, max) else lightness.coerceIn(0.0, 100.0)))
    }
}
