/*
 * Serializable chart axis. Every property has a default, so input may omit any of them, and
 * categories may hold polymorphic values.
 */
package unnamed

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class ZDXAxis(
    val title: String = "",
    val dataType: AxisDataType = AxisDataType.None,
    val dataIndex: Int? = null,
    val categories: List<@Polymorphic Any>? = null,
    val valueFormat: ValueFormat? = null,
    val scaleType: AxisScale = AxisScale.LINEAR,
    val isDiscrete: Boolean = false
)
