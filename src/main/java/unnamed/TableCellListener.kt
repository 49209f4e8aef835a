package unnamed

import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions

/** The table's out-actions (list end reached, load last data, cell clicked): the feature table's interface. */
typealias TableCellListener = ZDTableViewOutActions
