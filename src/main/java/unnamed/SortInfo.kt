package unnamed

/**
 * A pivot column's sort (sort order `so`, sort index `si`), as the pivot's JSON gives it per column
 * under sortInfoClient: zdcore's ZDPivotModal.ColInfo.
 */
typealias SortInfo = com.zoho.zdcore.zdtable.modal.ZDPivotModal.ColInfo
