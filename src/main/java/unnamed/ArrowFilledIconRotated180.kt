package unnamed

/** The design kit's filled arrow icon, turned by -180 degrees. */
data object ArrowFilledIconRotated180 : IconSpec
