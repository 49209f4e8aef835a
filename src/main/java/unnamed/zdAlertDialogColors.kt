package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The alert dialog's default colours from the current palette ([LocalZDColors]), packed as
 * [AlertDialogColors] holds them: the elevated surface behind the dialog, primary text for the
 * title, secondary text for the message and the secondary action, and the accent on the secondary
 * container for the buttons.
 */
@Composable
fun zdAlertDialogColors(): AlertDialogColors {
    val palette = LocalZDColors.current
    fun packed(color: Color): Long = color.value.toLong()
    return AlertDialogColors(
        packed(palette.elevatedSurface),
        packed(palette.textPrimary),
        packed(palette.textSecondary),
        packed(palette.textSecondary),
        packed(palette.secondaryContainer),
        packed(palette.accent),
    )
}
