package unnamed

import kotlinx.serialization.Serializable

/**
 * Represents a border.
 */
@Serializable
data class Border(
    val size: Double = 1.0,
    val color: String = "",
    val show: Boolean? = null,
    val style: String = "default",
) {
    /** The chart border reader's name for [size] (the stroke width in dp). */
    val width: Double get() = size
}
