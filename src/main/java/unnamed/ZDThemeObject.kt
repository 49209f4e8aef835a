package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The theme's values as the settings screens read them (`ZDTheme.colors.x`): the current palette ([LocalZDColors])
 * under the design kit's colour names. The [ZDTheme] function that sets the theme stays the one in ZDTheme.kt.
 */
object ZDTheme {
    val colors: ZDThemeKitColors
        @Composable
        @ReadOnlyComposable
        get() = ZDThemeKitColors(LocalZDColors.current)
}

/** The palette's colours under the names the settings screens use. */
class ZDThemeKitColors(private val palette: ColorPalette) {
    /** The fill of a component (card, list row, dialog) on the screen background: the palette's surface colour. */
    val componentPrimary: Color get() = palette.surface

    /** The screen's background colour. */
    val bgPrimary: Color get() = palette.screenBackground

    /** The accent colour (switches, arrows, links). */
    val accentPrimary: Color get() = palette.accent

    /** The secondary text colour (captions, descriptions, leading icons). */
    val textSecondary: Color get() = palette.textSecondary
}
