/*
 * Supplies a shared empty column content for the item info popover.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object `ComposableSingletons$ZDItemInfoPopoverKt` {

  /** Empty popover content. */
  internal val `lambda$1093600326`: @Composable ColumnScope.() -> Unit = { }
}
