package unnamed

/** A pivot data row under the name the pivot cell/menu code uses: [PivotData] (as [PivotRow]; rows of PivotTableModel). */
typealias ItemStyle = PivotData
