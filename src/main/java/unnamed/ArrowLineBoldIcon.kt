package unnamed

/** The design kit's bold line arrow icon. */
data object ArrowLineBoldIcon : IconSpec
