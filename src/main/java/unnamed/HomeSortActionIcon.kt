package unnamed

/** The design kit's home-screen sort-action arrow icon. */
data object HomeSortActionIcon : IconSpec
