/*
 * Orders bar shapes by ascending y using compareValues; a null or non-BarShape argument fails the
 * cast.
 */
package com.zoho.dashboards.Handlers.Bar

import com.zoho.charts.shape.BarShape

import java.util.Comparator

class SortByYComparator : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        p0 as BarShape
        p1 as BarShape
        return compareValues(p0.y, p1.y)
    }

}
