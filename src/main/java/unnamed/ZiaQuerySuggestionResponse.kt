/*
 * A serializable suggestion response; recentsuggestion is read through RecentListSerializer into
 * untyped nested lists. The lists default to empty and nlplogs defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZiaQuerySuggestionResponse(
    @SerialName("querysuggestion")
    val querySuggestions: List<QuerySuggestion> = emptyList(),

    @SerialName("nlplogs")
    val nlpLogs: Int? = null,

    @SerialName("recentsuggestion")
    @Serializable(with = RecentListSerializer::class)
    val recentList: List<List<Any?>> = emptyList()
) {

    override fun toString(): String =
        "ZDAskZiaQuerySuggestionResponse(querySuggestions=$querySuggestions, nlpLogs=$nlpLogs, recentList=$recentList)"
}
