package unnamed

import androidx.compose.runtime.Composable

/** The design kit's theme under the name the on-premise screen wraps itself in: [ZDTheme] with its defaults. */
@Composable
fun ZdTheme(content: @Composable () -> Unit) {
    ZDTheme(content = content)
}
