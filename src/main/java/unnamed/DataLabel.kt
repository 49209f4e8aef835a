/*
 * Serializable label style whose show flag stays null unless given.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DataLabel(
    val show: Boolean? = null,
    val fontWeight: String = "Regular",
    val fontFamily: String = "default",
    val fontColor: String = ""
)
