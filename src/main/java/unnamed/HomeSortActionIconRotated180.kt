package unnamed

/** The design kit's home-screen sort-action arrow icon, turned half a circle. */
data object HomeSortActionIconRotated180 : IconSpec
