/*
 * Composable wrapper that renders the measurer's design output and then emits the wrapped content.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.DesignInfoProvider

private class DefaultItemConstraintLayout10(
    private val measurer: DesignInfoProvider,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Render is called before content, so its output comes first in composition order.
        measurer.Render()
        content()
    }
}
