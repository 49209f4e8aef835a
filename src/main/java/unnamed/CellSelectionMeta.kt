package unnamed

import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions

/** The tapped table cell as the table view reports it (row id, column, cell, link/image flags, offset). */
typealias CellSelectionMeta = ZDTableViewOutActions.ZDCellSelectionMeta
