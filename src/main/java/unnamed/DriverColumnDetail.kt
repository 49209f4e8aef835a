/*
 * Serializable record of an optional column name and its optional string values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ZDDriverColumnDetail(
    public val name: String? = null,
    public val value: List<String>? = null,
)
