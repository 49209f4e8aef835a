package unnamed

import kotlinx.serialization.Serializable

/**
 * The grid lines of a chart axis in a dashboard theme (serial name com.zoho.zdcore.zdtheme.modal.Grid):
 * whether they show (unset when the theme leaves it out), their line style, stroke width and colour.
 */
@Serializable(with = GridSerializer::class)
data class GridStyle(
    val show: Boolean? = null,
    val style: String = "Dashed",
    val strokeWidth: Double = 1.0,
    val color: String = "",
)
