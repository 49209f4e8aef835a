package unnamed

/** The design kit's light line arrow icon, turned by -180 degrees. */
data object ArrowLineLightIconRotated180 : IconSpec
