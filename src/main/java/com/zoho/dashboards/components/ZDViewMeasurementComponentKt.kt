@file:JvmName("ZDViewMeasurementComponentKt")

package com.zoho.dashboards.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Measures viewToMeasure without constraints and passes its width to content, which is placed at top left
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (width: Dp) -> Unit,
) = SubcomposeLayout { constraints ->
    val contentWidth = subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints()).width.toDp()

    // viewToMeasure is only measured, never placed, so it never shows. The layout takes the first
    // content child's size. Each lambda must emit at least one child.
    with(subcompose("content") { content(contentWidth) }[0].measure(constraints)) {
        layout(width, height) { place(0, 0) }
    }
}
