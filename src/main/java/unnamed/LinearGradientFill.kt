package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A linear gradient fill of the dashboard themes: from [startColor] to [endColor] along a line through the centre
 * at [angle] degrees (0 runs bottom to top, 90 left to right). Compared by value.
 */
data class LinearGradientFill(
    @JvmField val angle: Double,
    @JvmField val startColor: ZDColor,
    @JvmField val endColor: ZDColor,
) : ThemeHelper()
