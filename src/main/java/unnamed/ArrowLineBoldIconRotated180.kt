package unnamed

/** The design kit's bold line arrow icon, turned by -180 degrees. */
data object ArrowLineBoldIconRotated180 : IconSpec
