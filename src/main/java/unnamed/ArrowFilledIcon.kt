package unnamed

/** The design kit's filled arrow icon. */
data object ArrowFilledIcon : IconSpec
