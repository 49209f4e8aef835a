package unnamed

/** The design kit's search close icon. */
data object SearchCloseIcon : IconSpec
