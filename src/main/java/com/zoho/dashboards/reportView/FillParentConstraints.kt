package com.zoho.dashboards.reportView

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Locks the composable to match the parent layout entirely.
 *
 * Responsibilities:
 * - Anchors all four constraints (top, bottom, end, start) to the parent container.
 */
val FillParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
}
