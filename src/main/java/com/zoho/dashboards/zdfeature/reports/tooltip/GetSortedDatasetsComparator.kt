/*
 * Sorts indexed data sets by the order in their data set info, with missing info counting as 0;
 * each argument must be an IndexedValue wrapping a DataSet.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import com.zoho.charts.model.data.DataSet
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getDataSetInfo
import kotlin.collections.IndexedValue

class GetSortedDatasetsComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val av = ((a as IndexedValue<*>).value as DataSet).getDataSetInfo()?.order ?: 0
        val bv = ((b as IndexedValue<*>).value as DataSet).getDataSetInfo()?.order ?: 0
        return compareValues(av, bv)
    }
}
