package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design kit's button ([ZDButton]) under the name the dashboard screens call it by; [style] is its kind. */
@Composable
fun ZDFilterButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonKind = ButtonKind.Primary,
) = ZDButton(text = text, onClick = onClick, modifier = modifier, type = style)
