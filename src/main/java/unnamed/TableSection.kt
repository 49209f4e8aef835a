package unnamed

/** The table's cell style sections (colHeadR, dL ...): zdcore's ZDCellStyleName. */
typealias TableSection = com.zoho.zdcore.zdtable.modal.ZDCellStyleName
