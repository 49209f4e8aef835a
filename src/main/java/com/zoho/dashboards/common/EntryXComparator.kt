/*
 * Orders chart entries by their x value, ascending, using compareValues.
 */
package com.zoho.dashboards.common

import com.zoho.charts.model.data.Entry

class EntryXComparator<T : Entry> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.x, o2.x)
    }
}
