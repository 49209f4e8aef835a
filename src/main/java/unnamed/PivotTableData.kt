package unnamed

/** A pivot report's table model as the server sends it ([com.zoho.zdcore.zdtable.modal.ZDPivotModal]), under the name these callers use. */
typealias PivotTableData = com.zoho.zdcore.zdtable.modal.ZDPivotModal
