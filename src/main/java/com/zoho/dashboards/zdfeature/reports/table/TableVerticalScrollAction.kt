/*
 * Callbacks a table invokes to move its selection up or down.
 */
package com.zoho.dashboards.zdfeature.reports.table

interface TableVerticalScrollAction{
    fun topScrollSelection()
    fun bottomScrollSelection()

}
