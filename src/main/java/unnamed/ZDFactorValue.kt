/*
 * Serializable holder for an optional column name and factors text.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDFactorValue(
    val columnName: String? = null,
    val factors: String? = null,
)
