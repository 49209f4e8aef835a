/*
 * Orders indexed datasets by the order of each dataset's infoType, lowest first. The index held in
 * IndexedValue is ignored, and Kotlin's stable sorts keep equal-order entries in their incoming
 * sequence.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.charts.model.data.DataSet
import com.zoho.dashboards.common.infoType
import kotlin.collections.IndexedValue

class SortedDatasetsByOrderComparator : Comparator<IndexedValue<DataSet>> {
    override fun compare(o1: IndexedValue<DataSet>, o2: IndexedValue<DataSet>): Int {
        return compareValues(
            o1.value.infoType.order,
            o2.value.infoType.order
        )
    }
}
