package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColorUtil
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte

/** Colours taken from the web colour palette of a chart (DashboardChartData fills its legend's empty slots with them). */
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
}
