package unnamed

/** A list row's trailing slot drawn by the caller's composable: the kit's [CustomTrailingContent]. */
typealias CustomTrailing = CustomTrailingContent
