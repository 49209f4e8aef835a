package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppIsLargeScreen
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode

/**
 * The composition locals of the app theme: the night-mode flag ([colorScheme]) and the
 * large-screen flag ([largeScreen]), and [AppTheme], which draws content in the palette the
 * night-mode flag picks.
 */
object ThemeLocals {
    /** Whether the app is in night mode. */
    val colorScheme: ProvidableCompositionLocal<Boolean>
        get() = LocalAppNightMode

    /** Whether the screen is a large (tablet) one. */
    val largeScreen: ProvidableCompositionLocal<Boolean>
        get() = LocalAppIsLargeScreen

    /** [content] in the app's day or night palette, as [colorScheme] says. */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        com.zoho.zdviews.theme.ZDTheme(
            darkMode = LocalAppNightMode.current,
            useSystemTheme = false,
            content = content,
        )
    }
}
