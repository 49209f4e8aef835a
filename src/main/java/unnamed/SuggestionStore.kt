package unnamed

/**
 * A cached Ask Zia query that later typing is matched against: its tokens, per keyword the matched text (lower case)
 * mapped to the tokens it stands for (parameters), the keywords, the filter widget's token position, and the value
 * labels (value key -> [outer key, value]). Same shape as the cache entry the other query-box engine builds
 * (RecipientSearch's CachedQuery: tokens, keyword maps, keywords, position, mappings).
 */
data class SuggestionEntry(
    val tokens: List<Recipient>,
    val parameters: List<Map<String, List<Recipient>>>,
    val keywords: List<String>,
    val position: Int? = null,
    val valueLabels: Map<String, List<String>>? = null,
)

/**
 * What a published query leaves for later matching (SuggestionController.publishResult): its tokens, display text,
 * the text suggestions follow, the previous text, the filter widget's token position and the request id.
 */
data class SearchBoxStateSnapshot(
    val eqt: List<Recipient>,
    val eq: String,
    val sugaf: String,
    val peq: String?,
    val tp: Int?,
    val rid: String?,
)

/** The query box controller's cache of matched queries, keyed by the query text in lower case. */
class SuggestionStore {
    val entries = LinkedHashMap<String, SuggestionEntry>()

    /**
     * Caches the snapshot's tokens under its suggestion text in lower case, as RecipientSearch.updateWithResult caches
     * a sent query: tokens with no options split one per word, the filter widget position moved by the extra tokens
     * split before it, at most 12 entries (oldest dropped first). Unless [keepAll], the entries the text no longer
     * starts with are dropped first (as SuggestionController.findPrefixEntry).
     */
    fun save(snapshot: SearchBoxStateSnapshot, keepAll: Boolean) {
        val key = snapshot.sugaf.lowercase()
        if (!keepAll) entries.keys.removeAll { !key.startsWith(it) }
        val tokens = ArrayList<Recipient>()
        var offset = 0
        for ((index, token) in snapshot.eqt.withIndex()) {
            if (!token.options.isNullOrEmpty()) {
                tokens.add(token)
                continue
            }
            // one word each, keeping the whitespace after it (as UtilityHelpers.splitWords)
            val words = if (token.text.isBlank()) emptyList() else token.text.split(Regex("(?<=\\s)(?=\\S)")).filter { it.isNotEmpty() }
            words.forEach { tokens.add(token.copy(text = it)) }
            if (snapshot.tp != null && index < snapshot.tp && words.size != 1) offset += words.size - 1
        }
        entries[key] = SuggestionEntry(tokens, emptyList(), emptyList(), snapshot.tp?.plus(offset))
        while (entries.size > 12) entries.remove(entries.keys.first())
    }

    companion object {
        /** A query with no tokens and no text, which the controller fills with copy(). */
        @JvmStatic
        fun emptyRequest(): NlpRequest = NlpRequest(ArrayList(), "", "")
    }
}
