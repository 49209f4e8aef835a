/*
 * Composable that fills the screen below the status bar and draws MemoryMonitor in its top-start
 * corner; MemoryOverlayController installs it on each created activity.
 */
package com.zoho.dashboards.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.MemoryMonitor

@Composable
fun MemoryOverlayHost() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        MemoryMonitor()
    }
}
