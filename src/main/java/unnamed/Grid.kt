/*
 * Serializable grid-line settings: visibility unset by default, a dashed style, stroke width 1.0
 * and an empty color.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Grid(
    val show: Boolean? = null,
    val style: String = "Dashed",
    val strokeWidth: Double = 1.0,
    val color: String = ""
)
