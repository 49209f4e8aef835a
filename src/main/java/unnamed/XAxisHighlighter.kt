/*
 * Serializable x-axis label settings. Both label lists default to null and every show flag
 * defaults to false.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class XAxisHighlighter(
		val tickLabels: List<TickLabel>? = null,
		val showDataLabel: Boolean = false,
		val dataLabels: List<DataLabel>? = null,
		val showTickLabel: Boolean = false,
		val showCustomTickLabel: Boolean = false
)
