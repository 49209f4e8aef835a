package unnamed

/** The design kit's chevron icon, turned by 90 degrees. */
data object ChevronIconRotated90 : IconSpec
