package com.zoho.dashboards.zdapp.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.ModifierOffsets
import unnamed.ZDAppColors

/**
 * Top-level theme wrapper for the ZDApp module.
 *
 * Resolves the light or dark [ZDAppColors] for [darkTheme] and provides them,
 * through [ModifierOffsets.provideTheme], to [content] wrapped by [ZDAppColors.Wrap].
 *
 * @param darkTheme Whether to apply the dark color palette. Defaults to
 *   `true` when the system night mode is active.
 * @param content The composable content to theme.
 */
@Composable
fun ZDAppTheme(
    darkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // Wrap is nested inside the content passed to provideTheme, so both it and content compose
    // under the colors chosen for darkTheme.
    ModifierOffsets.provideTheme(colors = ZDAppColors.colorsFor(darkTheme), content = { ZDAppColors.Wrap(content) })
}
