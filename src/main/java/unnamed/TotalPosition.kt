package unnamed

/** Where a pivot table's subtotal or grand total is shown (or hidden), under the name these callers use. */
typealias TotalPosition = com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position
