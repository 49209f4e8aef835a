package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.zoho.zdviews.theme.dayThemePalette
import com.zoho.zdviews.theme.nightThemePalette

/** Picks the app's colour palette for the zdapp theme. */
object ZDAppColors {
    /** The dark palette when [dark], else the light one. */
    fun colorsFor(dark: Boolean): ColorPalette =
        if (dark) ColorPalettes.DARK_COLORS else ColorPalettes.LIGHT_COLORS

    /**
     * [content] under the design kit's Material colour scheme in the same mode as the palette provided
     * around it (dark when that palette is the dark one), so Material components and the app
     * palette agree.
     */
    @Composable
    fun Wrap(content: @Composable () -> Unit) {
        val dark = LocalZDColors.current === ColorPalettes.DARK_COLORS
        MaterialTheme(colorScheme = if (dark) nightThemePalette else dayThemePalette, content = content)
    }
}
