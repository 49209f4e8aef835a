package unnamed

/** The design kit's light line arrow icon, turned by 90 degrees. */
data object ArrowLineLightIconRotated90 : IconSpec
