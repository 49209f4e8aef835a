/*
 * Constraint block for a label placed below labelOne with itemsSpace between them. Its horizontal
 * position follows the second label's alternate alignment, and its width uses the same
 * NotificationHelper setting as the value text.
 */
package com.zoho.dashboards.common

import unnamed.DrawDefaults
import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment as HorizontalAlignment
import unnamed.KpiWidget
import unnamed.NotificationHelper
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class ZDWidgetLabelOneLayout(
    private val labelOne: ConstrainedLayoutReference,
    private val itemsSpace: Float,
    private val textCardData: KpiWidget
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val topEnd = scope.end
        val topStart = scope.start
        val parent = scope.parent

        scope.top.linkTo(labelOne.bottom, itemsSpace)

        when (textCardData.secondLabelAlignAlt) {
            HorizontalAlignment.Right -> {
                topEnd.linkTo(parent.end)
            }

            HorizontalAlignment.Left -> {
                topStart.linkTo(parent.start)
            }

            // Center links both sides to the parent, so the label sits centered within it. Right
            // and Left each tie only one side.
            HorizontalAlignment.Center -> {
                topStart.linkTo(parent.start)
                topEnd.linkTo(parent.end)
            }
        }

        scope.setWidth(NotificationHelper(DrawDefaults.defaultSpec, 15))
    }

}
