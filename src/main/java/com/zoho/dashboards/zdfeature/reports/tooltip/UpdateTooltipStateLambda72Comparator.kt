/*
 * Sorts Y axes by ascending axis index; any argument that is not a YAxis makes the cast throw.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import com.zoho.charts.plot.components.YAxis

class UpdateTooltipStateLambda72Comparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val av = (a as YAxis).axisIndex
        val bv = (b as YAxis).axisIndex
        return compareValues(av, bv)
    }
}
