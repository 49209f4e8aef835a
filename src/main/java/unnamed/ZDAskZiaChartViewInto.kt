/*
 * Serializable wrapper holding a single required columns value of ChartColumnsInfo.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDAskZiaChartViewInto(
    val columns: ChartColumnsInfo
)
