package com.zoho.dashboards.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import unnamed.ThemeLocals

/**
 * Provides the night-mode flag and the large-screen flag to the composition and
 * wraps [content] in the app theme.
 */
@Composable
fun DashboardsTheme(content: @Composable () -> Unit) {
    // Seeded from isNightMode() so the first composition has a value before the LiveData emits.
    val isNightMode by AppProperties.nightModeLiveData.observeAsState(AppProperties.isNightMode())
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isLargeScreen)

    // Provided outside AppTheme so AppTheme and content both read these values.
    CompositionLocalProvider(
        ThemeLocals.colorScheme provides isNightMode,
        ThemeLocals.largeScreen provides isTablet,
    ) {
        ThemeLocals.AppTheme {
            content()
        }
    }
}
