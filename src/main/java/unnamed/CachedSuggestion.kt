package unnamed

/**
 * One cached suggestions answer of the Ask Zia query box, kept under its query text: the answer's
 * [tokens] (blank-split words expanded), one map per column of the answer ([suffixMaps]: the value
 * tokens' joined text in lower case -> those tokens), the answer's columns ([suffixes]), the cursor
 * index shifted by the expansion, and the inverted alias table (value key -> [outer key, value]).
 */
class CachedSuggestion(
    val tokens: List<Recipient>,
    val suffixMaps: List<Map<String, List<Recipient>>>,
    val suffixes: List<Any?>,
    val cursorIndex: Int?,
    val aliases: Map<String, List<String>>?,
)

/** The same cache entry under RecipientSearch's name. */
typealias CachedQuery = CachedSuggestion
