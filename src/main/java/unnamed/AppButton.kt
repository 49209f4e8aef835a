package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design kit's text button ([ZDButton]) under the name the dashboard card calls it: its kind given as `variant`. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    variant: ButtonKind,
    size: ZDButtonSize,
    modifier: Modifier = Modifier,
) {
    ZDButton(text = text, onClick = onClick, modifier = modifier, type = variant, size = size)
}

/** The same button as the filter sheet calls it: the text as `label`, the kind as `style`, ZDButton's default size. */
@Composable
fun AppButton(
    label: String,
    onClick: () -> Unit,
    style: ButtonKind,
    modifier: Modifier = Modifier,
) {
    ZDButton(text = label, onClick = onClick, modifier = modifier, type = style)
}
