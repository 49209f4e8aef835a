package unnamed

/** The design kit's search clear icon. */
data object SearchClearIcon : IconSpec
