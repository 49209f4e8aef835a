package unnamed

/** The design kit's sub-view arrow, shown at the end of a row that opens another screen. */
data object SubViewArrowIcon : IconSpec
