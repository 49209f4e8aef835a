package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.DashboardsTheme

/**
 * Helper method to handle theme and background while previewing a composable
 */
@Composable
fun ZDPreviewHelper(
    content : @Composable () -> Unit,
) {
    // Renders the content twice, 40dp apart, each copy in its own DashboardsTheme and Surface so
    // both get a themed background.
    Column(modifier = Modifier.fillMaxSize()) {
        DashboardsTheme {
            Surface { content() }
        }
        Spacer(modifier = Modifier.height(40.dp))
        // nightModeLiveData is app-wide state on AppProperties, and nothing here sets it back.
        DashboardsTheme {
            // The second copy is always rendered with night mode switched off
            AppProperties.nightModeLiveData.value = false
            Surface { content() }
        }
    }
}
