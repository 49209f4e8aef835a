package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The design kit's icon button: one of the kit's icons ([IconSpec], drawn by [ZDIcon]) centred in a clickable
 * [shape] filled with [containerColor]. [contentDescription] names the icon for accessibility and [onClickLabel]
 * the click action (the top bar's back button passes its label for both); [testTag] marks the button.
 */
@Composable
fun ZDIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: IconSpec,
    testTag: String,
    size: IconButtonSize = IconButtonSize.Large,
    containerColor: Color = Color.Transparent,
    shape: Shape = CircleShape,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
    onClickLabel: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(containerColor, shape)
            .clickable(enabled = enabled, onClickLabel = onClickLabel, role = Role.Button, onClick = onClick)
            .padding(contentPadding)
            .testTag(testTag),
        contentAlignment = Alignment.Center,
    ) {
        ZDIcon(
            icon = icon,
            contentDescription = contentDescription,
            size = size.toIconSize(),
            tint = tint,
        )
    }
}

/** The size of the icon drawn inside an icon button of this size: the icon size of the same name. */
fun IconButtonSize.toIconSize(): IconSize = IconSize.valueOf(name)
