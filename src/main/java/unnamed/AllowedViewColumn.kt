package unnamed

/** One view's (table's) allowed columns in a share request: the share model [AllowedViewColumnModel]. */
typealias AllowedViewColumn = AllowedViewColumnModel
