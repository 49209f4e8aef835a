package unnamed

/**
 * What the assistant's input parser found for the text before the cursor (CoroutineTaskLambda case
 * 23): nothing, a lookup to ask the server for, catalog matches, or mention suggestions.
 */
sealed interface SuggestionResult

/** Nothing to suggest; the suggestion lists are cleared. */
data object NoSuggestions : SuggestionResult

/** No local match: the suggestions are fetched from the server. */
data object RemoteLookup : SuggestionResult

/** Catalog entries matching the typed text. */
data class CommandSuggestions(val items: List<*>) : SuggestionResult

/** Suggestions built from the keyword maps' token lists. */
data class MentionSuggestions(val items: List<*>) : SuggestionResult
