package unnamed

/** The design kit's chevron icon. */
data object ChevronIcon : IconSpec
