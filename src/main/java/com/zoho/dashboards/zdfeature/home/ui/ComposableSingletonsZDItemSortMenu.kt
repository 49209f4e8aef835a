/*
 * Provides the sort menu's large sort icon, tinted with the theme's accent color.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import unnamed.LocalZDColorScheme
import unnamed.HomeSortIcon
import unnamed.ZDIcon as ZadIcon
import unnamed.ZDIconSize as ZadSize

internal object `ComposableSingletons$ZDItemSortMenuKt` {

  /**
   * The accent is read at composition, so a scheme change retints the icon.
   */
  internal val `lambda$-1263828281`: @Composable () -> Unit = {
    val tint = LocalZDColorScheme.current.accent
    ZadIcon(icon = HomeSortIcon, contentDescription = null, size = ZadSize.Large, tint = tint)
  }
}
