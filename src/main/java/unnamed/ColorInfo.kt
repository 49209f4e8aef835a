package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The three colours of one chart series: [baseColor] for its data, [borderColor] for its border
 * (and trend line) and [forecastColor] for its forecast. [ColorVariant.resolveColor] picks one.
 */
data class ColorInfo(
    val baseColor: ZDColor,
    val borderColor: ZDColor,
    val forecastColor: ZDColor,
)
