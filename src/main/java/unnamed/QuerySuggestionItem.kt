package unnamed

import kotlinx.serialization.Serializable

/**
 * One suggested or recent Ask Zia query (ZDQuerySuggestionItem): its text, its html form and the query to send
 * ([NlpRequest]); isHelpData marks the help entries.
 */
@Serializable
data class QuerySuggestionItem(
    val isHelpData: Boolean = false,
    val query: String,
    val queryhtml: String?,
    val queryjson: NlpRequest?,
)

/** The suggestion under the name the queries response uses. */
typealias QuerySuggestion = QuerySuggestionItem
