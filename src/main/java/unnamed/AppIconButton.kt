package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design icon button under the name the FH screens call it, with the test tag as `tag` and the size given as the
 * icon's size: the home cards' [renderIconButton].
 */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: IconSpec,
    tag: String,
    size: IconSize,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    renderIconButton(onClick, icon, tag, modifier, size, tint, contentDescription)
}

/** The same button as FilterEditorSheet calls it: ZDIconButton's own parameter names and button size. */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: IconSpec,
    testTag: String,
    size: IconButtonSize = IconButtonSize.Large,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    ZDIconButton(
        modifier = modifier,
        onClick = onClick,
        icon = icon,
        testTag = testTag,
        size = size,
        tint = tint,
        contentDescription = contentDescription,
    )
}
