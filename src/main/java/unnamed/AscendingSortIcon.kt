package unnamed

/** The design kit's ascending-sort icon. */
data object AscendingSortIcon : IconSpec
