package unnamed

import androidx.compose.runtime.Composable
import com.zoho.zdviews.theme.ZDTheme

/**
 * Wraps a preview's content in the app theme, in light mode and not following the system setting,
 * so every preview renders with the same palette.
 */
@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    ZDTheme(darkMode = false, useSystemTheme = false, content = content)
}
