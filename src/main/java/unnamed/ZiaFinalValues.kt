/*
 * Serializable wrapper whose viewList stays null when the key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZiaFinalValues(
    @SerialName("viewList")
    val viewList: List<ReportDraft>? = null
)
