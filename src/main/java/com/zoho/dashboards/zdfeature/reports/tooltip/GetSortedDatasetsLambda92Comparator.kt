/*
 * Sorts indexed data sets by the order of their info type; each argument must be an IndexedValue
 * wrapping a DataSet, or the cast throws.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import com.zoho.charts.model.data.DataSet
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getInfoType
import kotlin.collections.IndexedValue

class GetSortedDatasetsLambda92Comparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val av = (((a as IndexedValue<*>).value as DataSet).getInfoType()).getOrder()
        val bv = (((b as IndexedValue<*>).value as DataSet).getInfoType()).getOrder()
        return compareValues(av, bv)
    }
}
