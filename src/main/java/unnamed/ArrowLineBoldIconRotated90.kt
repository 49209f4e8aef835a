package unnamed

/** The design kit's bold line arrow icon, turned by 90 degrees. */
data object ArrowLineBoldIconRotated90 : IconSpec
