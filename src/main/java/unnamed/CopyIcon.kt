package unnamed

/** The design kit's copy icon. */
data object CopyIcon : IconSpec
