package unnamed

/** The design kit's chevron icon, turned by -180 degrees. */
data object ChevronIconRotated180 : IconSpec
