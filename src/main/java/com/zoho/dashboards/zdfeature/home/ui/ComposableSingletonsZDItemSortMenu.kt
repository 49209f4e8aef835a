package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import unnamed.LocalZDColorScheme
import unnamed.SortMenuIcons
import unnamed.ZadIcon
import unnamed.ZadSize

internal object `ComposableSingletons$ZDItemSortMenuKt` {

  /**
   * Tinted with the accent color, unlike the filter bar icons, which use the icon color.
   */
  internal val `lambda$-1263828281`: @Composable () -> Unit = {
    val tint = LocalZDColorScheme.current.accent
    ZadIcon(icon = SortMenuIcons.Default, contentDescription = null, size = ZadSize.Large, tint = tint)
  }
}
