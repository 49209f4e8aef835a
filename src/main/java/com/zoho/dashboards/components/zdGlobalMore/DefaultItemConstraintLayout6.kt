/*
 * Composable wrapper whose invoke emits only the supplied content.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope

private class DefaultItemConstraintLayout6(
    scope: ConstraintLayoutScope,
    private val content: @Composable () -> Unit
) {
    private var scope: ConstraintLayoutScope? = null

    @Composable
    operator fun invoke() {
        // Emits content directly, with no extra layout or scope setup around it.
        content()
    }
}
