package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import unnamed.ih0

/**
 * Its only lambda draws nothing, so the popover body stays empty.
 */
internal object `ComposableSingletons$ZDItemInfoPopoverKt` {

  /** Empty popover content. */
  internal val `lambda$1093600326`: @Composable ih0.() -> Unit = { }
}
