package unnamed

/** The design kit's home-screen sort icon. */
data object HomeSortIcon : IconSpec
