package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The palette's colours under the names the Ask Zia feedback sheet reads them by. */
class SurfaceColors(palette: ColorPalette) {
    val onSurface: Color = palette.textPrimary
    val onSurfaceVariant: Color = palette.placeholderColor
    val secondaryText: Color = palette.textSecondary
    val surface: Color = palette.cardBackground
    val surfaceContainer: Color = palette.surfaceVariant
    val selectedContainer: Color = palette.secondaryContainer
    val outline: Color = palette.outline
    val divider: Color = palette.divider
    val error: Color = palette.error
    val positive: Color = palette.success
    val negative: Color = palette.failure
}

/** The current palette ([ColorPalettes.LOCAL_COLORS]) as [SurfaceColors]. */
object LocalColorProvider {
    val current: SurfaceColors
        @Composable @ReadOnlyComposable get() = SurfaceColors(ColorPalettes.LOCAL_COLORS.current)
}
