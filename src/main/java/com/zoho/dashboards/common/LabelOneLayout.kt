/*
 * Runs as a layout block for the first label of a KPI widget. It first calls f73.H on the scope's
 * e with the c reference's c. It then makes one or two x73.Q calls, chosen by the widget's
 * alignment. It ends by passing a c9c value to scope.d.
 */
package com.zoho.dashboards.common

import unnamed.HorizontalAlignment
import unnamed.KpiWidget
import unnamed.c9c
import unnamed.f73
import unnamed.mb1
import unnamed.x73
import unnamed.z8

internal class LabelOneLayout(
    private val textCardData: KpiWidget,
) : (mb1) -> Unit {

    override fun invoke(scope: mb1) {
        val iconCinfo = scope.f
        val dimenstionCinfo = scope.d
        val iconCinfo2 = scope.e
        val contentDraw = scope.c
        val contentDraw2 = contentDraw.c
        val position = contentDraw.d
        val dimenstion = contentDraw.b
        // The offset is 0f here, unlike the second label's block, which passes its spacing at this
        // step.
        f73.H(iconCinfo2, contentDraw2, 0f, 6)
        // Horizontal placement follows the label's alignment.
        when (textCardData.alignment) {
            HorizontalAlignment.Right -> {
                x73.Q(iconCinfo, position, 0f, 6)
            }
            HorizontalAlignment.Left -> {
                x73.Q(dimenstionCinfo, dimenstion, 0f, 6)
            }
            HorizontalAlignment.Center -> {
                // Center runs both the Left call and the Right call, in that order.
                x73.Q(dimenstionCinfo, dimenstion, 0f, 6)
                x73.Q(iconCinfo, position, 0f, 6)
            }
        }
        scope.d(c9c(z8.K, 15))
    }
}
