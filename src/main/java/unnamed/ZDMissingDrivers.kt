/*
 * A serializable holder for a row-details map whose keys and values may be null; the map itself
 * defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ZDMissingDrivers(
    val rowDetails: Map<String?, JsonElement?>? = null,
)
