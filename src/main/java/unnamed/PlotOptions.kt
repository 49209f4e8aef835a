package unnamed

import kotlinx.serialization.Serializable

/**
 * How a series line is stroked and filled (the theme's SeriesPlotOption): its dash style, stroke width and
 * fill opacity. The defaults are the ones [SeriesPlotOptionSerializer] leaves out when writing.
 */
@Serializable(with = SeriesPlotOptionSerializer::class)
data class PlotOptions(
    val dashStyle: String = "Solid",
    val strokeWidth: Double = 1.5,
    val fillOpacity: Double = 0.05,
)
