/*
 * Pairs a table's id and title with its list of drill column entries.
 */
package com.zoho.dashboards.dataModals

class DynamicDrillInfo {
    var tableTitle: String = "";
    var tableId: String = "";
    var drillInfos: ArrayList<DrillColumnInfo> = ArrayList()
}
