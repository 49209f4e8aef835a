package unnamed

import kotlinx.serialization.Serializable

/**
 * A pivot's table options (the pivot model's chartProps): whether vertical grid lines are hidden,
 * whether column headers wrap, the column width (150 unless given), whether drill-through is on,
 * and the text shown for a missing value.
 */
@Serializable
data class ChartProps(
    @JvmField val noVerticalLine: Boolean = false,
    @JvmField val wrapColHead: Boolean = false,
    @JvmField val columnWidth: Int = 150,
    @JvmField val drillThroughEnabled: Boolean = false,
    @JvmField val nullvalue: String? = null
)
