/*
 * Orders Y axes by ascending axisIndex, so sorting a list with this comparator puts lower-indexed
 * axes first.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.charts.plot.components.YAxis

class AxisIndexComparator : Comparator<YAxis> {
    override fun compare(o1: YAxis, o2: YAxis): Int {
        return compareValues(o1.axisIndex, o2.axisIndex)
    }
}
