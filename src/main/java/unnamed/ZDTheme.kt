package unnamed

import androidx.compose.runtime.Composable

/**
 * The app theme for the feature screens and their previews: the zdviews [ZDTheme][com.zoho.zdviews.theme.ZDTheme]
 * palette, following the system's dark setting unless [useSystemTheme] is false, when [darkMode] picks it.
 */
@Composable
fun ZDTheme(
    darkMode: Boolean = false,
    useSystemTheme: Boolean = true,
    content: @Composable () -> Unit,
) {
    com.zoho.zdviews.theme.ZDTheme(darkMode = darkMode, useSystemTheme = useSystemTheme, content = content)
}

/** The design kit's theme under the name the on-premise screen wraps itself in: [ZDTheme] with its defaults. */
@Composable
fun ZdTheme(content: @Composable () -> Unit) {
    ZDTheme(content = content)
}
