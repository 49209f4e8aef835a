package unnamed

/** A cell's border stroke (width, colour), drawn on the sides its CellEdges name: zdfeature's BorderProps. */
typealias CellStyle = com.zoho.dashboards.zdfeature.reports.utils.BorderProps
