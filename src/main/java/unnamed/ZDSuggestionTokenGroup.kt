/*
 * Serializable holder of SuggestionToken list tk plus optional ut and ic.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDSuggestionTokenGroup(
    val tk: List<SuggestionToken>,
    val ut: Int? = null,
    val ic: Int? = null,
)
