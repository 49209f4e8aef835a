/*
 * Bundles settings for a swipeable Compose box: an outer modifier, a swipe area size (60 dp by
 * default), a divider toggle, and composable slots for the swipe area and the main content.
 */
package com.zoho.dashboards.settingView.trashViewComponents

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ZDSwipeableBoxModel(
    val parentModifier: Modifier,
    val swipeAreaSize: Dp = 60.dp,
    val showDivider: Boolean = true,
    val swipeAreaContent: @Composable ((Modifier) -> Unit),
    val content: @Composable ((BoxScope,Modifier) -> Unit)
)
