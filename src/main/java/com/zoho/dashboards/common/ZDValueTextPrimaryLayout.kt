/*
 * Constraint block for the value text. It pins the item to the parent's top and bottom, places it
 * horizontally by the widget's value alignment, and sets its width from a NotificationHelper built
 * on the default spec and 15.
 */
package com.zoho.dashboards.common

import androidx.compose.ui.unit.dp
import unnamed.DrawDefaults
import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment as HorizontalAlignment
import unnamed.KpiWidget
import unnamed.NotificationHelper
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class ZDValueTextPrimaryLayout(
    private val textCardData: KpiWidget,
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val topStart = scope.start
        val topEnd = scope.end
        val top = scope.top
        val parent = scope.parent
        val parentTop = parent.top
        val parentStart = parent.start
        val parentEnd = parent.end

        top.linkTo(parentTop)
        scope.bottom.linkTo(parent.bottom)

        when (textCardData.valueAlign) {
            HorizontalAlignment.Right -> {
                topEnd.linkTo(parentEnd)
            }

            HorizontalAlignment.Left -> {
                topStart.linkTo(parentStart)
            }

            // Centered: start ties to the parent start. End ties to the image's start with a 3dp
            // gap when the KPI is shown, so the value and image share the row. Otherwise end ties
            // to the parent end.
            HorizontalAlignment.Center -> {
                if (textCardData.showKpi) {
                    topEnd.linkTo(image.start, 3.dp)
                } else {
                    topEnd.linkTo(parentEnd)
                }
                topStart.linkTo(parentStart)
            }
        }

        scope.setWidth(NotificationHelper(DrawDefaults.defaultSpec, 15))
    }
}
