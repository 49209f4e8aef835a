/*
 * Defines a stored composable lambda that runs inside an animated-visibility scope and draws the
 * gallery view.
 */
package com.zoho.dashboards.home.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.home.views.settingsView.GalleryView

/**
 * fillMaxSize is applied before padding, so the gallery takes the full space minus 16dp on each
 * side.
 */
internal val galleryVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    GalleryView(Modifier.fillMaxSize().padding(horizontal = 16.dp))
}
