/*
 * Serializable data-label formatting: value format, percent flag and optional column order stored
 * under the name "order".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZDDataLabelFormat(
    @SerialName("format") val format: ValueFormat = ValueFormat(),
    @SerialName("isPercent") val isPercent: Boolean = false,
    @SerialName("order") val columnOrder: Int? = null
)
