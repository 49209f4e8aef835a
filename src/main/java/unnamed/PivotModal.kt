package unnamed

/** The pivot table model as the server sends it ([ZDPivotModal]), under the name these callers use. */
typealias PivotModal = ZDPivotModal
