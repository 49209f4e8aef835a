/*
 * Favourites payload of shared and own view lists, both empty by default, with elements using
 * contextual serializers.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ZDFavoritesResponse(
    val sharedViewList: List<@Contextual Any> = emptyList(),
    val myViewList: List<@Contextual Any> = emptyList()
)
