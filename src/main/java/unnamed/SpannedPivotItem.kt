package unnamed

/** A pivot header item spanning columns (placed by its startPosition, over its group's colSpan): the tree's [HeaderSlot]. */
typealias SpannedPivotItem = HeaderSlot
