/*
 * A serializable axis-line setting whose show flag stays null when the JSON omits it.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AxisLine(@SerialName("show") val show: Boolean? = null) {
    companion object
}
