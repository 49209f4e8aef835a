package unnamed

/**
 * The Ask Zia query box: its [text] and [cursor] position. When [restoreTokens] is set, the next completion keeps
 * the recipient tokens already chosen: [previousTokens], or else the [selectedToken] alone.
 */
data class SearchBoxState(
    val text: String,
    val cursor: Int,
    val restoreTokens: Boolean,
    val previousTokens: List<Recipient>?,
    val selectedToken: Recipient?,
) {
    /** The text up to the cursor; the cursor is clamped to the text, so an out-of-range one cannot throw. */
    fun textBeforeCursor(): String = text.substring(0, cursor.coerceIn(0, text.length))
}
