/*
 * Serializable tick label style; every field has a default, so absent keys still decode.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TickLabel(
    val show: Boolean? = null,
    val fontFamily: String = "default",
    val fontColor: String = "",
    val fontStyle: String = "Regular",
    val showAs: String? = null
)
