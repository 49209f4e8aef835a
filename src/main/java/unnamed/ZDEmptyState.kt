package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The kit's empty state with an illustration above its message: drawn by [EmptyState], the message set in the
 * style's text role and the given colour. It carries no action.
 */
@Composable
fun ZDEmptyState(
    modifier: Modifier = Modifier,
    text: String,
    style: EmptyStateStyle = EmptyStateStyle.Default,
    illustration: (@Composable () -> Unit)? = null,
    textColor: Color = LocalColors.current.textSecondary,
) {
    EmptyState(
        modifier = modifier,
        message = text,
        messageStyle = style.textStyle,
        iconContent = illustration,
        actionTextColor = textColor,
    )
}
