package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A settings dialog's button, shaped like the settings sign-out dialog's buttons: a 48.dp pill in the
 * alert dialog's button container colour, its one-line [text] centred in [style] and the dialog's
 * button content colour (muted while not [enabled], when taps are ignored).
 */
@Composable
fun SettingsDialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: ZDTextStyle = DialogButtonStyle,
    enabled: Boolean = true,
) {
    val colors = zdAlertDialogColors()
    Surface(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        color = Color(colors.buttonContainerColor.toULong()),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ZDText(
                text = text,
                style = style,
                color = if (enabled) Color(colors.buttonContentColor.toULong()) else LocalZDColors.current.muted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
