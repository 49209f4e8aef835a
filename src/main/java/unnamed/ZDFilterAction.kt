package unnamed

/** An action of the filter editor (open, close, clear, toggle, search ...): the tree's [BaseStateHolder]. */
typealias ZDFilterAction = BaseStateHolder
