package unnamed

/** The design kit's chevron icon, turned by -90 degrees. */
data object ChevronIconRotatedMinus90 : IconSpec
