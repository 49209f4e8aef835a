package unnamed

/** One row of a pivot table (its row-number cell, its cells, its expand state): [PivotData], under the name the pivot views use. */
typealias PivotRow = PivotData
