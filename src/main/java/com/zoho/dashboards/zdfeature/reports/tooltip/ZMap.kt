/*
 * Holds an untyped data value next to marker and shape lookups by string id.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

class ZMap {
    var data: Any? = null

    fun getMarker(id: String): Any? {
        return null
    }
    fun getShape(id: String): ZMapShape? {
        return null
    }
}
