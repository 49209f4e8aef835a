/*
 * Pairs a token with its rendered text, style ranges and optional click action.
 */
package unnamed

data class TokenizedArgument(
    val token: String,
    val renderedValue: String,
    val styles: List<androidx.compose.ui.text.AnnotatedString.Range<*>>,
    val clickAction: ClickAction?
)
