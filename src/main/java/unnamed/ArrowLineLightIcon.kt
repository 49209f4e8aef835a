package unnamed

/** The design kit's light line arrow icon. */
data object ArrowLineLightIcon : IconSpec
