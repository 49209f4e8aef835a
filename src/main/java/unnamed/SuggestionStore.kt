package unnamed

/**
 * A cached Ask Zia query that later typing is matched against: its tokens, per keyword the matched text (lower case)
 * mapped to the tokens it stands for (parameters), the keywords, the filter widget's token position, and the value
 * labels (value key -> [outer key, value]). Same shape as the cache entry the other query-box engine builds
 * (RecipientSearch's CachedQuery: tokens, keyword maps, keywords, position, mappings).
 */
data class SuggestionEntry(
    val tokens: List<SuggestionItem>,
    val parameters: List<Map<String, List<SuggestionItem>>>,
    val keywords: List<String>,
    val position: Int? = null,
    val valueLabels: Map<String, List<String>>? = null,
)

/** The query box controller's cache of matched queries, keyed by the query text in lower case. */
class SuggestionStore {
    val entries = LinkedHashMap<String, SuggestionEntry>()

    companion object {
        /** A query with no tokens and no text, which the controller fills with copy(). */
        @JvmStatic
        fun emptyRequest(): NlpRequest = NlpRequest(ArrayList(), "", "")
    }
}
