/*
 * Styling for one chart series; every field has a default, so JSON may omit any of them.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SeriesStyleProperty(
    val color: String = "",
    val plotOptions: PlotOptions = PlotOptions(),
    val fillOpacity: Double = 0.0,
    val dashStyle: String = "Solid",
    val strokeWidth: Double = 1.0
) {
    companion object
}
