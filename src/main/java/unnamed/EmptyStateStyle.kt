package unnamed
import androidx.compose.ui.text.TextStyle

/** How an empty state's message is set: the text role of its message line. */
enum class EmptyStateStyle(val textStyle: TextStyle) {
    Default(MessageTextStyle),
}
