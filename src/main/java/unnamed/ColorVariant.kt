package unnamed

import android.graphics.Color
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Which of a series' colours ([ColorInfo]) to draw with: the border or trend line, the data set
 * itself, or the forecast. Night mode swaps the border and forecast roles, as [ZDDataColor] does.
 */
enum class ColorVariant {
    ForecastBorderOrTrendLine,
    Dataset,
    Forecast;

    companion object {
        /** The built-in palette's colours for the series at [index] (wrapping around the palette). */
        fun colorInfoFor(index: Int): ColorInfo {
            val info = ZDDataColor.getDatasetColorInfo(index)
            return ColorInfo(toZDColor(info.dataColor), toZDColor(info.darkColor), toZDColor(info.lightColor))
        }

        fun resolveColor(colorInfo: ColorInfo, variant: ColorVariant): ZDColor {
            val isNightMode = AppProperties.isNightMode()
            return when (variant) {
                ForecastBorderOrTrendLine -> if (isNightMode) colorInfo.forecastColor else colorInfo.borderColor
                Dataset -> colorInfo.baseColor
                Forecast -> if (isNightMode) colorInfo.borderColor else colorInfo.forecastColor
            }
        }

        /**
         * The [variant] colour of a data set: from its [colorInfo] when it has one, else from the
         * built-in palette's colours of the series at [colorIndex].
         */
        fun colorFor(colorInfo: ColorInfo?, colorIndex: Int, variant: ColorVariant): ZDColor =
            resolveColor(colorInfo ?: colorInfoFor(colorIndex), variant)

        /**
         * The colour at [index] of a data set's [colors] (wrapping around the list); with no colours,
         * the built-in palette's data set colour at [index].
         */
        fun colorAt(index: Int, colors: List<ZDColor>): ZDColor =
            if (colors.isEmpty()) colorInfoFor(index).baseColor else colors[index.mod(colors.size)]

        /**
         * One colour per custom entry: a null entry takes the next colour of [colorList] (or of
         * the built-in palette when [colorList] is null), a set entry is kept. Every entry moves
         * the palette position on; with [hasNullSeries] it starts one slot back.
         */
        fun resolveColors(colorList: List<String>?, customColors: List<ZDColor?>, hasNullSeries: Boolean): List<ZDColor> {
            val defaultColors = colorList?.map { toZDColor(Color.parseColor(it)) }
                ?: ZDDataColor.datasetColors.map { toZDColor(it) }
            if (customColors.isEmpty()) {
                return defaultColors
            }
            var currentIndex = if (hasNullSeries) -1 else 0
            return customColors.map {
                val color = it ?: defaultColors[currentIndex.mod(defaultColors.size)]
                currentIndex++
                color
            }
        }

        private fun toZDColor(argb: Int): ZDColor =
            ZDColor(Color.red(argb), Color.green(argb), Color.blue(argb), Color.alpha(argb) / 255.0)
    }
}
