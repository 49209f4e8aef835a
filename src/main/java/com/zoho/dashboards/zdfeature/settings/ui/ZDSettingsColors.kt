package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of the settings list: screen, cards, rows, icons and the selected row. */
@Immutable
data class ZDSettingsColorScheme(
    val background: Color,
    val surface: Color,
    val primary: Color,
    val error: Color,
    val selected: Color,
    val secondaryContent: Color,
    val secondaryText: Color,
    val iconBackground: Color,
)

/** A scheme set by the host; null lets the settings list follow the Material colour scheme. */
val LocalZDSettingsColors = staticCompositionLocalOf<ZDSettingsColorScheme?> { null }

/** Access to the current settings colours, in the manner of MaterialTheme.colorScheme. */
object ZDSettingsColors {
    val current: ZDSettingsColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalZDSettingsColors.current ?: MaterialTheme.colorScheme.let { scheme ->
            ZDSettingsColorScheme(
                background = scheme.background,
                surface = scheme.surface,
                primary = scheme.onSurface,
                error = scheme.error,
                selected = scheme.secondaryContainer,
                secondaryContent = scheme.onSurfaceVariant,
                secondaryText = scheme.onSurfaceVariant,
                iconBackground = scheme.surfaceVariant,
            )
        }
}
