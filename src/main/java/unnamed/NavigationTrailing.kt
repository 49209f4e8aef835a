package unnamed

/** The arrow at the end of a row that opens another screen: the kit's [ActionTrailingContent]. */
typealias NavigationTrailing = ActionTrailingContent
