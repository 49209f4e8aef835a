package unnamed

/** The design kit's light line arrow icon, turned by -90 degrees. */
data object ArrowLineLightIconRotatedMinus90 : IconSpec
