/*
 * Builds the layout block for the second label, which follows the same steps as the first label's
 * block. The scope's e is tied to the passed reference's e, with itemsSpace as the offset and flag
 * 4. The horizontal calls follow secondLabelAlign, and scope.d receives the same c9c value.
 */
package com.zoho.dashboards.common

import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment as HorizontalAlignment
import unnamed.KpiWidget
import unnamed.c9c
import unnamed.f73
import unnamed.mb1
import unnamed.nb1
import unnamed.x73
import unnamed.z8

internal class SecondLabelLayout(
    private val value: nb1,
    private val itemsSpace: Float,
    private val textCardData: KpiWidget,
) : (mb1) -> Unit {

    override fun invoke(scope: mb1) {
        val iconCinfo = scope.f
        val dimenstionCinfo = scope.d
        val iconCinfo2 = scope.e
        val contentDraw = scope.c
        // Places the second label below the given reference, separated by itemsSpace.
        f73.H(iconCinfo2, value.e, itemsSpace, 4)
        val position = contentDraw.d
        val dimenstion2 = contentDraw.b
        // The alignment is read from secondLabelAlign rather than alignment, so this label's
        // horizontal placement is chosen separately from the first label's.
        val secondLabelAlign = textCardData.secondLabelAlign
        // HorizontalAlignment is an import alias for ZDWidgetTextAlignment, so these branches
        // match that enum's Right, Left and Center values.
        when (secondLabelAlign) {
            HorizontalAlignment.Right -> {
                x73.Q(iconCinfo, position, 0f, 6)
            }
            HorizontalAlignment.Left -> {
                x73.Q(dimenstionCinfo, dimenstion2, 0f, 6)
            }
            HorizontalAlignment.Center -> {
                // Center issues both side calls, Left first and then Right, just as the first
                // label's block does.
                x73.Q(dimenstionCinfo, dimenstion2, 0f, 6)
                x73.Q(iconCinfo, position, 0f, 6)
            }
        }
        scope.d(c9c(z8.K, 15))
    }
}
