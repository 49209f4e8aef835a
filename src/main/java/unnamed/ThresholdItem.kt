package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One threshold (limit line) of a y axis: the line's value and label, its colour (an explicit
 * [colorString], else the palette slot [colorIndex]), stroke width and line style. The first three
 * must be present in the input; the rest may be absent.
 */
@Serializable
@SerialName("com.zoho.zdcore.zdservice.report.modals.ZDChartThreshold")
data class ThresholdItem(
    val colorIndex: Int,
    val label: String,
    val value: Double,
    val colorString: String? = null,
    val strokeWidth: Int? = null,
    val style: BorderStyle = BorderStyle.None,
)
