/*
 * Constraint block for an item placed beside the value reference. It spans the parent vertically,
 * and the value alignment positions it horizontally relative to the value. No width is set here.
 */
package com.zoho.dashboards.common

import androidx.compose.ui.unit.dp
import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment as HorizontalAlignment
import unnamed.KpiWidget
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class ZDValueTextValueLayout(private val textCardData: KpiWidget, private val value: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val topStart = scope.start
        val topEnd = scope.end
        val top = scope.top
        val parent = scope.parent

        top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        when (textCardData.valueAlign) {
            // Right puts this item before the value, and Left puts it after the value with a 3dp
            // gap.
            HorizontalAlignment.Right -> {
                topEnd.linkTo(value.start)
            }

            HorizontalAlignment.Left -> {
                topStart.linkTo(value.end, 3.dp)
            }

            // Center fills the space from the value's end to the parent end.
            HorizontalAlignment.Center -> {
                topEnd.linkTo(parent.end)
                topStart.linkTo(value.end)
            }
        }

    }
}
