package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * A ConstraintLayout content block; the scope is passed in but the content runs without it.
 */
class ZDDeleteAlertDialogConstraintLayout6(
    scope: ConstraintLayoutScope,
    private val content: @Composable () -> Unit
) {
    /**
     * The scope argument is never stored; invoking only runs the captured content.
     */
    @Composable
    operator fun invoke() = content()
}
