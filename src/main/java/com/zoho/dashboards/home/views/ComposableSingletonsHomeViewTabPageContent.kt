/*
 * Defines a stored grid item composable that ignores its index and reserves a fixed 76dp of empty
 * height.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Color.Unspecified draws no background, so the box only takes up space.
 */
internal val tabPageSpacerItem: @Composable LazyGridItemScope.(Int) -> Unit = {
    Box(Modifier.height(76.dp).background(Color.Unspecified))
}
