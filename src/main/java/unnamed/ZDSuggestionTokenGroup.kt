package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * tk must be present, while ut and ic may be missing and then stay null.
 */
@Serializable2
data class ZDSuggestionTokenGroup(
    val tk: List<SuggestionToken>,
    val ut: Int? = null,
    val ic: Int? = null,
)
