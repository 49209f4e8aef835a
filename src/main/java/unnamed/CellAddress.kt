package unnamed

/** A pivot cell as the pivot builder keys its cached cells by it (SubTotalVisibleKey): the parsed [PivotDataCell]. */
typealias CellAddress = PivotDataCell
