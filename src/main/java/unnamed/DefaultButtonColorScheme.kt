package unnamed

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material3.ButtonColors

/**
 * The colours of the app's primary button ([ZDButton] with ButtonKind.Primary): the palette's
 * accent behind onPrimary text, the accent at 24% alpha when disabled.
 */
val DefaultButtonColorScheme: ButtonColors
    @Composable
    get() {
        val palette = LocalZDColors.current
        return ButtonDefaults.buttonColors(
            containerColor = palette.accent,
            contentColor = palette.onPrimary,
            disabledContainerColor = palette.accent.copy(alpha = 0.24f),
            disabledContentColor = palette.onPrimary,
        )
    }
