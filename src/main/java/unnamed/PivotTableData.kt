package unnamed

/** A pivot report's table model as the server sends it ([ZDPivotModal], the app's own pivot model), under the name these callers use. */
typealias PivotTableData = ZDPivotModal
