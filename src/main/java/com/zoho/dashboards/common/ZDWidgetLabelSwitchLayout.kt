/*
 * Constraint block that stacks an item under one of two labels and aligns it horizontally by the
 * value alignment.
 */
package com.zoho.dashboards.common

import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment as HorizontalAlignment
import unnamed.KpiWidget
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class ZDWidgetLabelSwitchLayout(
    private val isTopTextEnabled: Boolean,
    private val labelTwo: ConstrainedLayoutReference,
    private val itemsSpace: Float,
    private val labelOne: ConstrainedLayoutReference,
    private val textCardData: KpiWidget
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val topEnd = scope.end
        val topStart = scope.start
        val parent = scope.parent
        val top = scope.top

        // With the top text enabled the item goes below labelTwo, otherwise below labelOne.
        // itemsSpace is the vertical gap in both cases.
        if (isTopTextEnabled) {
            top.linkTo(labelTwo.bottom, itemsSpace)
        } else {
            top.linkTo(labelOne.bottom, itemsSpace)
        }

        // Right and Left tie a single side to the parent, and Center ties both, which centers the
        // item. No width is set, so the item keeps its own size.
        when (textCardData.valueAlign) {
            HorizontalAlignment.Right -> {
                topEnd.linkTo(parent.end)
            }

            HorizontalAlignment.Left -> {
                topStart.linkTo(parent.start)
            }

            HorizontalAlignment.Center -> {
                topStart.linkTo(parent.start)
                topEnd.linkTo(parent.end)
            }
        }

    }

}
