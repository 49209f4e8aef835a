package unnamed

/** A row's trailing check mark shown when [SelectionIndicator.selected]: the kit's [SelectionIndicator]. */
typealias CheckedIndicator = SelectionIndicator
