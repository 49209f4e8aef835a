package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composable

/**
 * Holds one lambda instance, created once and reused by every caller.
 */
internal object ComposableSingletonsZDGlobalMoreViewKt {
    // Shared composable that draws nothing.
    internal val emptyContent: @Composable () -> Unit = { }
}
