/*
 * Serializable driver details: optional row and column maps of string pairs, plus an optional
 * title.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDDrivers(
    val columnDetails: Map<String, List<Pair<String, String>>>? = null,
    val rowDetails: Map<String, List<Pair<String, String>>>? = null,
    val title: ContentMetaDto? = null
)
