package unnamed

/** The design kit's search field icon. */
data object SearchFieldIcon : IconSpec
