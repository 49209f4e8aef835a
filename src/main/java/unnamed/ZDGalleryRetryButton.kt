package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The gallery retry button's colours: the app's primary button colours. */
val RetryButtonStyle: ButtonColorScheme
    @Composable
    get() = DefaultButtonColorScheme

/** The gallery's retry button: the item lists' retry button ([DiagnoseRetryButton]) with [text], in [style]. */
@Composable
fun ZDGalleryRetryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonColorScheme = RetryButtonStyle,
) {
    DiagnoseRetryButton(text = text, onClick = onClick, modifier = modifier, colors = style)
}
