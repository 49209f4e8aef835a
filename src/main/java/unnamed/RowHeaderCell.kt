package unnamed

/** A table row's header cell, its row number ([RowNo]), under the name the table view and the sheet builder use. */
typealias RowHeaderCell = RowNo
