package unnamed

import androidx.compose.runtime.Composable

/**
 * [content] in the app's day or night palette (the zdviews theme), as the dark flag
 * [LocalZDDarkTheme] of the surrounding composition says; the flag itself is left as it is.
 */
@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    com.zoho.zdviews.theme.ZDTheme(
        darkMode = LocalZDDarkTheme.current,
        useSystemTheme = false,
        content = content,
    )
}
