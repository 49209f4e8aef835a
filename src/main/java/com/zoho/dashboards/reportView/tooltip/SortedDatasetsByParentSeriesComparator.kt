/*
 * Orders indexed datasets by the parentSeriesIndex in each dataset's dataSetInfo, lowest first. A
 * dataset without dataSetInfo counts as parent series 0, so it sorts with the first series and not
 * at the end.
 */
package com.zoho.dashboards.reportView.tooltip

import com.zoho.charts.model.data.DataSet
import com.zoho.dashboards.common.dataSetInfo
import kotlin.collections.IndexedValue

class SortedDatasetsByParentSeriesComparator : Comparator<IndexedValue<DataSet>> {
    override fun compare(o1: IndexedValue<DataSet>, o2: IndexedValue<DataSet>): Int {
        return compareValues(
            o1.value.dataSetInfo?.parentSeriesIndex ?: 0,
            o2.value.dataSetInfo?.parentSeriesIndex ?: 0
        )
    }

}
