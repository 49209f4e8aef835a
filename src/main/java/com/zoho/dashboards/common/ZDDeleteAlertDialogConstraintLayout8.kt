/*
 * Pairs a DesignInfoProvider with composable content, and is itself called as a composable
 * function.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.DesignInfoProvider

/**
 * Runs the measurer's composable step, then the content.
 */
class ZDDeleteAlertDialogConstraintLayout8(
    private val measurer: DesignInfoProvider,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Runs each time invoke is composed, always before the content.
        measurer.measure()
        content()
    }
}
