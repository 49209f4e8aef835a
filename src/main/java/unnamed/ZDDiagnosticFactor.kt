/*
 * A serializable pair of a column name and factors text, both optional.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ZDDiagnosticFactor(
    val columnName: String? = null,
    val factors: String? = null
)
