package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The palette's colours under the names the Ask Zia forms read them by ([ZdTheme.colors]). */
class ZdThemeColors(palette: ColorPalette) {
    val background: Color = palette.background
    val cardBackground: Color = palette.cardBackground
    val primaryText: Color = palette.textPrimary
    val secondaryText: Color = palette.textSecondary
    val placeholderText: Color = palette.placeholderColor
    val primary: Color = palette.accent
    val error: Color = palette.error
    val white: Color = Color.White
}

/** The theme's values the Ask Zia forms read ([ZdTheme] the function applies the theme). */
object ZdTheme {
    val colors: ZdThemeColors
        @Composable get() = ZdThemeColors(ColorPalettes.LOCAL_COLORS.current)
}
