package unnamed

/** The design kit's descending-sort icon. */
data object DescendingSortIcon : IconSpec
