package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.ButtonColors

/** The gallery retry button's colours: the app's primary button colours. */
val RetryButtonStyle: ButtonColors
    @Composable
    get() = DefaultButtonColorScheme

/** The gallery's retry button: the item lists' retry button ([DiagnoseRetryButton]) with [text], in [style]. */
@Composable
fun ZDGalleryRetryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonColors = RetryButtonStyle,
) {
    DiagnoseRetryButton(text = text, onClick = onClick, modifier = modifier, colors = style)
}
