/*
 * Serializable wrapper around a single string value, with an empty companion.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class SortCollapseConfig(public val value: String)
{
    public companion object
}
