package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the design kit's own theme ([ZdTheme]) is switched on for the content below; off unless a
 * screen provides true (the on-premise setup screen does).
 */
val LocalZdThemeEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
