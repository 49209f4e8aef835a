/*
 * Supplies the app's Material 3 color scheme and lets content below it switch the scheme at
 * runtime. ZDTheme keeps a dark-mode flag and a use-system-theme flag in remembered state. It
 * publishes both flags, along with setter lambdas, through composition locals and uses them to
 * choose the night or day palette. Calling a setter writes the state, which recomposes the
 * provider and swaps the palette for all content below.
 */
package com.zoho.zdviews.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

private val secondaryColor = Color(0xFF2FCEBF)
private val themeRed = Color(0xFFE42528)

/**
 * The day and night palettes share primary and secondary. They differ in background, surface and
 * the on-colors: onPrimary is black by day and white by night. Roles not named here keep the
 * scheme builders' defaults.
 */
val dayThemePalette: ColorScheme = lightColorScheme(
    primary = themeRed,
    onPrimary = Color.Black,
    secondary = secondaryColor,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
)

private val nightBackground = Color(0xFF141516)
private val nightSurface = Color(0xFF141516)

val nightThemePalette: ColorScheme = darkColorScheme(
    primary = themeRed,
    onPrimary = Color.White,
    secondary = secondaryColor,
    background = nightBackground,
    onBackground = Color.White,
    surface = nightSurface,
    onSurface = Color.White,
)

/**
 * These defaults apply outside ZDTheme: the flags read false and the setters do nothing, so
 * calling a setter there changes nothing.
 */
val LocalZDDarkMode = compositionLocalOf { false }
val LocalZDSetDarkMode = compositionLocalOf<(isNightMode: Boolean) -> Unit> { {} }
val LocalZDUseSystemTheme = compositionLocalOf { false }
val LocalZDSetSystemTheme = compositionLocalOf<(useSystemTheme: Boolean) -> Unit> { {} }

@Composable
fun ZDTheme(
    darkMode: Boolean,
    useSystemTheme: Boolean,
    content: @Composable () -> Unit,
) {
    // The parameters only seed this state on first composition. If the caller later passes a
    // different darkMode or useSystemTheme, the change is not picked up; after that, only the
    // setter locals change the state.
    val isInDarkMode = remember { mutableStateOf(darkMode) }
    val useSystemThemeState = remember { mutableStateOf(useSystemTheme) }

    // colorScheme reads the locals inside this block, so it sees the values provided here. For
    // example, with useSystemTheme true and the device in dark mode, the night palette is used
    // even when darkMode is false. Shapes and typography are passed through from any enclosing
    // MaterialTheme.
    CompositionLocalProvider(
        LocalZDDarkMode provides isInDarkMode.value,
        LocalZDUseSystemTheme provides useSystemThemeState.value,
        LocalZDSetDarkMode provides { isInDarkMode.value = it },
        LocalZDSetSystemTheme provides { useSystemThemeState.value = it },
    ) {
        // Follow the system setting when enabled, otherwise the app's own dark-mode flag
        MaterialTheme(
            colorScheme = if (if (LocalZDUseSystemTheme.current) isSystemInDarkTheme() else LocalZDDarkMode.current) nightThemePalette else dayThemePalette,
            shapes = MaterialTheme.shapes,
            typography = MaterialTheme.typography,
            content = content,
        )
    }
}
