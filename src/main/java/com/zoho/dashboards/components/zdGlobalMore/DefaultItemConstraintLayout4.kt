package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope as ConstraintScopeState

private class DefaultItemConstraintLayout4(
    scope: ConstraintScopeState,
    private val content: @Composable () -> Unit
) {
    private var scope: ConstraintScopeState? = null

    @Composable
    operator fun invoke() {
        // Emits content as given, with no wrapping layout around it.
        content()
    }
}
