/*
 * Callbacks for scrolling a table toward each of its four edges.
 */
package com.zoho.dashboards.components.zdGlobalMore

interface TableScrollAction {
    fun topScrollSelection()
    fun leftScrollSelection()
    fun bottomScrollSelection()
    fun rightScrollSelection()
}
