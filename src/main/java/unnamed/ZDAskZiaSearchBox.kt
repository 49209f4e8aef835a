/*
 * Holds search text, cursor position, a suggestion flag and optional selected tokens.
 */
package unnamed

data class ZDAskZiaSearchBox(
    val text: String,
    val cursorPosition: Int,
    val isSuggestionSelected: Boolean,
    val suggestionCurrentSelectedToken: SearchToken? = null,
    val suggestionSelectedTokens: List<SearchToken>? = null
)
