package unnamed

/** A listed item (workspace, dashboard, report, folder: [ItemRef], the item meta) under the name the list helpers use. */
typealias ReportItem2 = ItemRef
