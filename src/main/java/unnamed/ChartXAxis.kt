package unnamed

import kotlinx.serialization.Serializable

/**
 * The x axis of a prepared chart: its [title], the type of its values, the column it reads
 * ([dataIndex]), the [categories] of a category axis, how its values are formatted, its scale and
 * whether it is discrete. Every field has a default, which [XAxisSerializer] leaves out when
 * writing.
 */
@Serializable(with = XAxisSerializer::class)
data class ChartXAxis(
    val title: String = "",
    val dataType: AxisDataType = AxisDataType.None,
    val dataIndex: Int? = null,
    val categories: List<Any>? = null,
    val valueFormat: ValueFormat? = null,
    val scaleType: AxisScale = AxisScale.LINEAR,
    val isDiscrete: Boolean = false,
)
