package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design kit's icon button ([ZDIconButton]) as the home cards call it: [resourceBundle] is the
 * icon, [size] the icon's size (a Large icon gets the Large button, smaller icons the Medium one).
 */
@Composable
fun renderIconButton(
    onClick: () -> Unit,
    resourceBundle: IconSpec,
    testTag: String,
    modifier: Modifier = Modifier,
    size: IconSize = IconSize.Large,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    ZDIconButton(
        modifier = modifier,
        onClick = onClick,
        icon = resourceBundle,
        testTag = testTag,
        size = if (size == IconSize.Large) IconButtonSize.Large else IconButtonSize.Medium,
        tint = tint,
        contentDescription = contentDescription,
    )
}
