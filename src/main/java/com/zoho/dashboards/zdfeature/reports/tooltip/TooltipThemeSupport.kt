/*
 * Supplies the tooltip's Compose theming. ZDTooltipTheme runs inside ThemeWrapper, reads
 * LocalDarkTheme, and provides a dark or light TooltipViewColorProvider through
 * LocalTooltipViewColorProvider. Content outside this theme gets the light default. The remaining
 * helpers map threshold indexes to colors and convert sizes.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import unnamed.LocalDarkTheme
import unnamed.ThemeStyle
import unnamed.ThemeWrapper
import unnamed.TooltipViewColorProvider

/**
 * A static local, so a change of provided value recomposes the whole provided subtree rather than
 * only its readers.
 */
internal val LocalTooltipViewColorProvider =
    staticCompositionLocalOf {
        TooltipViewColorProvider(
            themeStyle = ThemeStyle.LIGHT,
        )
    }

internal val tooltipXSelectionBorderColor = Color(0xFFE8E8E8)
internal val tooltipSelectionLandscapeSeparatorColor = Color(0xFFAEAEAE)

@Composable
internal fun ZDTooltipTheme(
    content: @Composable () -> Unit,
) {
    ThemeWrapper {
        val tooltipViewColorProvider =
            if (LocalDarkTheme.current) {
                TooltipViewColorProvider(
                    themeStyle = ThemeStyle.DARK,
                )
            } else {
                TooltipViewColorProvider(
                    themeStyle = ThemeStyle.LIGHT,
                )
            }
        CompositionLocalProvider(LocalTooltipViewColorProvider provides tooltipViewColorProvider) { content() }
    }
}

internal fun getThresholdColor(
    index: Int,
    forceDarkMode: Boolean = false,
): Color {
    val textColor = if (forceDarkMode) Color.White else Color.Black
    // Index zero or below always gets the text color, never a palette color.
    if (index <= 0) return textColor
    val defaultColors =
        listOf(
            Color(0xFF5B9BD5),
            Color(0xFFED7D31),
            Color(0xFFA5A5A5),
            Color(0xFFFFC000),
            Color(0xFF4472C4),
            Color(0xFF70AD47),
        )
    // The list holds seven colors, so indexes wrap: index 7 gives 7 % 7 = 0, the text color, and
    // index 8 gives 1, the first palette color.
    return listOf(textColor, *defaultColors.toTypedArray()).let { it[index % it.size] }
}

internal fun getTextColor(): Color = Color.Black

internal fun Context.isLandscape() = (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

@Composable
internal fun Dp.toPxFloat(): Float = with(LocalDensity.current) { this@toPxFloat.toPx() }
