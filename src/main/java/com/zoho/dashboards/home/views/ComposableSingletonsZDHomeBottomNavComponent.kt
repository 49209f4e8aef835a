package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.zdcommon.logs.DashboardLogger

// The bottom navigation is only shown when there is more than 280dp of width available.
internal val bottomNavGridItem: @Composable LazyGridItemScope.(Int) -> Unit = {
    BoxWithConstraints(Modifier) {
        // Logs the available width every time this item recomposes.
        DashboardLogger.d("Compose Debug", maxWidth.toString())
        // At exactly 280dp or less nothing is drawn, leaving an empty box.
        if (maxWidth > 280.dp) {
            ZDBottomNavComponent()
        }
    }
}
