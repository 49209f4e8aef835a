/*
 * Places a loading indicator over a ConstraintLayout using the scope and reference given at
 * construction; constrainAs is only reachable inside that scope, so the modifier is built
 * with(scope). Content has an AnimatedVisibilityScope receiver, so it is called from an animated
 * visibility block.
 */
package com.zoho.dashboards.reportView

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.export.DashboardLoading

/**
 * Shows a full-screen loading overlay on top of the table content.
 * Uses zdClickable with a no-op handler to consume taps while loading.
 */
internal class TableLoadingContent(
    private val scope: ConstraintLayoutScope,
    private val loadingView: ConstrainedLayoutReference
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(
            modifier = with(scope) {
                // FillParentConstraints links all four edges to the parent and fillMaxSize
                // stretches the box across them, so the overlay and its no-op click cover the
                // whole table.
                Modifier.fillMaxSize().zdClickable { EmptyClickAction() }
                    .constrainAs(loadingView, FillParentConstraints)
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // The indicator fills the box, so TopStart has no visible effect; wrapContentSize
            // centres the indicator within that full area.
            DashboardLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center)
            )
        }
    }
}
