/*
 * Describes one drill column: its table, column, operation, type and display state.
 */
package com.zoho.dashboards.dataModals

class DrillColumnInfo {
    var isLabelDrill: Boolean = false
    var displayName: String = ""
    var tableId: String = ""
    var columnId: String = ""
    var operation: String = ""
    private var timeOperation: String? = null
    var expanded: Boolean = false
    var operations: TimeDrillInfos? = null
    var type: String = ""
    var tableTitle: String ="";

    /**
     * Builds a field-by-field copy, including the private timeOperation, which only this class can
     * carry over. The operations object is assigned by reference, so the copy and the original
     * share it.
     */
    fun copy(): DrillColumnInfo {
        val drillColumnInfo = DrillColumnInfo()
        drillColumnInfo.isLabelDrill = isLabelDrill
        drillColumnInfo.displayName = displayName
        drillColumnInfo.tableId = tableId
        drillColumnInfo.columnId = columnId
        drillColumnInfo.operation = operation
        drillColumnInfo.timeOperation = timeOperation
        drillColumnInfo.expanded = expanded
        drillColumnInfo.type = type
        drillColumnInfo.operations = operations
        drillColumnInfo.tableTitle = tableTitle
        return drillColumnInfo
    }
}
