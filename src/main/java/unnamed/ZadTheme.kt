package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app theme under the name the share screens' previews wrap themselves in: [ZDTheme] with its defaults. */
@Composable
fun ZadTheme(content: @Composable () -> Unit) {
    ZDTheme(content = content)
}

/** The current theme's values, read by the share screens as ZadTheme.colors. */
object ZadTheme {
    /** The app's colour palette in use (the light or dark [ColorPalette]). */
    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalZDColors.current
}
