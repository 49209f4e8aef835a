package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** How a [CenterDialog] is drawn: its greatest width and its corners' radius. */
enum class ZDDialogStyle(val maxWidth: Dp, val cornerRadius: Dp) {
    Default(560.dp, 28.dp),
}

/**
 * A dialog in the middle of the screen, on the palette's background: [title] above [content]. A tap outside dismisses
 * it when [dismissOnClickOutside]; back always does ([onDismissRequest]).
 */
@Composable
fun CenterDialog(
    modifier: Modifier = Modifier,
    style: ZDDialogStyle,
    title: @Composable () -> Unit,
    dismissOnClickOutside: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)) {
        Column(
            modifier = modifier
                .widthIn(max = style.maxWidth)
                .fillMaxWidth()
                .background(ColorPalettes.LOCAL_COLORS.current.background, RoundedCornerShape(style.cornerRadius))
                .padding(bottom = 16.dp),
        ) {
            title()
            content()
        }
    }
}

/** A dialog's title bar: [ZDTopBar] without a back button. */
@Composable
fun ZDDialogTopBar(
    title: String,
    style: ZDTopBarStyle,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    ZDTopBar(title = title, style = style, actions = actions)
}

/** A top bar's action buttons, in a row. */
@Composable
fun ZDTopBarActions(content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    TopBarActionRow(content)
}

/** A panel: [color] rounded by [cornerRadius] behind [modifier], its content inset by [padding] vertically. */
fun panelModifier(cornerRadius: Dp, modifier: Modifier, color: androidx.compose.ui.graphics.Color, padding: Dp): Modifier =
    Modifier.background(color, RoundedCornerShape(cornerRadius)).then(modifier).padding(vertical = padding)
