/*
 * Serializable driver cell data; each field is optional, with score defaulting to 0.0.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ZDDriverCellData(
    val categoryName: String? = null,
    val columnName: String? = null,
    val score: Double = 0.0,
    val columnId: String? = null,
    val function :String? = null
)
