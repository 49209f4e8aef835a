package unnamed

/**
 * The pivot row's cell: PivotData.cells is a List<PivotCell>, and its lazily built serializer (LazyFactory 9-11) is
 * the list serializer of PivotEntry, so both name the same cell.
 */
typealias PivotEntry = PivotCell
