/*
 * Holds one composable lambda, run in an animated-visibility scope, that shows the GalleryView
 * filling all the space it is given.
 */
package com.zoho.dashboards.launcher.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.home.views.settingsView.GalleryView

val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = { GalleryView(modifier = Modifier.fillMaxSize()) }
