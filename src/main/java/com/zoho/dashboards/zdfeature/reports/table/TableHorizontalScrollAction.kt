/*
 * Callbacks a table invokes to move its selection left or right.
 */
package com.zoho.dashboards.zdfeature.reports.table

interface TableHorizontalScrollAction{
    fun leftScrollSelection()
    fun rightScrollSelection()


}
