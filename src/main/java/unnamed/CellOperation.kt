package unnamed

/** A pivot cell's more-options entry that acts on the cell itself (such as [CopyOperation], copying its value). */
abstract class CellOperation : PivotCellOption
