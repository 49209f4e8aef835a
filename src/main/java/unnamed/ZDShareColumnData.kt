/*
 * A serializable column description with a default for every property, so a JSON object missing
 * any of these keys still decodes.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDShareColumnData(
    val columnId: String = "",
    val columnName: String = "",
    val dataType: String = "",
    val isPii: Boolean = false,
    val isAggregate: Boolean = false,
)
