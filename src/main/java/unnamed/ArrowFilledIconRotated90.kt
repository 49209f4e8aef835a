package unnamed

/** The design kit's filled arrow icon, turned by 90 degrees. */
data object ArrowFilledIconRotated90 : IconSpec
