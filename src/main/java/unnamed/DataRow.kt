package unnamed

/**
 * A pivot row as the pivot components copy it (PivotComponentsKt.deepCopy: a fresh cells list, the cells shared): zdcore's
 * pivot row data class, ZDPivotState.Row, whose `cells` the pivot state replaces the same way (`row.copy(cells = …)`).
 */
typealias DataRow = com.zoho.zdcore.zdtable.pivot.ZDPivotState.Row
