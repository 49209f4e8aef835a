/*
 * Serializable recommendation whose title and narration default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDRecommendation(
    val title: String? = null,
    val narration: Narration? = null,
)
