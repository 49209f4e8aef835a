package unnamed

import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions

/** The pivot table's cell callbacks ([ZDPivotCellActions]: open underlying data, expand a row, refetch) under the name the table screens use. */
typealias CellActionsHolder = ZDPivotCellActions
