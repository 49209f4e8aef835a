/*
 * Measures viewToMeasure at its natural size and hands the result to content, which can lay itself
 * out around that size. viewToMeasure is composed but never placed, so it only supplies
 * measurements. The overall layout takes the size of content under the parent's constraints.
 */
package com.zoho.zdviews.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

@Composable
fun MeasuredSizeComposable(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (Measured) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val sizeConstraint = Constraints()
        val measurable = subcompose("viewToMeasure", viewToMeasure)
        val placeable = measurable[0].measure(sizeConstraint)

        val contentMeasurable = subcompose("content") { content.invoke(placeable) }

        val constraints = constraints
        val contentPlaceable = contentMeasurable[0].measure(constraints)

        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}
